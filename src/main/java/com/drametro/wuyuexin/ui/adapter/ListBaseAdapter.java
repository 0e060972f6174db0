/*
 * Base RecyclerView adapter that keeps its rows in the items list and gives each row a
 * SparseViewHolder inflated from the subclass layout. RecyclerView's callbacks go through
 * createItemViewHolder and bindViewHolder to the subclass's bindItem, or to bindItemWithPayloads
 * when a partial update carries payloads. The row count is the size of items, so subclasses change
 * that list to change what is shown.
 */
package com.drametro.wuyuexin.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter {

	protected List<T> items = new ArrayList<>();

	protected Context context;

	private LayoutInflater inflater;

	public ListBaseAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**获取item的布局 */
	public abstract int getLayoutId();

	public SparseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		View itemView = inflater.inflate(getLayoutId(), parent, false);
		SparseViewHolder vh = new SparseViewHolder(itemView);
		return vh;
	}

	public void bindViewHolder(SparseViewHolder holder, int position) {
		bindItem(holder, position);
	}

	/**
	 * An empty payload list means a full rebind. Otherwise only bindItemWithPayloads runs, and its
	 * default does nothing, so subclasses that post payloads must override it.
	 */
	public void bindViewHolder(SparseViewHolder holder, int position,
							   List<Object> payloads) {
		if (payloads.isEmpty()) {
			bindViewHolder(holder, position);
		} else {
			bindItemWithPayloads(holder, position, payloads);
		}
	}

	/**绑定item的View值 */
	public abstract void bindItem(SparseViewHolder holder, int position);

	/**用于优化的Adapter */
	public void bindItemWithPayloads(SparseViewHolder holder, int position,
			List<Object> payloads) {
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Holders come from onCreateViewHolder, which returns createItemViewHolder's SparseViewHolder,
	 * so this cast holds.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindViewHolder((SparseViewHolder) holder, position);

	}

	@SuppressWarnings("unchecked")
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position,
			List payloads) {
		bindViewHolder((SparseViewHolder) holder, position, payloads);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

}
