/*
 * Configures the first pull-to-refresh layout and the first RecyclerView found under a root view.
 * Each setup method searches the tree depth-first and stores only the first match. It then sets
 * the layout manager and the adapter with its load-more view and listener, or the refresh handler
 * and header. When a view, adapter or manager is missing, that setup step is skipped.
 */
package com.drametro.wuyuexin.ui.refresh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrUIHandler;

public class PageController {
    private View rootView;
    private PtrFrameLayout ptrLayout;
    private RecyclerView recyclerView;

    public PageController(View root){
        this.rootView = root;
    }


    // Walks the view tree and keeps the first PtrFrameLayout found
    private void findPtrLayout(View v){
        // Once a layout is stored, later matches are not stored, so repeated setup calls keep the
        // first one.
        if(isPtrFrameLayout(v) && ptrLayout == null){
            ptrLayout = (PtrFrameLayout)v;
        }else if(v instanceof ViewGroup){
            ViewGroup g = (ViewGroup)v;
            int count = g.getChildCount();
            for(int i =0;i<count;i++){
                findPtrLayout(g.getChildAt(i));
            }
        }
    }

    // Walks the view tree and keeps the first RecyclerView found
    private void findRecyclerView(View v){
        if(isRecyclerView(v) && recyclerView == null){
            recyclerView = (RecyclerView)v;
        }else if(v instanceof ViewGroup){
            ViewGroup g = (ViewGroup)v;
            int count = g.getChildCount();
            for(int i =0;i<count;i++){
                findRecyclerView(g.getChildAt(i));
            }
        }
    }

    private boolean isPtrFrameLayout(View v){
        return v instanceof PtrFrameLayout;
    }

    private boolean isRecyclerView(View v){
        return v instanceof RecyclerView;
    }

    /**
     * The load-more view and listener are set before the adapter is attached; nothing happens
     * unless both the adapter and the RecyclerView exist.
     */
    private void bindAdapter(BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener, BaseQuickAdapter baseQuickAdapter, LoadMoreView loadMoreView){
        if(baseQuickAdapter!=null) {
            if(recyclerView!=null) {
                baseQuickAdapter.setLoadMoreView(loadMoreView);
                baseQuickAdapter.setOnLoadMoreListener(requestLoadMoreListener);
                recyclerView.setAdapter(baseQuickAdapter);
            }
        }
    }



    public void setupRecyclerView(BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener, BaseQuickAdapter baseQuickAdapter, RecyclerView.LayoutManager layoutManager, LoadMoreView loadMoreView){
        findRecyclerView(rootView);

        if (layoutManager != null) {
            if(recyclerView!=null){
                recyclerView.setLayoutManager(layoutManager);
            }
        }
        bindAdapter(requestLoadMoreListener, baseQuickAdapter, loadMoreView);
    }

    public void setupRefreshLayout(PtrHandler ptrHandler, PtrUIHandler headView){
        findPtrLayout(rootView);
        if(ptrLayout!=null) {
            ptrLayout.setPtrHandler(ptrHandler);
            ptrLayout.disableWhenHorizontalMove(true);
            // headView must be both a View and a PtrUIHandler, or this cast throws
            // ClassCastException.
            ptrLayout.setHeaderView((View) headView);
            // The same object is registered as the UI handler, so it both sits in the header and
            // receives refresh callbacks.
            ptrLayout.addPtrUIHandler(headView);
        }
    }
}
