/*
 * Shows a horizontal row of grades above a pull-to-refresh list of wrong-question items for the
 * selected grade, loaded one page at a time. initView hides both views and requests the grades.
 * The resulting "GET_GRADE" event fills the row, selects the first grade and requests page 1.
 * Every request goes through SubjectApi and comes back as a CommonEvent in onActivityReciveEvent.
 * There, "GET_WRONG_LIST2" replaces the list and "GET_WRONG_LIST22" appends to it. pageIndex is
 * shared by all these paths: it is reset to 1 before each first-page request and raised after each
 * non-empty page.
 */
package com.drametro.wuyuexin.ui.activity.wrong;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.GradeBean;
import com.drametro.wuyuexin.model.MonthBean;
import com.drametro.wuyuexin.model.SubjectList;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.SubjectApi;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.ui.adapter.HeaderFooterAdapter;
import com.drametro.wuyuexin.ui.adapter.MonthAdapter;
import com.drametro.wuyuexin.ui.adapter.SubjectListAdapter;
import com.drametro.wuyuexin.widget.ReFreshFooterLayout;
import com.drametro.wuyuexin.widget.ReFreshHeaderLayout;

import java.util.ArrayList;
import java.util.List;

public class WrongSearchActivity extends BaseActivity implements SubjectListAdapter.OnSubjectClickListener, MonthAdapter.OnMonthClickListener {

    /**
     * The next page to request, starting at 1. After page 1 loads it is 2, so a pull-up asks for
     * page 2.
     */
    private int pageIndex = 1;

    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    @BindView(R.id.search_back_view)
    View back;

    @BindView(R.id.search_clear)
    View delImage;

    @BindView(R.id.search_cancel)
    View search;

    @BindView(R.id.wrong_search_view)
    View contentView;

    /**
     * Horizontal row of grades, filled from monthList by monthAdapter.
     */
    @BindView(R.id.wrong_search_title)
    RecyclerView titleView;

    @BindView(R.id.wrong_search_list)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    private RecyclerView recyclerView;

    private SubjectListAdapter subjectAdapter;

    private HeaderFooterAdapter<SubjectListAdapter> wrapperAdapter;

    private List<SubjectList> subjectList;

    /**
     * Id of the selected grade as a string, sent with every list request. It stays null until
     * grades have loaded.
     */
    private String currentMonthId;

    private List<MonthBean> monthList;

    private MonthAdapter monthAdapter;

    @Override
    public void initView() {
        // Both views stay hidden until data arrives. The GET_GRADE handler shows titleView and the
        // list handlers show the list.
        titleView.setVisibility(View.GONE);
        pullToRefreshRecyclerView.setVisibility(View.GONE);
        showLoading();
        // The result comes back asynchronously as a "GET_GRADE" event, which calls initGrades.
        SubjectApi.loadGrades(WrongSearchActivity.this, LoginHelper.getUserId(WrongSearchActivity.this));
        // 初始化错题列表
        initList();
    }


    /**
     * 初始化年级列表
     */
    private void initGrades(final GradeBean gradeBean) {
        monthList = new ArrayList<MonthBean>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(WrongSearchActivity.this, LinearLayoutManager.HORIZONTAL, false);
        titleView.setLayoutManager(layoutManager);
        monthAdapter = new MonthAdapter(WrongSearchActivity.this, monthList, this);
        titleView.setAdapter(monthAdapter);

        for (int i = 0; i < gradeBean.getGrades().size(); i++) {

            MonthBean monthBean = new MonthBean();
            // Grade ids arrive as strings and are parsed to int. A non-numeric id throws
            // NumberFormatException here.
            monthBean.setId(Integer.parseInt(gradeBean.getGrades().get(i).getGradeid()));
            monthBean.setName(gradeBean.getGrades().get(i).getGradename());
            monthBean.setClick(false);
            monthList.add(monthBean);
        }

        // Only the first grade starts selected, and the first list request uses its id.
        monthList.get(0).setClick(true);
        monthAdapter.notifyDataSetChanged();
        showLoading();
        // The int id becomes a string for the request, for example 7 becomes "7".
        currentMonthId = monthList.get(0).getId() + "";
        // pageIndex is still 1 on first load, and the "GET_WRONG_LIST2" tag makes the result
        // replace the list.
        SubjectApi.loadSubjectList(WrongSearchActivity.this, LoginHelper.getUserId(WrongSearchActivity.this), "", currentMonthId, pageIndex + "", getIntent().getStringExtra("ids"), "GET_WRONG_LIST2");
    }

    /**
     * 初始化错题列表及适配器
     */
    private void initList() {
        // 1、 List
        subjectList = new ArrayList<SubjectList>();
        // 2、 PullToRefreshRecyclerView
        pullToRefreshRecyclerView.setHeaderLayout(new ReFreshHeaderLayout(WrongSearchActivity.this));
        pullToRefreshRecyclerView.setFooterLayout(new ReFreshFooterLayout(WrongSearchActivity.this));
        // Layout manager and adapter go on the inner RecyclerView that the pull-to-refresh wrapper
        // holds.
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(WrongSearchActivity.this, LinearLayoutManager.VERTICAL, false));
        // Blocks scrolling while a refresh is in progress, so the list cannot move while its data
        // is being replaced.
        pullToRefreshRecyclerView.setScrollingWhileRefreshingEnabled(false);
        // 3、 Adapter
        subjectAdapter = new SubjectListAdapter(WrongSearchActivity.this, subjectList, this);
        // The list adapter is wrapped in a header/footer adapter, so notifications go to
        // wrapperAdapter rather than subjectAdapter.
        wrapperAdapter = new HeaderFooterAdapter(subjectAdapter);
        wrapperAdapter.configureLayoutManager(recyclerView);
        recyclerView.setAdapter(wrapperAdapter);
        // 4、注册刷新监听
        initRefresh();
    }

    /**
     * 刷新加载更多
     */
    private void initRefresh() {

        // OnRefreshListener2 gives pull-down and pull-up separate callbacks, mapped here to
        // "reload first page" and "load next page".
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // After a 1500 ms delay, pull-down resets to page 1 and uses the replacing
                // "GET_WRONG_LIST2" tag.
                pullToRefreshRecyclerView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        pageIndex = 1;
                        SubjectApi.loadSubjectList(WrongSearchActivity.this, LoginHelper.getUserId(WrongSearchActivity.this), "", currentMonthId, pageIndex + "", getIntent().getStringExtra("ids"), "GET_WRONG_LIST2");
                    }
                }, 1500);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                pullToRefreshRecyclerView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // pageIndex is not reset here; it already points past the last loaded
                        // page. The "GET_WRONG_LIST22" tag makes the handler append rather than
                        // replace.
                        SubjectApi.loadSubjectList(WrongSearchActivity.this, LoginHelper.getUserId(WrongSearchActivity.this), "", currentMonthId, pageIndex + "", getIntent().getStringExtra("ids"), "GET_WRONG_LIST22");
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onMonthClick(MonthBean monthBean, int position) {
        // Exactly one grade, the clicked position, ends up marked selected.
        for (int i = 0; i < monthList.size(); i++) {
            if (i == position) {
                monthList.get(i).setClick(true);
            } else {
                monthList.get(i).setClick(false);
            }
        }
        monthAdapter.notifyDataSetChanged();
        // The list is hidden during the reload and shown again by the GET_WRONG_LIST2 handler,
        // whatever the result.
        pullToRefreshRecyclerView.setVisibility(View.GONE);
        showLoading();
        // Switching grade starts again from page 1 with the new grade id.
        pageIndex = 1;
        currentMonthId = monthList.get(position).getId() + "";
        SubjectApi.loadSubjectList(WrongSearchActivity.this, LoginHelper.getUserId(WrongSearchActivity.this), "", currentMonthId, pageIndex + "", getIntent().getStringExtra("ids"), "GET_WRONG_LIST2");
    }

    @Override
    public void onSubjectClick(String itemids, String gradeids, String subjectids) {
        // Opens WrongActivity with the item, grade and subject ids passed from the list adapter.
        Intent intent = new Intent();
        intent.setClass(WrongSearchActivity.this, WrongActivity.class);
        intent.putExtra("item_ids", itemids);
        intent.putExtra("grade_ids", gradeids);
        intent.putExtra("subject_ids", subjectids);
        startActivity(intent);
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        // Loading is hidden for every event, including types this method does not handle.
        hideLoading();
        if (event.getEventType().equals("GET_WRONG_LIST2")) {
            if (event.getCode() == 1) {
                final List<SubjectList> data = (List) event.getData();
                // An empty first page clears the old rows and leaves pageIndex unchanged, so a
                // later pull-up asks for the same page.
                if (data == null || data.size() == 0) {
                    //暂无数据
                    subjectList.clear();
                    wrapperAdapter.notifyDataSetChanged();
                    showToast("暂无数据！");
                    pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    pullToRefreshRecyclerView.onRefreshComplete();
                } else {
                    pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    // After page 1 loads, pageIndex goes from 1 to 2. Clearing before addAll makes
                    // this a full replacement.
                    pageIndex++;
                    subjectList.clear();
                    subjectList.addAll(data);
                    wrapperAdapter.notifyDataSetChanged();
                    pullToRefreshRecyclerView.onRefreshComplete();
                }
            } else {
                // On a failure code the old rows stay and the list is made visible again, since
                // onMonthClick hid it.
                showToast(event.getMessage());
                pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                pullToRefreshRecyclerView.onRefreshComplete();
            }
        } else if (event.getEventType().equals("GET_WRONG_LIST22")) {
            if (event.getCode() == 1) {
                final List<SubjectList> data = (List) event.getData();
                // An empty next page leaves pageIndex where it was, so the next pull-up requests
                // that page again.
                if (data == null || data.size() == 0) {
                    //没有更多数据
                    showToast("没有更多数据啦");
                } else {
                    pageIndex++;
                    subjectList.addAll(data);
                    wrapperAdapter.notifyDataSetChanged();
                }
                // The pull-up indicator is stopped on both the empty and the non-empty path.
                pullToRefreshRecyclerView.onRefreshComplete();
            } else {
                showToast(event.getMessage());
                pullToRefreshRecyclerView.onRefreshComplete();
            }
        } else if (event.getEventType().equals("GET_GRADE")) {
            if (event.getCode() == 1) {
                final GradeBean gradeBean = (GradeBean) event.getData();
                // Null grade data is ignored, so the grade row stays hidden and no list is
                // requested.
                if (gradeBean != null) {
                    titleView.setVisibility(View.VISIBLE);
                    initGrades(gradeBean);
                }
            }
        }
    }

    @OnClick({R.id.search_back_view, R.id.search_view, R.id.search_cancel})
    public void onClick(View view) {
        // Back closes the screen. Both search views open WrongSearchResultActivity and forward
        // this screen's "ids" extra.
        switch (view.getId()) {
            case R.id.search_back_view:
                finish();
                break;
            case R.id.search_view:
            case R.id.search_cancel:
                Intent intent = new Intent();
                intent.setClass(WrongSearchActivity.this, WrongSearchResultActivity.class);
                intent.putExtra("ids", getIntent().getStringExtra("ids"));
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_search);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the "del_wrong" preference key exists, every resume reloads page 1 of the current
        // grade. The key is not removed here.
        if (SharedPrefsUtils.contains2(WrongSearchActivity.this,"del_wrong")) {
            pageIndex = 1;
            SubjectApi.loadSubjectList(WrongSearchActivity.this, LoginHelper.getUserId(WrongSearchActivity.this), "", currentMonthId, pageIndex + "", getIntent().getStringExtra("ids"), "GET_WRONG_LIST2");
        }
    }
}
