package com.drametro.wuyuexin.ui.refresh;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.drametro.wuyuexin.R;

/**
 * The list footer shown while the next page loads, when it failed, and when there is no more.
 */
public class LoadMoreFooter extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_load_more_footer;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.footer_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.footer_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.footer_load_end_view;
    }
}
