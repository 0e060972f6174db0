/*
 * Runs lazyLoad once the fragment is visible to the user. It loads in onActivityCreated if the
 * fragment is already visible, or in setUserVisibleHint when it turns visible while viewCreated is
 * true and dataLoaded is still false. Both paths set dataLoaded after loading.
 */
package com.drametro.wuyuexin.ui.activity.wrong;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.drametro.wuyuexin.ui.fragment.BaseFragment;

/**
 *
 * Fragment 懒加载
 *
 */
public abstract class LazyFragment extends BaseFragment {
	/**
	 * 是否已经加载过
	 */
	protected boolean dataLoaded;


	/**
	 * View 是否已经创建
	 */

	protected boolean viewCreated;

	/**
	 * 懒加载
	 */
	protected abstract void lazyLoad();

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getUserVisibleHint()) {
			lazyLoad();
			dataLoaded = true;
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		//isVisibleToUser 表示该 Fragment 的 UI 是否对用户可见
		if (isVisibleToUser && viewCreated) {
			if(!dataLoaded){
				lazyLoad();
				dataLoaded = true;
			}
		}
	}
}
