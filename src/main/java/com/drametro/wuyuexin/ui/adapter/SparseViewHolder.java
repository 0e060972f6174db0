/*
 * Holds an item view for a RecyclerView and allocates an empty int-keyed SparseArray of views.
 */
package com.drametro.wuyuexin.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class SparseViewHolder extends RecyclerView.ViewHolder{

    private SparseArray<View> views = new SparseArray<>();

    public SparseViewHolder(View itemView) {
        super(itemView);
    }
}
