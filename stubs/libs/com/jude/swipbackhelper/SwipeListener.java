// Stand-in for SwipeBackHelper (com.jude.swipbackhelper), not served by any registry: only the members this
// app calls. The swipe gesture and its drawing are not rebuilt; each page keeps its settings and listeners.
package com.jude.swipbackhelper;

public interface SwipeListener {
    void onScroll(float percent, int px);

    void onEdgeTouch();

    void onScrollToClose();
}
