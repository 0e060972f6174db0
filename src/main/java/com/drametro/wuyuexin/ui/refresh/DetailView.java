/*
 * Bundles the adapter's load-more callback and the pull-to-refresh handler into one interface.
 */
package com.drametro.wuyuexin.ui.refresh;

import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrHandler;

public interface DetailView extends BaseQuickAdapter.RequestLoadMoreListener, PtrHandler {

}
