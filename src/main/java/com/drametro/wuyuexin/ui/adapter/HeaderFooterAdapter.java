/*
 * Wraps another RecyclerView adapter and places fixed header views before its items and fixed
 * footer views after them. Positions run headers first, then the wrapped items shifted by
 * headers.size(), then footers. Headers use view types counting up from -1024 and footers from
 * -2048, which is how onCreateViewHolder tells which list a type belongs to. Any other type is
 * passed to the wrapped adapter. configureLayoutManager has to run before holders are created,
 * since it sets the staggered flag that createFixedHolder reads.
 */
package com.drametro.wuyuexin.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 包装Adapter自动添加头部陈述 and/or 脚部陈述
 */
public class HeaderFooterAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{ /** 是否是瀑布流 */
    /**
     * Set only by configureLayoutManager, so holders created before that call get no full-span
     * layout params.
     */
    private boolean staggered;
    private final T wrappedAdapter;
    /**
     * The entry at index i must carry viewType -1024 + i, because onCreateViewHolder turns the
     * type back into a list index.
     */
    private ArrayList<HeaderFooterAdapter<T>.ItemInfo> headers = new ArrayList();
    /**
     * Same rule as headers, counting from -2048: the entry at index i needs viewType -2048 + i.
     */
    private ArrayList<HeaderFooterAdapter<T>.ItemInfo> footers = new ArrayList();

    public HeaderFooterAdapter(T wrappedAdapter)
    {
        this.wrappedAdapter = wrappedAdapter;
    }

    /**
     * ViewHolder is abstract, hence the empty anonymous subclass. In staggered mode the view's
     * layout params are replaced with full-span MATCH_PARENT by WRAP_CONTENT params, so it
     * stretches across every column.
     */
    private RecyclerView.ViewHolder createFixedHolder (View view){

        if (staggered) {
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                    StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                    StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
            lp.setFullSpan(true);
            view.setLayoutParams(lp);
        }
        return new RecyclerView.ViewHolder(view) {};
    }

    /**
     * True for types in [-1024, -1024 + headers.size()). With 3 headers that is -1024 to -1022.
     */
    private boolean isHeaderViewType(int viewType){
        return viewType >= -1024 && viewType < this.headers.size() - 1024;
    }

    private boolean isFooterViewType(int viewType){
        return viewType >= -2048 && viewType < this.footers.size() - 2048;
    }

    private boolean isHeaderPosition(int position){
        return position < this.headers.size();
    }

    /**
     * With 2 headers and 5 wrapped items, positions 7 and above are footers.
     */
    private boolean isFooterPosition(int position){
        return position >= this.headers.size() + this.wrappedAdapter.getItemCount();
    }

    /**
     * 配置LayoutManager
     * @param recyclerView recyclerView
     */
    public void configureLayoutManager(RecyclerView recyclerView){
        if(recyclerView.getLayoutManager() instanceof GridLayoutManager){
            final GridLayoutManager gridManager = (GridLayoutManager)recyclerView.getLayoutManager();
            // The lookup reads the header, footer and item counts at each call, so later changes
            // to the lists are reflected. It replaces any lookup already set on the grid manager.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean isHeaderOrFooter = isHeaderPosition(position)||isFooterPosition(position);
                    // Header and footer rows take gridManager.getSpanCount() spans; wrapped items take 1.
                    return (isHeaderOrFooter) ? gridManager.getSpanCount() : 1;
                }
            });
        }

        if(recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager){
            staggered = true;
        }
    }

    @Override
    public int getItemCount() {
        return this.headers.size() + this.wrappedAdapter.getItemCount() + this.footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 headers and 5 items, position 8 maps to footer index 8 - 2 - 5 = 1. Position 3
        // maps to wrapped position 1.
        return isHeaderPosition(position) ? this.headers.get(position).viewType : (isFooterPosition(position) ? this.footers.get(position - this.headers.size() - this.wrappedAdapter.getItemCount()).viewType : this.wrappedAdapter.getItemViewType(position - this.headers.size()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are shown as given and are never bound. Only wrapped items get a
        // bind, with the shifted position.
        if ((position < this.headers.size()) || (position >= this.headers.size() + this.wrappedAdapter.getItemCount()))
            return;
        this.wrappedAdapter.onBindViewHolder(holder, position - this.headers.size());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (isHeaderViewType(viewType)) {
            // viewType + 1024 already falls in [0, size), so abs leaves it unchanged. For example,
            // -1023 gives index 1.
            int index = Math.abs(viewType + 1024);
            View headerView = this.headers.get(index).view;
            vh = createFixedHolder(headerView);
        } else if (isFooterViewType(viewType)) {
            int index = Math.abs(viewType + 2048);
            View footerView = this.footers.get(index).view;
            vh = createFixedHolder(footerView);
        } else {
            // The wrapped adapter's own types must stay outside both negative ranges, or they are
            // taken for a header or footer.
            vh = this.wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
        return vh;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing adapter. It pairs a fixed view
     * with its view type.
     */
    public class ItemInfo
    {
        public View view;
        public int viewType;
    }
}
