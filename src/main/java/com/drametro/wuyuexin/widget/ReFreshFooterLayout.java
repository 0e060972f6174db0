package com.drametro.wuyuexin.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.drametro.wuyuexin.R;

/**
 * The pull-up footer beside ReFreshHeaderLayout: the same layout, its label and arrows at the top edge and
 * turned round, with the load-more labels.
 */
public class ReFreshFooterLayout extends ReFreshHeaderLayout {

    public ReFreshFooterLayout(Context context) {
        super(context);
        ((FrameLayout.LayoutParams) findViewById(R.id.fl_inner).getLayoutParams()).gravity = Gravity.TOP;
        findViewById(R.id.pull_to_refresh_icon).setRotation(180f);
        setPullLabel("上拉加载更多");
        setRefreshingLabel(context.getString(R.string.loading));
        setReleaseLabel("松开加载更多");
    }
}
