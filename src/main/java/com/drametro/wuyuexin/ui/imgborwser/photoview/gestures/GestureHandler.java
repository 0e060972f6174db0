/*
 * Touch contract: feed MotionEvents in, ask whether scaling or dragging, and register the callback
 * receiver.
 */
package com.drametro.wuyuexin.ui.imgborwser.photoview.gestures;

import android.view.MotionEvent;

public interface GestureHandler {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    boolean isDragging();

    void setOnGestureListener(OnGestureListener listener);

}
