package com.drametro.wuyuexin.ui.imgborwser.photoview.logging;

/**
 * Holds the shared logger instance, backed by Logcat.
 */
public final class LoggerHolder {

    /**
     * The single shared instance. This class has no setter, so getLogger always returns this
     * LogcatLogger.
     */
    private static Logger logger = new LogcatLogger();

    public static Logger getLogger() {
        return logger;
    }

}
