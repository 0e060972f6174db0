/*
 * Adds a ScaleGestureDetector that sees each event before the inherited drag handling, so one
 * event can produce both a scale step and a drag step. isScaling follows the detector's
 * in-progress state rather than a flag of its own.
 */
package com.drametro.wuyuexin.ui.imgborwser.photoview.gestures;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Adds pinch zoom to the multi-touch detector: each step of a pinch is reported as a scale
 * factor about the focus point between the fingers.
 */
public class FroyoGestureDetector extends EclairGestureDetector {

    private final ScaleGestureDetector scaleDetector;

    public FroyoGestureDetector(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // Returning false leaves the detector's reference span unchanged, so the next step
                // is measured from the last accepted one.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }
                if (listener != null) {
                    listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }
        });
    }

    @Override
    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The scale detector is fed first and gets every event, including pointer-down and
        // pointer-up events that the drag logic mostly ignores.
        scaleDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }
}
