package com.drametro.wuyuexin.ui.imgborwser.photoview.gestures;

/**
 * Callbacks for drag, fling and scale gestures.
 */
public interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float dx, float dy);

}
