/*
 * Lists system news in pages, with pull-to-refresh and load-more, set up through PageController in
 * onCreate. initView and a pull ask MineApi for page one under the GET_SYS_NEWS tag, and load-more
 * asks for pageIndex under GET_SYS_NEWS1. Both answers come back through onActivityReciveEvent,
 * which tells them apart by tag: the first replaces the list and the second appends to it.
 * loadedCount tracks how many items are shown, so load-more can stop at the server's total.
 * Tapping an item opens SysNewsDetailActivity with the item's tid.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.SysNews;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.MineApi;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.ui.refresh.DetailView;
import com.drametro.wuyuexin.ui.refresh.LoadMoreFooter;
import com.drametro.wuyuexin.ui.refresh.PageController;
import com.drametro.wuyuexin.widget.TitleBar;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

public class SysNewsActivity extends BaseActivity implements DetailView {

    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.ptr)
    PtrFrameLayout mPtrFrame;
    @BindView(R.id.user_recycler)
    RecyclerView recyclerView;

    private BaseQuickAdapter<SysNews.InformationBean,BaseViewHolder> newsAdapter;
    /**
     * The next page number to request. It is reset to 1 on refresh and advanced by one after each
     * page that arrives.
     */
    private int pageIndex = 1;
    /**
     * The number of items shown, compared with the server's total to decide when load-more ends.
     */
    private int loadedCount = 0;
    private PageController refreshHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys_news);
        // Setup refresh
        ViewGroup contentView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        // PageController is given the content root after setContentView, so the layout's views
        // already exist inside it.
        refreshHelper = new PageController(contentView);
        refreshHelper.setupRefreshLayout(this, createRefreshHeader());
        // createAdapter must run here, because it is what assigns newsAdapter, which the event
        // handler uses later.
        refreshHelper.setupRecyclerView(SysNewsActivity.this, createAdapter(), createLayoutManager(), createLoadMoreView());
    }

    @Override
    public void initView() {
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText("列表");
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        showLoading();
        MineApi.loadSysMsgs(SysNewsActivity.this,LoginHelper.getUserId(SysNewsActivity.this),pageIndex + "","GET_SYS_NEWS");
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Resets to page one. The answer uses the GET_SYS_NEWS tag, so it replaces the list and
        // ends the refresh animation.
        pageIndex = 1;
        MineApi.loadSysMsgs(SysNewsActivity.this,LoginHelper.getUserId(SysNewsActivity.this),pageIndex + "","GET_SYS_NEWS");
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Lets a pull start only when the content is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    public BaseQuickAdapter createAdapter() {
        newsAdapter = new BaseQuickAdapter<SysNews.InformationBean, BaseViewHolder>(R.layout.layout_sys_news_item) {
            @Override
            protected void convert(BaseViewHolder helper, final SysNews.InformationBean item) {
                helper.setText(R.id.sys_news_name,item.getTitle());
                helper.setText(R.id.sys_news_date,item.getCreateTime());
                helper.setText(R.id.sys_news_desc,item.getContentdesc());
                helper.getView(R.id.sys_news_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(SysNewsActivity.this,SysNewsDetailActivity.class);
                        // The tid is passed as text, which is how SysNewsDetailActivity reads it
                        // with getStringExtra.
                        intent.putExtra("sys_tid",item.getTid()+"");
                        startActivity(intent);
                    }
                });
            }
        };
        return newsAdapter;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
    }

    public PtrUIHandler createRefreshHeader() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        return header;
    }

    public LoadMoreView createLoadMoreView() {
        return new LoadMoreFooter();
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        hideLoading();

        if (event.getEventType().equals("GET_SYS_NEWS")) {
            if(event.getCode() == 1){
                SysNews news = (SysNews) event.getData();
                if(news != null){
                    mPtrFrame.setVisibility(View.VISIBLE);
                    // After page one arrives, pageIndex becomes 2, so the next load-more asks for
                    // page two.
                    pageIndex ++;
                    newsAdapter.setNewData(news.getInformation());
                    newsAdapter.notifyDataSetChanged();
                    // the list now holds only the first page
                    loadedCount = news.getInformation().size();
                }
            }else{
                showToast(event.getMessage());
            }
            // refreshComplete runs for success and failure alike, so the pull header retracts in
            // both cases.
            mPtrFrame.refreshComplete();
        } else if (event.getEventType().equals("GET_SYS_NEWS1")) {
            if(event.getCode() == 1){
                SysNews news = (SysNews) event.getData();
                // This check acts on the answer that arrives after the last page. With a total of
                // 25 and pages of 10, 10 and 5, loadedCount reaches 25, and the next answer calls
                // loadMoreEnd without adding its items.
                if (news != null && loadedCount >= news.getTotal()) {
                    newsAdapter.loadMoreEnd();
                    return;
                }
                if(news == null){
                    showToast("没有更多数据啦");
                    newsAdapter.loadMoreEnd();
                    return;
                }else{
                    pageIndex++;
                    newsAdapter.addData(news.getInformation());
                    newsAdapter.notifyDataSetChanged();
                    loadedCount += news.getInformation().size();
                }
                // Only a page that was not the end lets the next one be asked for.
                newsAdapter.loadMoreComplete();
            }else{
                showToast(event.getMessage());
                // pageIndex was not advanced, so the next load-more asks for the same page again.
                newsAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the GET_SYS_NEWS1 tag so the answer is appended rather than replacing the list.
        MineApi.loadSysMsgs(SysNewsActivity.this,LoginHelper.getUserId(SysNewsActivity.this),pageIndex + "","GET_SYS_NEWS1");
    }

}
