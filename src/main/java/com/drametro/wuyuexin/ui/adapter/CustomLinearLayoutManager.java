/*
 * A LinearLayoutManager whose vertical scrolling can be turned off through a flag.
 */
package com.drametro.wuyuexin.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {
	
	private boolean scrollEnabled = true;

	public CustomLinearLayoutManager(Context context) {
		super(context);
	}

	/**
	 * Vertical scrolling is allowed only when the flag and the base class's own check both allow
	 * it.
	 */
	@Override
	public boolean canScrollVertically() {
		return scrollEnabled && super.canScrollVertically();
	}
}
