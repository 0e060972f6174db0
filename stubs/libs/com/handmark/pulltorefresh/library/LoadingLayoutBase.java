// Stand-in for the Android-PullToRefresh fork (com.handmark.pulltorefresh.library.LoadingLayoutBase), not served by any registry: only the members this app calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A header or footer shown by PullToRefreshBase while the list is pulled. The host calls
 * pullToRefresh() while the pull is short of getContentSize(), releaseToRefresh() beyond it,
 * refreshing() while the listener works, and reset() when the refresh completes.
 */
public abstract class LoadingLayoutBase extends FrameLayout {

    public LoadingLayoutBase(Context context) {
        super(context);
    }

    /** The pull distance, in pixels, past which a release starts a refresh. */
    public abstract int getContentSize();

    public abstract void pullToRefresh();

    public abstract void releaseToRefresh();

    /** scaleOfLayout is the pull distance divided by getContentSize(). */
    public abstract void onPull(float scaleOfLayout);

    public abstract void refreshing();

    public abstract void reset();

    public abstract void setPullLabel(CharSequence pullLabel);

    public abstract void setRefreshingLabel(CharSequence refreshingLabel);

    public abstract void setReleaseLabel(CharSequence releaseLabel);
}
