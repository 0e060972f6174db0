/*
 * Converts dp to pixels under the name dip2px by handing the value to DisplayUtils.dp2px.
 */
package com.drametro.wuyuexin.tools;

import android.content.Context;

/** Another name of DisplayUtils. */
public class DensityUtil extends DisplayUtils {

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }
}
