// Stand-in for the Android-PullToRefresh fork (com.handmark.pulltorefresh.library.PullToRefreshBase), not served by any registry: only the members this app calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A vertical host for a scrollable view (the "refreshable view") with a header above it and a
 * footer below it, both hidden until pulled. Dragging down while the view is at its top pulls
 * the header; dragging up while it is at its end pulls the footer. Released past the layout's
 * content size, the pull starts a refresh: the header or footer stays in view, refreshing, and
 * the listener's onPullDownToRefresh or onPullUpToRefresh runs. onRefreshComplete() hides it
 * again. Both directions are always enabled.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2.0f;

    private static final int STATE_RESET = 0;
    private static final int STATE_PULL_TO_REFRESH = 1;
    private static final int STATE_RELEASE_TO_REFRESH = 2;
    private static final int STATE_REFRESHING = 3;

    private final T refreshableView;
    private final FrameLayout refreshableViewWrapper;
    private LoadingLayoutBase headerLayout;
    private LoadingLayoutBase footerLayout;
    private OnRefreshListener2<T> onRefreshListener;
    private boolean scrollingWhileRefreshingEnabled = false;

    private int state = STATE_RESET;
    private boolean pullFromEnd;
    private boolean isBeingDragged;
    private float initialMotionY;
    private float lastMotionY;
    private float initialMotionX;
    private final int touchSlop;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshableView = createRefreshableView(context, attrs);
        refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        super.addView(refreshableViewWrapper, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Creates the view that this host scrolls and refreshes. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view shows its first content, so a pull down may start. */
    protected abstract boolean isReadyForPullStart();

    /** True when the refreshable view shows its last content, so a pull up may start. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener = listener;
    }

    /** Whether the refreshable view may be scrolled while a refresh runs (off by default). */
    public final void setScrollingWhileRefreshingEnabled(boolean allowScrollingWhileRefreshing) {
        this.scrollingWhileRefreshingEnabled = allowScrollingWhileRefreshing;
    }

    public void setHeaderLayout(LoadingLayoutBase layout) {
        if (headerLayout != null) {
            removeView(headerLayout);
        }
        headerLayout = layout;
        super.addView(layout, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refreshLoadingViewsSize();
    }

    public void setFooterLayout(LoadingLayoutBase layout) {
        if (footerLayout != null) {
            removeView(footerLayout);
        }
        footerLayout = layout;
        super.addView(layout, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refreshLoadingViewsSize();
    }

    private boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    /** Ends the running refresh: hides the header or footer and resets it. */
    public final void onRefreshComplete() {
        if (isRefreshing()) {
            setState(STATE_RESET);
        }
    }

    /** Starts a pull-up refresh as if the footer had been pulled and released. */
    protected final void startPullUpRefresh() {
        if (state == STATE_RESET && onRefreshListener != null) {
            pullFromEnd = true;
            setState(STATE_REFRESHING);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            isBeingDragged = false;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && isBeingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                if (!scrollingWhileRefreshingEnabled && isRefreshing()) {
                    return true;
                }
                checkDragStart(event);
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                lastMotionY = initialMotionY = event.getY();
                initialMotionX = event.getX();
                isBeingDragged = false;
                break;
            }
        }
        return isBeingDragged;
    }

    /** Starts a drag once the finger has moved vertically past the touch slop towards a pull. */
    private void checkDragStart(MotionEvent event) {
        final float y = event.getY();
        final float diff = y - lastMotionY;
        final float oppositeDiff = Math.abs(event.getX() - initialMotionX);
        if (Math.abs(diff) > touchSlop && Math.abs(diff) > oppositeDiff) {
            if (diff >= 1f && isReadyForPullStart()) {
                lastMotionY = y;
                isBeingDragged = true;
                pullFromEnd = false;
            } else if (diff <= -1f && isReadyForPullEnd()) {
                lastMotionY = y;
                isBeingDragged = true;
                pullFromEnd = true;
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!scrollingWhileRefreshingEnabled && isRefreshing()) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                if (!isBeingDragged) {
                    checkDragStart(event);
                }
                if (isBeingDragged) {
                    lastMotionY = event.getY();
                    pullEvent();
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                lastMotionY = initialMotionY = event.getY();
                initialMotionX = event.getX();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (isBeingDragged) {
                    isBeingDragged = false;
                    if (state == STATE_RELEASE_TO_REFRESH && onRefreshListener != null) {
                        setState(STATE_REFRESHING);
                    } else if (isRefreshing()) {
                        scrollToRefreshing();
                    } else {
                        setState(STATE_RESET);
                    }
                    return true;
                }
                break;
            }
        }
        return false;
    }

    /** Follows the finger: scrolls the header or footer into view and updates its state. */
    private void pullEvent() {
        LoadingLayoutBase layout = pullFromEnd ? footerLayout : headerLayout;
        int newScrollValue = pullFromEnd
                ? Math.round(Math.max(initialMotionY - lastMotionY, 0) / FRICTION)
                : Math.round(Math.min(initialMotionY - lastMotionY, 0) / FRICTION);
        int maximum = getMaximumPullScroll();
        scrollTo(0, Math.max(-maximum, Math.min(maximum, newScrollValue)));
        if (newScrollValue != 0 && !isRefreshing() && layout != null) {
            int itemDimension = layout.getContentSize();
            int distance = Math.abs(newScrollValue);
            layout.onPull(itemDimension == 0 ? 1f : distance / (float) itemDimension);
            if (itemDimension >= distance) {
                if (state != STATE_PULL_TO_REFRESH) {
                    setState(STATE_PULL_TO_REFRESH);
                }
            } else if (state != STATE_RELEASE_TO_REFRESH) {
                setState(STATE_RELEASE_TO_REFRESH);
            }
        }
    }

    private void setState(int newState) {
        state = newState;
        LoadingLayoutBase layout = pullFromEnd ? footerLayout : headerLayout;
        switch (newState) {
            case STATE_RESET:
                isBeingDragged = false;
                if (headerLayout != null) {
                    headerLayout.reset();
                }
                if (footerLayout != null) {
                    footerLayout.reset();
                }
                scrollTo(0, 0);
                break;
            case STATE_PULL_TO_REFRESH:
                if (layout != null) {
                    layout.pullToRefresh();
                }
                break;
            case STATE_RELEASE_TO_REFRESH:
                if (layout != null) {
                    layout.releaseToRefresh();
                }
                break;
            case STATE_REFRESHING:
                if (layout != null) {
                    layout.refreshing();
                }
                scrollToRefreshing();
                if (onRefreshListener != null) {
                    if (pullFromEnd) {
                        onRefreshListener.onPullUpToRefresh(this);
                    } else {
                        onRefreshListener.onPullDownToRefresh(this);
                    }
                }
                break;
        }
    }

    /** Keeps the refreshing header or footer in view at its content size. */
    private void scrollToRefreshing() {
        LoadingLayoutBase layout = pullFromEnd ? footerLayout : headerLayout;
        int size = layout == null ? 0 : layout.getContentSize();
        scrollTo(0, pullFromEnd ? size : -size);
    }

    private int getMaximumPullScroll() {
        return Math.round(getHeight() / FRICTION);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refreshLoadingViewsSize();
        // The refreshable view fills the host exactly; header and footer lie outside it.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) refreshableViewWrapper.getLayoutParams();
        if (lp.height != h) {
            lp.height = h;
        }
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    /**
     * Makes the header and footer as tall as the longest pull and moves them out of sight with
     * negative padding, so that scrolling reveals them from their inner edge.
     */
    private void refreshLoadingViewsSize() {
        int maximumPullScroll = (int) (getMaximumPullScroll() * 1.2f);
        int top = 0;
        int bottom = 0;
        if (headerLayout != null) {
            headerLayout.getLayoutParams().height = maximumPullScroll;
            top = -maximumPullScroll;
        }
        if (footerLayout != null) {
            footerLayout.getLayoutParams().height = maximumPullScroll;
            bottom = -maximumPullScroll;
        }
        setPadding(getPaddingLeft(), top, getPaddingRight(), bottom);
    }
}
