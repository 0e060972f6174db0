/*
 * Holds an item view and caches findViewById results by id in a SparseArray, so repeated binds
 * reuse the same view references.
 */
package com.drametro.wuyuexin.ui.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder2 extends RecyclerView.ViewHolder {

    private final SparseArray<View> views;

    public BaseViewHolder2(View itemView) {
        super(itemView);
        this.views = new SparseArray(10);
    }

    /**
     * 通过viewId获取控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A null lookup result is stored as well, but get returns null for it, so a missing id is
        // searched again on every call.
        View view = this.views.get(viewId);
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            this.views.put(viewId, view);
        }
        // Unchecked cast: if the caller's target type does not match the view, a
        // ClassCastException is thrown at the assignment.
        return (T) view;
    }

    public void setText(int viewId, String value) {
        TextView view = getView(viewId);

        // A missing view or a null value leaves the previous text in place.
        if (view != null && value != null) {
            view.setText(value);
        }
    }
}
