// Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode.utils), not served by any registry: only the members this app calls.
package com.blankj.utilcode.utils;

import android.content.Context;

/**
 * Holds the application context that the context-free helpers of this package use. The
 * application calls init once, in Application.onCreate.
 */
public final class Utils {

    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new NullPointerException("Utils.init(Context) has not been called");
        }
        return context;
    }
}
