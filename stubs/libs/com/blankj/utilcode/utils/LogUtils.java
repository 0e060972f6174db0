// Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode.utils), not served by any registry: only the members this app calls.
package com.blankj.utilcode.utils;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    /** Logs at error level, tagged with the simple name of the calling class. */
    public static void e(Object msg) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String className = caller.getClassName();
        String tag = className.substring(className.lastIndexOf('.') + 1);
        Log.e(tag, String.valueOf(msg));
    }
}
