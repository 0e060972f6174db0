/*
 * onTouchEvent is the single entry point for each event. DOWN starts a velocity tracker and
 * records the start point. MOVE turns the offset from the last reported point into drag steps. UP
 * may report a fling, and both UP and CANCEL release the tracker. Subclasses choose the pointer
 * through getActiveX and getActiveY, and can reset lastTouchX and lastTouchY before handing the
 * event on.
 */
package com.drametro.wuyuexin.ui.imgborwser.photoview.gestures;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Single-finger detector: reports drags once the finger has moved past the touch slop, and a fling
 * when a drag ends fast enough. It never scales.
 */
public class CupcakeGestureDetector implements GestureHandler {

    /**
     * May be null, and each callback checks it before use, so events passed in before a listener
     * is set are tracked but reported to no one.
     */
    protected OnGestureListener listener;
    /**
     * The point of the last reported drag step; until dragging starts it stays at the down point,
     * so the slop is measured from there.
     */
    protected float lastTouchX;
    protected float lastTouchY;
    private final float touchSlop;
    private final float minimumVelocity;
    private VelocityTracker velocityTracker;
    private boolean dragging;

    public CupcakeGestureDetector(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    @Override
    public void setOnGestureListener(OnGestureListener listener) {
        this.listener = listener;
    }

    /** X of the finger that drives the drag. */
    float getActiveX(MotionEvent ev) {
        return ev.getX();
    }

    /** Y of the finger that drives the drag. */
    float getActiveY(MotionEvent ev) {
        return ev.getY();
    }

    @Override
    public boolean isScaling() {
        return false;
    }

    @Override
    public boolean isDragging() {
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(ev);
                lastTouchX = getActiveX(ev);
                lastTouchY = getActiveY(ev);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float x = getActiveX(ev);
                float y = getActiveY(ev);
                float dx = x - lastTouchX;
                float dy = y - lastTouchY;
                if (!dragging) {
                    // Once past the slop, dragging stays true until UP or CANCEL; the first step
                    // carries the whole distance from the down point, e.g. slop 8 px and a finger
                    // 10 px to the right give onDrag(10, 0).
                    dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
                }
                if (dragging) {
                    if (listener != null) {
                        listener.onDrag(dx, dy);
                    }
                    lastTouchX = x;
                    lastTouchY = y;
                }
                // A MOVE can arrive with no tracker, for instance after CANCEL has released it.
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (dragging && velocityTracker != null) {
                    lastTouchX = getActiveX(ev);
                    lastTouchY = getActiveY(ev);
                    velocityTracker.addMovement(ev);
                    // 1000 gives pixels per second, the unit of the scaled minimum fling velocity.
                    velocityTracker.computeCurrentVelocity(1000);
                    float vx = velocityTracker.getXVelocity();
                    float vy = velocityTracker.getYVelocity();
                    // One fast axis is enough: vx 30 and vy -200 against a minimum of 50 report a
                    // fling.
                    if (Math.max(Math.abs(vx), Math.abs(vy)) >= minimumVelocity && listener != null) {
                        listener.onFling(lastTouchX, lastTouchY, vx, vy);
                    }
                }
                releaseTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                releaseTracker();
                break;
        }
        // Always true, so the view keeps receiving the rest of the gesture.
        return true;
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        dragging = false;
    }
}
