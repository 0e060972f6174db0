/*
 * A ViewPager that adds no behaviour of its own; its two constructors let it be created in code or
 * inflated from layout XML.
 */
package com.drametro.wuyuexin.widget.zoompager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The banner pager inside a ZoomHeaderView.
 */
public class ZoomHeaderViewPager extends ViewPager {

    public ZoomHeaderViewPager(Context context) {
        super(context);
    }

    public ZoomHeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
