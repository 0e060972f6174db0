/*
 * Shows a paged list of questions in a pull-to-refresh RecyclerView and opens the detail screen
 * with type 2 when an item is tapped. Requests go through NoticeApi.loadNotices with "2" as the
 * third argument and are tagged REFRESH_QUESTION or GET_QUESTION. onFragmentRecieveEvent matches
 * those tags, replacing dataList on a refresh and appending on a pull-up. Because the handler uses
 * views and adapters that onCreateView builds, onCreateView has to run before such an event is
 * processed.
 */
package com.drametro.wuyuexin.ui.activity.interaction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.InteractionBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.NoticeApi;
import com.drametro.wuyuexin.tools.DateUtils;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.ui.adapter.HeaderFooterAdapter;
import com.drametro.wuyuexin.ui.adapter.InteractionAdapter;
import com.drametro.wuyuexin.ui.fragment.BaseFragment;
import com.drametro.wuyuexin.widget.LoadingToast;
import com.drametro.wuyuexin.widget.ReFreshFooterLayout;
import com.drametro.wuyuexin.widget.ReFreshHeaderLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答的fragment
 */

public class QuestionFragment extends BaseFragment implements InteractionAdapter.OnInteractionClickListener {

    /**
     * ButterKnife.bind in onCreateView assigns this field, and unbinding sets it back to null.
     */
    @BindView(R.id.interaction_list)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;//刷新控件
    private RecyclerView recyclerView;
    private HeaderFooterAdapter<InteractionAdapter> wrapperAdapter;
    private List<InteractionBean> dataList;
    private InteractionAdapter listAdapter;//列表适配器

    /**
     * The page that the next pull-up requests. It is reset to 1 by each refresh and incremented
     * only when a response contains items, so a refresh of 10 items leaves it at 2.
     */
    private int pageIndex = 1;
    /**
     * Assigned only in refreshData, and the pull handlers pass it on, so a pull uses the context
     * of the latest refreshData call.
     */
    private Context context;
    /**
     * Set to 1 once initViews has built the adapters. refreshData tests it first so it never reads
     * a null wrapperAdapter.
     */
    private int initialized = 0;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_interaction_view, null);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    /**
     * 初始化view
     */
    private void initViews() {
        // The list stays hidden until a successful REFRESH_QUESTION response shows it. No loading
        // indicator starts here; the first one appears when refreshData finds the list empty.
        pullToRefreshRecyclerView.setVisibility(View.GONE);
        initRecyclerView();
        initialized = 1;
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        pullToRefreshRecyclerView.setHeaderLayout(new ReFreshHeaderLayout(getActivity()));
        pullToRefreshRecyclerView.setFooterLayout(new ReFreshFooterLayout(getActivity()));
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        pullToRefreshRecyclerView.setScrollingWhileRefreshingEnabled(false);

        // The adapter receives dataList, and each change to dataList is followed by
        // notifyDataSetChanged on the wrapper.
        listAdapter = new InteractionAdapter(getActivity(), dataList, this);
        wrapperAdapter = new HeaderFooterAdapter<>(listAdapter);
        wrapperAdapter.configureLayoutManager(recyclerView);
        recyclerView.setAdapter(wrapperAdapter);
        initRefreshListener();
    }


    private void initRefreshListener() {
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            //下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                pageIndex = 1;
                String date = DateUtils.formatTime(System.currentTimeMillis());
                NoticeApi.loadNotices(context, LoginHelper.getUserId(context)
                        , "2", pageIndex + "", date, "REFRESH_QUESTION");
            }
            //上拉加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String date = DateUtils.formatTime(System.currentTimeMillis());
                // pageIndex is not incremented here. It grows only when the response has items, so
                // an empty or failed response makes the next pull-up request the same page.
                NoticeApi.loadNotices(context, LoginHelper.getUserId(context)
                        , "2", pageIndex + "", date, "GET_QUESTION");
            }

        });
    }


    /**
     * 对外刷新数据
     */
    public void refreshData(Context context) {
        this.context = context;
        pageIndex = 1;
        // The && short-circuits on initialized, so before onCreateView the adapter's item count is
        // never read.
        if (initialized==1 && wrapperAdapter.getItemCount()==0) {
            showLoading(getActivity());
        }
        String date = DateUtils.formatTime(System.currentTimeMillis());
        NoticeApi.loadNotices(context, LoginHelper.getUserId(context)
                , "2", pageIndex + "", date, "REFRESH_QUESTION");
    }

    @Override
    public void onInteractionClick(String tid) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), InteractionDetailActivity.class);
        intent.putExtra("tid", tid);
        intent.putExtra("title", "问答");
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    private LoadingToast loadingDialog3;

    /**
     * The dialog is built lazily from the first context given and then reused. Its settings are
     * reapplied on each call, and show is called only when the dialog is not already showing.
     */
    public void showLoading(Context context) {
        if (loadingDialog3 == null) {
            loadingDialog3 = new LoadingToast(context, R.style.BaseDialog, R.layout.custom_toast_layout);
        }
        loadingDialog3.setCanceledOnTouchOutside(false);
        loadingDialog3.setMessage(context.getResources().getString(R.string.loading));
        if (!loadingDialog3.isShowing()) {
            loadingDialog3.show();
        }
    }

    @Override
    public void onFragmentRecieveEvent(CommonEvent commonEvent) {
        super.onFragmentRecieveEvent(commonEvent);
        // Any incoming event, whatever its type, dismisses both loading indicators before the type
        // is checked.
        hideLoading();
        if (loadingDialog3 != null && loadingDialog3.isShowing()) {
            loadingDialog3.dismiss();
        }
        if (commonEvent.getEventType().equals("GET_QUESTION")) {
            if (commonEvent.getCode() == 1) {
                List<InteractionBean> data = (List<InteractionBean>) commonEvent.getData();
                // An empty or null page keeps pageIndex and dataList as they are and shows a
                // no-more-data toast.
                if (data==null || data.size()==0) {
                    showToast("没有更多数据啦");
                } else {
                    pageIndex++;
                    dataList.addAll(data);
                    wrapperAdapter.notifyDataSetChanged();
                }
                // Every path for both tags ends with onRefreshComplete, which stops the pull
                // animation.
                pullToRefreshRecyclerView.onRefreshComplete();
            } else {
                showToast(commonEvent.getMessage());
                pullToRefreshRecyclerView.onRefreshComplete();
            }
        } else if (commonEvent.getEventType().equals("REFRESH_QUESTION")) {
            if (commonEvent.getCode() == 1) {
                List<InteractionBean> data = (List<InteractionBean>) commonEvent.getData();
                // An empty refresh clears any previous items and still reveals the list, leaving
                // pageIndex at 1.
                if (data==null || data.size()==0) {
                    showToast("暂无数据");
                    dataList.clear();
                    wrapperAdapter.notifyDataSetChanged();
                    pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    pullToRefreshRecyclerView.onRefreshComplete();
                } else {
                    pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    // A non-empty refresh moves pageIndex from 1 to 2 and replaces the old items
                    // with the new page.
                    pageIndex++;
                    dataList.clear();
                    dataList.addAll(data);
                    wrapperAdapter.notifyDataSetChanged();
                    pullToRefreshRecyclerView.onRefreshComplete();
                }
            } else {
                // A failed refresh keeps the current items and pageIndex, and leaves the list
                // hidden if no refresh has succeeded yet.
                showToast(commonEvent.getMessage());
                pullToRefreshRecyclerView.onRefreshComplete();
            }
        }
    }
}
