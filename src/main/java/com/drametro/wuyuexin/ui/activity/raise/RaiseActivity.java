/*
 * Drives a screen where the user picks a subject, then an optional knowledge point, and browses a
 * paged two-column grid of videos. Each server call carries an event type string, and its reply
 * comes back through onActivityReciveEvent, which branches on that string. A subjects reply builds
 * the top bar, and a subject click loads its knowledge points. Those build the label cloud and
 * fire the first video search, and each video reply either replaces or extends the list. The
 * fields subjectId, knowledgeId and page hold the current filter and next page and are read by the
 * searches, including the delayed pull-to-refresh ones. The "推荐" entry shows a RaiseFragment in
 * the container instead of the grid.
 */
package com.drametro.wuyuexin.ui.activity.raise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.Knowledge;
import com.drametro.wuyuexin.model.MonthBean;
import com.drametro.wuyuexin.model.NewVideo;
import com.drametro.wuyuexin.model.SubjectBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.SubjectApi;
import com.drametro.wuyuexin.net.VideoApi;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.ui.adapter.HeaderFooterAdapter;
import com.drametro.wuyuexin.ui.adapter.NewVideoAdapter;
import com.drametro.wuyuexin.ui.adapter.RaiseSearchAdapter;
import com.drametro.wuyuexin.widget.ReFreshFooter1Layout;
import com.drametro.wuyuexin.widget.ReFreshHeader1Layout;
import com.drametro.wuyuexin.widget.TitleBar;
import com.drametro.wuyuexin.widget.flowlayout.FlowLayout;
import com.drametro.wuyuexin.widget.flowlayout.TagAdapter;
import com.drametro.wuyuexin.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class RaiseActivity extends BaseActivity implements RaiseFragment.SwipeListener2, NewVideoAdapter.OnVideoIdClickListener, RaiseSearchAdapter.OnRaiseSearchClickListener {
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.raise_subject_list)
    RecyclerView subjectList;
    @BindView(R.id.raise_recyclers)
    RecyclerView recyclerViews;
    @BindView(R.id.raise_new_video_list)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    /**
     * Not bound from the layout; initVideoList takes it from pullToRefreshRecyclerView's
     * refreshable view.
     */
    RecyclerView videoList;
    @BindView(R.id.container)
    View frameLayout;
    @BindView(R.id.search_hot_label)
    TagFlowLayout flowLayout;
    @BindView(R.id.search_hot_label_view)
    View labelView;
    @BindView(R.id.raise_parent_view)
    LinearLayout parent_view;

    /**
     * Entries of the horizontal subject bar: "推荐" (id -1) at index 0, then the subjects in server
     * order; exactly one has its click flag set.
     */
    private List<MonthBean> subjectItems;
    private RaiseSearchAdapter subjectAdapter;
    /**
     * Id of the selected subject as text, sent with every video search; only a click on a subject
     * other than "推荐" sets it, so choosing "推荐" keeps the previous value.
     */
    private String subjectId = "";
    /**
     * The knowledge point of the highlighted label, "" for "全部". Pull-down refresh and pull-up
     * loading send it.
     */
    private String knowledgeId = "";
    private TagAdapter labelAdapter;
    /**
     * Backing list of the video grid, handed to NewVideoAdapter once and afterwards only cleared
     * and refilled, never reassigned.
     */
    private List<NewVideo> videos;
    private NewVideoAdapter videoAdapter;
    private HeaderFooterAdapter<NewVideoAdapter> wrapperAdapter;
    /**
     * Next page to request; each non-empty video reply adds one. A first load with page 1 leaves
     * it at 2, so the next pull-up asks for page 2 and, if that page has videos, moves it to 3.
     */
    private int page = 1;
    /**
     * Replaced each time the subject bar is built; this activity is set as its swipe listener.
     */
    RaiseFragment raiseFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raise);
    }

    /**
     * Label index 0 is "全部" (id -1, selected), followed by the knowledge points in server order.
     * Label i therefore maps to knowledge point i-1. The first page lists the whole subject.
     */
    private void showKnowledge(final Knowledge resultsBean) {
        // Shown even when the server sent no knowledge points; the loop then adds nothing and only
        // "全部" appears.
        labelView.setVisibility(View.VISIBLE);
        //显示知识点
        List<MonthBean> items = new ArrayList<>();
        MonthBean monthBean = new MonthBean();
        //全部
        monthBean.setId(-1);
        monthBean.setName("全部");
        monthBean.setClick(true);
        items.add(monthBean);
        for (int i = 0; i < resultsBean.getKnowledges().size(); i++) {
            MonthBean monthBean1 = new MonthBean();
            monthBean1.setId(resultsBean.getKnowledges().get(i).getKnowledgeid());
            monthBean1.setName(resultsBean.getKnowledges().get(i).getKnowledgename());
            monthBean1.setClick(false);
            items.add(monthBean1);
        }
        setupLabels(items);
        // A new subject always starts from page 1 with no knowledge filter, and the grid stays
        // hidden until the GET_VEDIO_LIST2 reply shows it.
        page = 1;
        pullToRefreshRecyclerView.setVisibility(View.GONE);
        knowledgeId = "";
        VideoApi.searchVideos(this, LoginHelper.getUserId(this), subjectId, knowledgeId + "", page + "", "", "GET_VEDIO_LIST2");
    }

    private void showSubjects(List<SubjectBean.SubjectsBean> subjects) {
        // A fresh list and adapter are made each time; items are added after setAdapter and
        // announced with notifyDataSetChanged.
        subjectItems = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        subjectList.setLayoutManager(layoutManager);
        subjectAdapter = new RaiseSearchAdapter(this, subjectItems, this);
        subjectList.setAdapter(subjectAdapter);
        MonthBean monthBean = new MonthBean();
        monthBean.setId(-1);
        monthBean.setName("推荐");
        monthBean.setClick(true);
        subjectItems.add(monthBean);

        for (int i = 0; i < subjects.size(); i++) {
            MonthBean monthBean1 = new MonthBean();
            monthBean1.setId(subjects.get(i).getSubjectid());
            monthBean1.setName(subjects.get(i).getSubjectname());
            monthBean1.setClick(false);
            subjectItems.add(monthBean1);
        }
        subjectAdapter.notifyDataSetChanged();
        // The bar starts in "推荐" mode: the grid is hidden and the container gets a new
        // RaiseFragment, replacing any fragment it held.
        pullToRefreshRecyclerView.setVisibility(View.GONE);

        frameLayout.setVisibility(View.VISIBLE);
        raiseFragment = new RaiseFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, raiseFragment).commit();
        // The listener is set on the fragment object itself, so it does not matter that commit
        // only schedules the transaction.
        raiseFragment.setSwipeListener(this);
    }

    /**
     * Builds the label cloud over data; each label's click flag decides whether it is drawn
     * highlighted (text4 colour with border) or plain.
     */
    private void setupLabels(final List<MonthBean> data) {
        // Old label views are dropped before the new adapter is set, since each subject brings a
        // new label list.
        flowLayout.removeAllViews();
        labelAdapter = new TagAdapter(data) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                //解析Flowlayout下Item的View
                TextView tv = (TextView) LayoutInflater.from(RaiseActivity.this).inflate(R.layout.label_text, flowLayout, false);
                if (data.get(position).isClick()) {
                    tv.setTextColor(getResources().getColor(R.color.text4_color));
                    tv.setBackgroundResource(R.drawable.shape_label_border);
                } else {
                    tv.setTextColor(getResources().getColor(R.color.text14_color));
                    tv.setBackgroundResource(0);
                }
                tv.setText(data.get(position).getName());
                return tv;
            }
        };
        flowLayout.setAdapter(labelAdapter);
        //点击事件
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Moves the highlight to the tapped label only; the search itself runs in the
                // select listener below.
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setClick(true);
                    } else {
                        data.get(i).setClick(false);
                    }
                }
                labelAdapter.notifyDataChanged();
                return false;
            }
        });
        flowLayout.setOnSelectListener(new TagFlowLayout.OnTagSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The selection set is reduced to its single index through its text form, e.g.
                // "[2]" gives 2.
                int index = parseSelectedIndex(selectPosSet.toString());
                showLoading();
                page = 1;
                showLoading();
                pullToRefreshRecyclerView.setVisibility(View.GONE);
                // Index 0 is "全部" and clears the filter; any other index reads that label's id.
                // For example, labels 全部, A (id 12), B (id 15) with index 2 give knowledgeId "15".
                // Page restarts at 1 either way, so the reply replaces the list.
                if (index == 0) {
                    knowledgeId = "";
                    VideoApi.searchVideos(RaiseActivity.this, LoginHelper.getUserId(RaiseActivity.this), subjectId, "", page + "", "", "GET_VEDIO_LIST2");
                } else {
                    knowledgeId = data.get(index).getId() + "";
                    VideoApi.searchVideos(RaiseActivity.this, LoginHelper.getUserId(RaiseActivity.this), subjectId, knowledgeId + "", page + "", "", "GET_VEDIO_LIST2");
                }
            }
        });

        // Runs before every draw and sizes labelView to flowLayout's width and to its height
        // capped at 330 px: a 500 px tall cloud gives a 330 px area, and a 200 px one gives 200
        // px.
        flowLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int height = flowLayout.getHeight();
                int width = flowLayout.getWidth();
                Log.v("获取flowLayout宽高", "宽度:" + width + ",高度:" + height);
                ViewGroup.LayoutParams params = labelView.getLayoutParams();
                if (height > 330) {
                    params.width = width;
                    params.height = 330;
                } else {
                    params.width = width;
                    params.height = height;
                }
                labelView.setLayoutParams(params);
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
    }

    /**
     * Runs from initView before the subject request, so videos and wrapperAdapter exist before any
     * video reply uses them.
     */
    private void initVideoList() {
        videos = new ArrayList<>();
        pullToRefreshRecyclerView.setHeaderLayout(new ReFreshHeader1Layout(this));
        pullToRefreshRecyclerView.setFooterLayout(new ReFreshFooter1Layout(this));
        videoList = pullToRefreshRecyclerView.getRefreshableView();
        // Two columns; the header/footer wrapper is then handed the recycler view to configure its
        // layout manager.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        videoList.setLayoutManager(layoutManager);
        // Keeps the grid from scrolling while a refresh is in progress.
        pullToRefreshRecyclerView.setScrollingWhileRefreshingEnabled(false);
        videoAdapter = new NewVideoAdapter(this, videos, this);
        wrapperAdapter = new HeaderFooterAdapter<NewVideoAdapter>(videoAdapter);
        wrapperAdapter.configureLayoutManager(videoList);
        videoList.setAdapter(wrapperAdapter);
        setRefreshListener();
    }

    private void setRefreshListener() {
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The search runs 1500 ms after the pull. It resets page to 1 and sends the
                // current subject and knowledge filter, so the GET_VEDIO_LIST2 reply replaces the
                // list.
                pullToRefreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //下拉刷新操作
                        page = 1;
                        VideoApi.searchVideos(RaiseActivity.this, LoginHelper.getUserId(RaiseActivity.this), subjectId, knowledgeId, page + "", "", "GET_VEDIO_LIST2");
                    }
                }, 1500);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // After 1000 ms, requests the current page value, which already points one past
                // the last loaded page, under GET_VEDIO_LIST22 so the reply is appended.
                pullToRefreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        VideoApi.searchVideos(RaiseActivity.this, LoginHelper.getUserId(RaiseActivity.this), subjectId, knowledgeId, page + "", "", "GET_VEDIO_LIST22");
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void initView() {
        subjectList.setVisibility(View.GONE);
        recyclerViews.setVisibility(View.GONE);
        labelView.setVisibility(View.GONE);
        frameLayout.setVisibility(View.GONE);
        pullToRefreshRecyclerView.setVisibility(View.GONE);
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText("提高");
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightBtnIcon(R.mipmap.c13_sousuo);
        titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RaiseActivity.this, RaiseSearchActivity.class));
            }
        });
        //初始化视频列表
        initVideoList();
        showLoading();
        SubjectApi.loadSubjectsByKey(RaiseActivity.this, LoginHelper.getUserId(RaiseActivity.this), "GET_SUBJECTS2");
    }

    @Override
    public void onRaiseSearchClick(MonthBean bean, int pos) {
        for (int i = 0; i < subjectItems.size(); i++) {
            if (i == pos) {
                subjectItems.get(i).setClick(true);
            } else {
                subjectItems.get(i).setClick(false);
            }
        }
        subjectAdapter.notifyDataSetChanged();
        // "推荐" is recognised by its name, not its id -1. It shows the fragment again without any
        // request and sets disallow-intercept on the swipe-back page, which the other branch
        // clears.
        if ("推荐".equals(bean.getName())) {
            frameLayout.setVisibility(View.VISIBLE);
            pullToRefreshRecyclerView.setVisibility(View.GONE);
            labelView.setVisibility(View.GONE);
            SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
        } else {
            SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(false);
            frameLayout.setVisibility(View.GONE);
            // The id is stored before loading, so the searches fired after the GET_KNOWLEDGE reply
            // filter by this subject.
            subjectId = bean.getId() + "";
            recyclerViews.setVisibility(View.GONE);
            labelView.setVisibility(View.GONE);
            pullToRefreshRecyclerView.setVisibility(View.GONE);
            showLoading();
            SubjectApi.loadKnowledge(RaiseActivity.this, LoginHelper.getUserId(RaiseActivity.this), bean.getId() + "");
        }
    }

    @Override
    public void setParentScrollEnabled(boolean b) {
        if (b) {
            SwipeBackHelper.getCurrentPage(RaiseActivity.this).setDisallowInterceptTouchEvent(true);
        } else {
            SwipeBackHelper.getCurrentPage(RaiseActivity.this).setDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Reads the number between the first and last characters of a set's text form, e.g. "[3]"
     * yields 3; it relies on the text holding exactly one integer.
     */
    public int parseSelectedIndex(String selectedIndex){
        return Integer.parseInt(selectedIndex.substring(1, selectedIndex.length() - 1));
    }

    /**
     * Opens RaiseDetailActivity with the tapped video's id under the "video_ids" extra.
     */
    @Override
    public void onVideoIdClick(String videoid) {
        Intent intent = new Intent();
        intent.setClass(this, RaiseDetailActivity.class);
        intent.putExtra("video_ids", videoid);
        startActivity(intent);
    }

    /**
     * Invoked through the listener set on RaiseFragment; closes this page with the swipe-back
     * slide rather than a plain finish.
     */
    @Override
    public void onSwipeRight() {
        SwipeBackHelper.getCurrentPage(this).scrollToFinishActivity();
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        hideLoading();
        if (event.getEventType().equals("GET_SUBJECTS2")) {
            if (event.getCode() == 1) {
                SubjectBean subjectBean = (SubjectBean) event.getData();
                if (subjectBean != null) {
                    subjectList.setVisibility(View.VISIBLE);
                    showSubjects(subjectBean.getSubjects());
                }
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("GET_KNOWLEDGE")) {
            if (event.getCode() == 1) {
                Knowledge knowledge = (Knowledge) event.getData();
                if (knowledge != null) {
                    recyclerViews.setVisibility(View.GONE);
                    showKnowledge(knowledge);
                }
            } else {
                // A failure whose message is exactly "没有相关知识点！" means the subject has no knowledge
                // points. The subject's videos are then searched with no filter from page 1, and
                // no labels are built.
                if ("没有相关知识点！".equals(event.getMessage())) {
                    page = 1;
                    knowledgeId = "";
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                    VideoApi.searchVideos(this, LoginHelper.getUserId(this), subjectId, "", page + "", "", "GET_VEDIO_LIST2");
                } else {
                    showToast(event.getMessage());
                }
            }
        } else if (event.getEventType().equals("GET_VEDIO_LIST2")) {//下拉刷新
            if (event.getCode() == 1) {
                List<NewVideo> items = (List<NewVideo>) event.getData();
                // A non-empty first page replaces the list and moves page to 2. An empty one
                // clears the grid but leaves it hidden, since every caller hid it before
                // searching.
                if (items != null && items.size() != 0) {
                    pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    page++;
                    videos.clear();
                    videos.addAll(items);
                    wrapperAdapter.notifyDataSetChanged();
                } else {
                    showToast("暂无数据！");
                    videos.clear();
                    wrapperAdapter.notifyDataSetChanged();
                }
                // onRefreshComplete is called on every outcome, so a pull gesture's indicator
                // always ends.
                pullToRefreshRecyclerView.onRefreshComplete();
            } else {
                showToast(event.getMessage());
                pullToRefreshRecyclerView.onRefreshComplete();
            }
        } else if (event.getEventType().equals("GET_VEDIO_LIST22")) {//上拉加载
            if (event.getCode() == 1) {
                List<NewVideo> items = (List<NewVideo>) event.getData();
                // Appends and advances page; an empty reply leaves both list and page unchanged,
                // so the next pull-up asks for the same page again.
                if (items != null && items.size() != 0) {
                    page++;
                    videos.addAll(items);
                    wrapperAdapter.notifyDataSetChanged();
                } else {
                    showToast("没有更多数据啦");
                }
                pullToRefreshRecyclerView.onRefreshComplete();
            } else {
                showToast(event.getMessage());
                pullToRefreshRecyclerView.onRefreshComplete();
            }
        }
    }
}
