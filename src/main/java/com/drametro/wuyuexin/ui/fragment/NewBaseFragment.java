/*
 * Base fragment that inflates a subclass layout once, binds it, and runs setup hooks in a fixed
 * order: onPreInit, initViews, then initData. It adds lazy loading: lazyLoad runs once, the first
 * time the view exists while the fragment is visible. Visibility is reported either by
 * setUserVisibleHint or by onHiddenChanged. Like BaseFragment, it offers a loading dialog and
 * toasts and stays registered on the default EventBus from onCreate to onDestroy.
 */
package com.drametro.wuyuexin.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.utils.ToastUtils;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.widget.LoadingToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class NewBaseFragment extends Fragment {
    // 是否对用户可见
    private boolean visibleToUser = false;
    // 界面是否已初始化
    private boolean viewCreated = false;
    // 是否需要延迟加载
    private boolean lazyLoadPending = true;

    /**
     * 判断是否可以懒加载，并嘗試進行lazyLoad()
     */
    private void tryLazyLoad() {
        // All three conditions are needed. Clearing lazyLoadPending afterwards stops later
        // visibility changes from loading again.
        if (lazyLoadPending && visibleToUser && viewCreated) {
            lazyLoad();
            lazyLoadPending = false;
        }
    }
    public Activity hostActivity;
    public View rootView;
    private SparseArray<View> viewCache;
    private Unbinder unbinder;

    private LoadingToast loadingDialog;

    protected abstract int getLayoutId();
    protected abstract void initViews(View rootView, Bundle savedInstanceState);
    protected abstract void initData();
    protected abstract void lazyLoad();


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

    protected void onPreInit() {
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and initialises. Later calls return the cached view,
        // detached from its old parent first.
        if (rootView == null){
            rootView = inflater.inflate(getLayoutId(),container,false);
            unbinder = ButterKnife.bind(this,rootView);
            viewCache = new SparseArray<>();
            hostActivity = getActivity();
            onPreInit();
            initViews(rootView,savedInstanceState);
            // This is set before tryLazyLoad so that a fragment already marked visible loads now.
            // If it is not visible yet, the next visibility callback triggers the load.
            viewCreated = true;
            initData();
            tryLazyLoad();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views stay bound until the fragment itself is destroyed, not when its view is, because
        // rootView is reused.
        unbinder.unbind();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentRecieveEvent(CommonEvent event) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being shown counts as visible. Hiding only clears the flag, since lazyLoad never
        // repeats.
        if (!hidden) {
            visibleToUser = true;
            tryLazyLoad();
        } else {
            visibleToUser = false;
        }
    }

    /**
     * This may be called before onCreateView. In that case tryLazyLoad waits because viewCreated
     * is still false, and the load then happens in onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            visibleToUser = true;
            tryLazyLoad();
        } else {
            visibleToUser = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
