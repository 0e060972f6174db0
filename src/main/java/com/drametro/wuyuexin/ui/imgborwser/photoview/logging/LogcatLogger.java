package com.drametro.wuyuexin.ui.imgborwser.photoview.logging;

import android.util.Log;

/**
 * A simple Logger implementation which redirects to android.util.Log
 * 
 * @see android.util.Log
 * 
 */
public class LogcatLogger implements Logger {

    @Override
    public int debug(String tag, String msg) {
        return Log.d(tag, msg);
    }

    @Override
    public int info(String tag, String msg) {
        return Log.i(tag, msg);
    }

}
