package com.drametro.wuyuexin.widget.zoompager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The header box of the video page that holds the banner pager (ZoomHeaderViewPager). Its size is
 * set by the page from the screen width.
 */
public class ZoomHeaderView extends FrameLayout {

    public ZoomHeaderView(Context context) {
        super(context);
    }

    public ZoomHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
