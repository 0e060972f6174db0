/*
 * Picks a GestureHandler implementation by the running Android API level: Cupcake below Eclair,
 * Eclair below Froyo, and Froyo from Froyo on. It then attaches the listener before returning, so
 * callers get a handler already wired to deliver drag, fling and scale callbacks.
 */
package com.drametro.wuyuexin.ui.imgborwser.photoview.gestures;

import android.content.Context;
import android.os.Build;

/**
 * Factory class to create GestureDetector based on current device's system
 * version.
 */
public final class GestureDetectorFactory {

    public static GestureHandler create(Context context,
                                        OnGestureListener listener) {

        GestureHandler handler;
        final int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < Build.VERSION_CODES.ECLAIR) {
            handler = new CupcakeGestureDetector(context);
        } else if (sdkVersion < Build.VERSION_CODES.FROYO) {
            handler = new EclairGestureDetector(context);
        } else {
            handler = new FroyoGestureDetector(context);
        }
        handler.setOnGestureListener(listener);
        return handler;

    }

}
