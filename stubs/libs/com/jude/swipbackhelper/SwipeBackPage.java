// Stand-in for SwipeBackHelper (com.jude.swipbackhelper), not served by any registry: only the members this
// app calls. The swipe gesture and its drawing are not rebuilt; each page keeps its settings and listeners.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The swipe-back settings of one activity. */
public class SwipeBackPage {
    final Activity activity;
    private boolean swipeBackEnable = true;
    private int swipeEdge;
    private float swipeSensitivity;
    private boolean swipeRelateEnable;
    private int swipeRelateOffset;
    private boolean disallowInterceptTouchEvent;
    private final List<SwipeListener> listeners = new ArrayList<>();

    SwipeBackPage(Activity activity) {
        this.activity = activity;
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        this.swipeBackEnable = enable;
        return this;
    }

    public SwipeBackPage setSwipeEdge(int swipeEdge) {
        this.swipeEdge = swipeEdge;
        return this;
    }

    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        this.swipeSensitivity = sensitivity;
        return this;
    }

    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        this.swipeRelateEnable = enable;
        return this;
    }

    public SwipeBackPage setSwipeRelateOffset(int offset) {
        this.swipeRelateOffset = offset;
        return this;
    }

    public SwipeBackPage setDisallowInterceptTouchEvent(boolean disallow) {
        this.disallowInterceptTouchEvent = disallow;
        return this;
    }

    public SwipeBackPage addListener(SwipeListener listener) {
        listeners.add(listener);
        return this;
    }

    /** Slides the page away: the listeners see it fully scrolled and closing, then the activity finishes. */
    public void scrollToFinishActivity() {
        int width = activity.getWindow().getDecorView().getWidth();
        for (SwipeListener listener : new ArrayList<>(listeners)) {
            listener.onScroll(1f, width);
            listener.onScrollToClose();
        }
        activity.finish();
    }
}
