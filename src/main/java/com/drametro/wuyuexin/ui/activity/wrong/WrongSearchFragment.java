/*
 * Shows one grade's wrong-question list with pull-to-refresh and load-more paging. The grade id
 * and "ids" come from the fragment arguments. PageController sets up the refresh header and the
 * quick adapter with this fragment as listener. A pull-down reaches onRefreshBegin and a load-more
 * reaches onLoadMoreRequested, and both run lazyLoad with the shared pageNum. Page 1 results
 * replace the adapter data and later pages append. A page of fewer than 10 items ends load-more. A
 * refresh can also be started by any String posted on EventBus, or by the "del_wrongs" preference
 * on resume.
 */
package com.drametro.wuyuexin.ui.activity.wrong;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.SubjectList;
import com.drametro.wuyuexin.net.api.SubjectListApi;
import com.drametro.wuyuexin.net.http.ApiSubscriber;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.fragment.NewBaseFragment;
import com.drametro.wuyuexin.ui.refresh.DetailView;
import com.drametro.wuyuexin.ui.refresh.LoadMoreFooter;
import com.drametro.wuyuexin.ui.refresh.PageController;
import com.drametro.wuyuexin.widget.GlideRoundTransform;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WrongSearchFragment extends NewBaseFragment implements DetailView {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    @BindView(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    private PageController ptrHelper;

    /**
     * The page being requested. It is raised before a load-more and rolled back if that load
     * fails.
     */
    private int pageNum = 1;

    private String gradeId;

    private String wrongIds;

    BaseQuickAdapter<SubjectList, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong_search_show_content;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // Both arguments are read here, so the fragment must be created with an arguments bundle.
        gradeId = getArguments().getString("gradeid");
        wrongIds = getArguments().getString("ids");
        ptrHelper = new PageController(rootView);
        ptrHelper.setupRefreshLayout(this, createHeader());
        ptrHelper.setupRecyclerView(this, createAdapter(), createLayoutManager(), createLoadMoreView());
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        pageNum = 1;
        lazyLoad();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-down is allowed only when the content cannot scroll further up, that is, when the
        // list is at its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoad() {

        showLoading();

        // Each call sends a request for the current pageNum; nothing here skips repeat calls.
        SubjectListApi.getInstance().getSubjectList(LoginHelper.getErritemUrl(hostActivity), LoginHelper.getUserId
                (hostActivity), "", gradeId, pageNum + "", wrongIds).subscribe(new ApiSubscriber<List<SubjectList>>() {
            @Override
            public void onFailure(String msg) {
                showToast(msg);

                // A failed page 1 just ends the refresh. A failed later page undoes the increment
                // from onLoadMoreRequested, for example 3 back to 2, so a retry asks for the same
                // page.
                if (pageNum == 1) {
                    ptrLayout.refreshComplete();
                } else {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                WrongSearchFragment.this.hideLoading();
            }

            @Override
            public void onSuccess(List<SubjectList> subjects) {

                if (pageNum == 1) {
                    // Page 1 replaces everything in the adapter.
                    adapter.setNewData(subjects);

                    ptrLayout.refreshComplete();
                } else {
                    // A null later page adds nothing, but load-more is still marked complete.
                    if (subjects != null)
                        adapter.addData(subjects);
                    adapter.loadMoreComplete();
                }
                // 10 is taken as the full page size. A page of 7 ends load-more. A full page of 10
                // allows another request, which ends it if it returns fewer.
                if (subjects == null || subjects.size() < 10)
                    adapter.loadMoreEnd();

                // The empty-data toast also appears when a later page comes back empty.
                if (subjects == null || subjects.size() == 0) {
                    //暂无数据
                    showToast("暂无数据！");
                }

                hideLoading();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String e) {
        pageNum = 1;
        ptrLayout.autoRefresh();
    }


    public BaseQuickAdapter createAdapter() {

        // The adapter is raw-typed, so convert casts each item to SubjectList before binding.
        adapter = new BaseQuickAdapter(R.layout.layout_subject_list_item) {

            protected void bindItem(BaseViewHolder holder, final SubjectList item) {
                holder.setText(R.id.subject_list_item_name, item.getTitle());
                holder.setText(R.id.subject_list_item_desc, item.getDesc());
                holder.setText(R.id.subject_list_item_date, item.getTime());
                // The image field may hold several entries separated by semicolons; only the first
                // is loaded.
                String[] imgs = item.getImg().split(";");

                // Center-crops the first image, then applies GlideRoundTransform. The result is
                // cached on disk for all variants, with the place mipmap shown while loading.
                Glide.with(mContext).load(imgs[0]).transform(new CenterCrop(mContext), new
                        GlideRoundTransform
                        (mContext, 10)).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.place).crossFade()
                        .into((ImageView) holder.getView(R.id.subject_list_item_photo));


                // Tapping a row opens WrongActivity with the same three extras the activity passes
                // for a subject click.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, WrongActivity.class);
                        intent.putExtra("item_ids", item.getEid());
                        intent.putExtra("grade_ids", item.getGradeid());
                        intent.putExtra("subject_ids", item.getSubjectid());
                        WrongSearchFragment.this.startActivity(intent);
                    }
                });
            }

            @Override
            protected void convert(BaseViewHolder holder, Object item) {
                bindItem(holder, (SubjectList) item);
            }
        };

        return this.adapter;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
    }

    public PtrUIHandler createHeader() {
        return new PtrClassicDefaultHeader(hostActivity);
    }

    public LoadMoreView createLoadMoreView() {
        return new LoadMoreFooter();
    }

    @Override
    public void onLoadMoreRequested() {
        // The increment happens before the request, and lazyLoad's failure path decrements it
        // again.
        pageNum++;
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The key is removed before reloading, so one deletion triggers a single refresh. Clearing
        // the data first keeps deleted rows from showing during the refresh.
        if (SharedPrefsUtils.contains2(getActivity(), "del_wrongs")) {
            SharedPrefsUtils.remove(getActivity(), "del_wrongs");
            pageNum = 1;
            adapter.setNewData(new ArrayList());
            ptrLayout.autoRefresh();
        }
    }
}
