package com.drametro.wuyuexin.ui.imgborwser.photoview.logging;

/**
 * Logging interface mirroring android.util.Log.
 * 
 * @see android.util.Log
 * 
 */
public interface Logger {

    /**
     * Each method mirrors the android.util.Log method of the same level, and its int return is
     * passed back from that call.
     */
    int debug(String tag, String msg);
    int info(String tag, String msg);

}
