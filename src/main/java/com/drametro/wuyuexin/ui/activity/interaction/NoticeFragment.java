/*
 * Shows a paged list of notices in a pull-to-refresh RecyclerView and opens a detail screen when
 * an item is tapped. Loading starts from refreshData or from a pull gesture. Either way,
 * NoticeApi.loadNotices is called with the current pageIndex and the tag REFRESH_NOTICE or
 * GET_NOTICE, and onFragmentRecieveEvent handles events with those same tags: it replaces the list
 * for REFRESH_NOTICE and appends to it for GET_NOTICE. onCreateView must have run before such an
 * event is handled, because the handler uses dataList, wrapperAdapter and the bound view it
 * creates.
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
 * 通知的fragment
 */

public class NoticeFragment extends BaseFragment implements InteractionAdapter.OnInteractionClickListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null when the bindings are
     * unbound.
     */
    @BindView(R.id.interaction_list)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;//刷新控件
    private RecyclerView recyclerView;
    private HeaderFooterAdapter<InteractionAdapter> wrapperAdapter;
    private List<InteractionBean> dataList;
    private InteractionAdapter listAdapter;//列表适配器

    /**
     * Holds the next page to request on pull-up. Any refresh resets it to 1, and it rises only
     * when a response carries items: a refresh with 10 items sets it to 2, and a pull-up that then
     * returns items sets it to 3.
     */
    private int pageIndex = 1;
    /**
     * Only refreshData assigns this, and the pull handlers pass it to NoticeApi and LoginHelper,
     * so they use the context from the latest refreshData call.
     */
    private Context context;
    /**
     * Stays 0 until initViews finishes. refreshData checks it before touching wrapperAdapter,
     * which is null until then.
     */
    private int initialized = 0;//标志是否已经初始化过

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
        // The list stays hidden until a successful REFRESH_NOTICE response makes it visible, so
        // failed responses leave it hidden.
        pullToRefreshRecyclerView.setVisibility(View.GONE);
        initRecyclerView();
        // The no-argument showLoading is the inherited one, paired with the hideLoading call at
        // the start of onFragmentRecieveEvent.
        showLoading();
        initialized = 1;
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        pullToRefreshRecyclerView.setHeaderLayout(new ReFreshHeaderLayout(getActivity()));
        pullToRefreshRecyclerView.setFooterLayout(new ReFreshFooterLayout(getActivity()));
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        pullToRefreshRecyclerView.setScrollingWhileRefreshingEnabled(false);

        // dataList is handed to the adapter here, and each later change to it is followed by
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
                        , "0", pageIndex + "", date, "REFRESH_NOTICE");
            }
            //上拉加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                String date = DateUtils.formatTime(System.currentTimeMillis());
                // The page is requested without incrementing pageIndex. A failed or empty response
                // therefore leaves it unchanged, and the next pull-up asks for the same page
                // again.
                NoticeApi.loadNotices(context, LoginHelper.getUserId(context)
                        , "0", pageIndex + "", date, "GET_NOTICE");
            }

        });
    }


    /**
     * 对外刷新数据
     */
    public void refreshData(Context context) {
        this.context = context;
        pageIndex = 1;
        // Checking initialized first short-circuits the condition, so getItemCount is never called
        // on a null wrapperAdapter when refreshData runs before onCreateView.
        if (initialized==1 && wrapperAdapter.getItemCount()==0) {
            showLoading(getActivity());
        }
        String date = DateUtils.formatTime(System.currentTimeMillis());
        NoticeApi.loadNotices(context, LoginHelper.getUserId(context)
                , "0", pageIndex + "", date, "REFRESH_NOTICE");
    }

    /**
     * 监听通知点击
     */
    @Override
    public void onInteractionClick(String tid) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), InteractionDetailActivity.class);
        intent.putExtra("tid", tid);
        intent.putExtra("title", "通知");
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    private LoadingToast loadingDialog2;

    /**
     * The dialog is created once with the first context passed and then reused. The touch setting
     * and message are reapplied on every call, and show is skipped while the dialog is visible, so
     * repeated calls open only one dialog.
     */
    public void showLoading(Context context) {
        if (loadingDialog2 == null) {
            loadingDialog2 = new LoadingToast(context, R.style.BaseDialog, R.layout.custom_toast_layout);
        }
        loadingDialog2.setCanceledOnTouchOutside(false);
        loadingDialog2.setMessage(context.getResources().getString(R.string.loading));
        if (!loadingDialog2.isShowing()) {
            loadingDialog2.show();
        }
    }

    @Override
    public void onFragmentRecieveEvent(CommonEvent commonEvent) {
        super.onFragmentRecieveEvent(commonEvent);
        // Both loading indicators are dismissed for every event, including event types that
        // neither branch below handles.
        hideLoading();
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
        if (commonEvent.getEventType().equals("GET_NOTICE")) {
            // A code of 1 is treated as success, and any other code shows the event's message
            // instead.
            if (commonEvent.getCode() == 1) {
                List<InteractionBean> data = (List<InteractionBean>) commonEvent.getData();
                // An empty page leaves dataList and pageIndex unchanged and only tells the user
                // there is no more data.
                if (data==null || data.size()==0) {
                    showToast("没有更多数据啦");
                } else {
                    pageIndex++;
                    dataList.addAll(data);
                    wrapperAdapter.notifyDataSetChanged();
                }
                // onRefreshComplete runs on every path for both tags, so the pull indicator ends
                // whether the request succeeded or not.
                pullToRefreshRecyclerView.onRefreshComplete();
            } else {
                showToast(commonEvent.getMessage());
                pullToRefreshRecyclerView.onRefreshComplete();
            }
        } else if (commonEvent.getEventType().equals("REFRESH_NOTICE")) {
            if (commonEvent.getCode() == 1) {
                List<InteractionBean> data = (List<InteractionBean>) commonEvent.getData();
                // An empty refresh still clears the old items and reveals the list, and pageIndex
                // stays at 1.
                if (data==null || data.size()==0) {
                    showToast("暂无数据");
                    dataList.clear();
                    wrapperAdapter.notifyDataSetChanged();
                    pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    pullToRefreshRecyclerView.onRefreshComplete();
                } else {
                    pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    // After the first page arrives, pageIndex goes from 1 to 2, so the next
                    // pull-up asks for page 2. The old items are cleared before the new ones are
                    // added.
                    pageIndex++;
                    dataList.clear();
                    dataList.addAll(data);
                    wrapperAdapter.notifyDataSetChanged();
                    pullToRefreshRecyclerView.onRefreshComplete();
                }
            } else {
                showToast(commonEvent.getMessage());
                pullToRefreshRecyclerView.onRefreshComplete();
            }
        }
    }
}
