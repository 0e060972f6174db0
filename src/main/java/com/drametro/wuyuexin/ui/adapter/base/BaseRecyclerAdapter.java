/*
 * Base adapter for a list of items. Subclasses supply a layout id per view type and fill a
 * BaseViewHolder2 in convert. onCreateViewHolder inflates that layout into a BaseViewHolder2.
 * onBindViewHolder first attaches a click listener that reports the item and position to an
 * optional OnItemClickListener2, then calls convert. requestManager is only stored here for
 * subclasses to use.
 */
package com.drametro.wuyuexin.ui.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    protected List<T> items;
    protected Context context;
    protected RequestManager requestManager;
    protected OnItemClickListener2<T> itemClickListener;

    protected abstract int getItemLayoutId(int viewType);

    /**
     * Inflated against the parent without attaching, so the parent's layout params apply.
     */
    public BaseViewHolder2 createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                getItemLayoutId(viewType), parent, false);
        BaseViewHolder2 holder = new BaseViewHolder2(view);
        return holder;
    }

    public interface OnItemClickListener2<T> {

        void onItemClick(T item, int position);
    }

    public BaseRecyclerAdapter(Context context, List<T> items) {
        // Leaves requestManager null.
        this(context, items, null);
    }

    public BaseRecyclerAdapter(Context context, List<T> items,
                               RequestManager requestManager) {
        super();
        this.items = items;
        this.context = context;
        this.requestManager = requestManager;
    }

    /**
     * 绑定条目数据
     */
    public abstract void convert(BaseViewHolder2 holder, T item, int position);


    public void setOnItemClickListener(OnItemClickListener2<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The click listener is set before convert, so a subclass can replace it on itemView. The
     * position is captured at bind time, while the item is looked up in items when the click
     * happens.
     */
    public void bindViewHolder(final BaseViewHolder2 holder,final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checked at click time, so a listener set after rows were bound still receives
                // their clicks.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(items.get(position), position);
                }
            }
        });
        convert(holder, items.get(position),position);
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds as long as every holder comes from createItemHolder.
        bindViewHolder((BaseViewHolder2)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
