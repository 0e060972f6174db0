/*
 * Base fragment that offers a shared loading dialog and short toasts. It subscribes itself to the
 * default EventBus for its whole lifetime, from onCreate to onDestroy. Subclasses override
 * onFragmentRecieveEvent to react to CommonEvent posts, which are delivered on the main thread.
 */
package com.drametro.wuyuexin.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.blankj.utilcode.utils.ToastUtils;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.widget.LoadingToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类
 *
 */
public class BaseFragment extends Fragment {

	private LoadingToast loadingDialog;

	/**
	 * The dialog is built on first use and then reused. Calling this while it is already showing
	 * only refreshes its settings and message.
	 */
	public void showLoading() {
		if (loadingDialog == null) {
			loadingDialog = new LoadingToast(getActivity(), R.style.BaseDialog, R.layout.custom_toast_layout);
		}

		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setMessage(getResources().getString(R.string.loading));
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	public void showToast(String msg){
		try {
			ToastUtils.showShortToast(msg);
		}catch (Exception e){
			// 忽略显示提示时的异常
		}
	}

	public void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}
    }
    @Override
	public void onDestroy() {
		super.onDestroy();

		if(EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * This method is empty here so that registering in onCreate finds a subscriber method even in
	 * subclasses that do not override it.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onFragmentRecieveEvent(CommonEvent event) {
		
	}
}
