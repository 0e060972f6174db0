package com.drametro.wuyuexin.tools;

import android.content.Context;

/**
 * The name LoginHelper and UserHelper read objects through; the store is SharedPrefsUtils.
 */
public class SPUtils extends SharedPrefsUtils {

    public static Object readObject(Context context, String key) {
        return getObject(context, key);
    }
}
