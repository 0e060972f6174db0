/*
 * Shows a paged pull-to-refresh list of work items and opens a detail screen when one is tapped.
 * refreshData or a pull gesture asks NoticeApi.loadNotices for page pageIndex, tagging the request
 * REFRESH_WORK (start again at page 1) or GET_WORK (next page). onFragmentRecieveEvent matches
 * that tag on the returned CommonEvent to replace or extend interactionList and then notifies the
 * wrapping adapter. The pull handlers reuse the context that refreshData last stored.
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

public class WorkFragment extends BaseFragment implements
        InteractionAdapter.OnInteractionClickListener {

    /**
     * The outer adapter actually set on the RecyclerView; every change to interactionList is
     * announced through it.
     */
    private HeaderFooterAdapter<InteractionAdapter> wrapperAdapter;
    private RecyclerView recyclerView;
    private InteractionAdapter adapter;
    /**
     * List handed to InteractionAdapter at construction; event handling clears and appends to this
     * same list object.
     */
    private List<InteractionBean> interactionList;
    private Context context;
    private LoadingToast loadingDialog4;
    /**
     * Becomes 1 once initView has built the list, and refreshData checks it before reading
     * wrapperAdapter.
     */
    private int dataLoaded = 0;

    @BindView(R.id.interaction_list)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.drametro.wuyuexin.R.layout.layout_interaction_view, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The list stays hidden until a REFRESH_WORK reply with code 1 arrives; failed replies
        // leave it hidden.
        pullToRefreshRecyclerView.setVisibility(View.GONE);
        initRecyclerView();
        dataLoaded = 1;
    }

    /**
     * Reset to 1 on each refresh and raised by one after each reply that brings items, so it names
     * the next page to ask for. Example: a refresh with items makes it 2, a pull-up then asks for
     * page 2, and if that page has items it becomes 3.
     */
    private int pageIndex = 1;//加载页码

    private void initRecyclerView() {
        interactionList = new ArrayList<>();
        pullToRefreshRecyclerView.setHeaderLayout(new ReFreshHeaderLayout(getActivity()));
        pullToRefreshRecyclerView.setFooterLayout(new ReFreshFooterLayout(getActivity()));
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // 刷新时不允许滚动
        pullToRefreshRecyclerView.setScrollingWhileRefreshingEnabled(false);
        // 设置适配器
        adapter = new InteractionAdapter(getActivity(), interactionList, this);
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        wrapperAdapter.configureLayoutManager(recyclerView);
        recyclerView.setAdapter(wrapperAdapter);
        initRefreshListener();
    }

    private void initRefreshListener() {
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down starts again from page 1 under the REFRESH_WORK tag, so the reply
                // replaces the list.
                pageIndex = 1;
                String time = DateUtils.formatTime(System.currentTimeMillis());
                NoticeApi.loadNotices(context, LoginHelper.getUserId(context),
                        "1", "" + pageIndex, time, "REFRESH_WORK");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up asks for the current pageIndex without changing it; only a reply with
                // items advances it, so after an empty page the same page is asked for again.
                String time = DateUtils.formatTime(System.currentTimeMillis());
                NoticeApi.loadNotices(context, LoginHelper.getUserId(context),
                        "1", "" + pageIndex, time, "GET_WORK");
            }
        });
    }

    public void refreshData(Context context) {
        this.context = context;
        pageIndex = 1;
        // The loading dialog shows only for a load into an empty list; when items are already
        // shown, a refresh updates without it.
        if (dataLoaded== 1 && wrapperAdapter.getItemCount() == 0) {
            showLoading(getActivity());
        }
        String time = DateUtils.formatTime(System.currentTimeMillis());
        NoticeApi.loadNotices(context, LoginHelper.getUserId(context),
                "1", "" + pageIndex, time, "REFRESH_WORK");
    }

    @Override
    public void onInteractionClick(String id) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), InteractionDetailActivity.class);
        intent.putExtra("tid", id);
        intent.putExtra("title", "作业");
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    public void onFragmentRecieveEvent(CommonEvent event) {
        super.onFragmentRecieveEvent(event);
        // Every event, whatever its type, calls hideLoading and dismisses this fragment's own
        // dialog.
        hideLoading();
        if (loadingDialog4 != null && loadingDialog4.isShowing()) {
            loadingDialog4.dismiss();
        }
        if (event.getEventType().equals("GET_WORK")) {
            // Code 1 counts as success; any other code shows the event's message and only ends the
            // refreshing state.
            if (event.getCode() == 1) {
                List<InteractionBean> list = (List<InteractionBean>) event.getData();
                // A null or empty next page keeps the existing items and pageIndex and only
                // reports the end of the list.
                if (list == null || list.size() == 0) {
                    showToast("没有更多数据啦");
                } else {
                    pageIndex++;
                    interactionList.addAll(list);
                    wrapperAdapter.notifyDataSetChanged();
                }
                // onRefreshComplete runs on every branch, so the view leaves its refreshing state
                // even when nothing was added.
                pullToRefreshRecyclerView.onRefreshComplete();
            } else {
                showToast(event.getMessage());
                pullToRefreshRecyclerView.onRefreshComplete();
            }
        } else if (event.getEventType().equals("REFRESH_WORK")) {
            if (event.getCode() == 1) {
                List<InteractionBean> list = (List<InteractionBean>) event.getData();
                // An empty first page clears the old items and still reveals the list, now empty.
                if (list == null || list.size() == 0) {
                    showToast("暂无数据");
                    interactionList.clear();
                    wrapperAdapter.notifyDataSetChanged();
                    pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    pullToRefreshRecyclerView.onRefreshComplete();
                } else {
                    pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    pageIndex++;
                    // A refresh replaces the old items, whether or not the reply holds any.
                    interactionList.clear();
                    interactionList.addAll(list);
                    wrapperAdapter.notifyDataSetChanged();
                    pullToRefreshRecyclerView.onRefreshComplete();
                }
            } else {
                showToast(event.getMessage());
                pullToRefreshRecyclerView.onRefreshComplete();
            }
        }
    }

    public void showLoading(Context context) {
        // The dialog is built once and reused; later calls only reset its settings and show it if
        // it is hidden.
        if (loadingDialog4 == null) {
            loadingDialog4 = new LoadingToast(context, R.style.BaseDialog, R.layout.custom_toast_layout);
        }
        loadingDialog4.setCanceledOnTouchOutside(false);
        loadingDialog4.setMessage(context.getResources().getString(com.drametro.wuyuexin.R.string.loading));
        if (!loadingDialog4.isShowing()) {
            loadingDialog4.show();
        }
    }

}
