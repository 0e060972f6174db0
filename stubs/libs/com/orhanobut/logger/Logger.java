// Stand-in for orhanobut Logger (com.orhanobut.logger.Logger), not served by any registry: only the members this app calls.
package com.orhanobut.logger;

import android.util.Log;

/**
 * Logs through android.util.Log under one tag. With arguments the message is a format string;
 * without them it is logged as it is, so a '%' in it is harmless.
 */
public final class Logger {

    private static final String DEFAULT_TAG = "PRETTYLOGGER";

    private static String tag = DEFAULT_TAG;

    private Logger() {
    }

    /** Restores the default settings (the default tag). */
    public static void init() {
        tag = DEFAULT_TAG;
    }

    public static void d(String message, Object... args) {
        Log.d(tag, createMessage(message, args));
    }

    public static void e(String message, Object... args) {
        Log.e(tag, createMessage(message, args));
    }

    private static String createMessage(String message, Object... args) {
        return args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args);
    }
}
