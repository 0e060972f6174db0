/*
 * Shows one subject's entries, page by page, in a pull-to-refresh list and opens WrongActivity for
 * a tapped entry. The subject id arrives as the ids extra and is sent with every
 * SubjectApi.loadSubjectList call. The first load and pull-down use the event tag GET_WRONG_LIST,
 * whose reply replaces the list; pull-up uses GET_WRONG_LIST1, whose reply is appended. pageIndex
 * is shared by all these calls and holds the next page to ask for. onResume reloads from page 1
 * when the del_wrong preference flag is present.
 */
package com.drametro.wuyuexin.ui.activity.wrong;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.SubjectList;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.SubjectApi;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.ui.adapter.HeaderFooterAdapter;
import com.drametro.wuyuexin.ui.adapter.SubjectListAdapter;
import com.drametro.wuyuexin.widget.ReFreshFooterLayout;
import com.drametro.wuyuexin.widget.ReFreshHeaderLayout;
import com.drametro.wuyuexin.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class SubjectListActivity extends BaseActivity implements SubjectListAdapter.OnSubjectClickListener{

    @BindView(R.id.user_recycler)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.title)
    TitleBar titleBar;

    /**
     * wrapperAdapter wraps listAdapter and is the adapter attached to the RecyclerView, so data
     * changes are announced through it.
     */
    private SubjectListAdapter listAdapter;
    private HeaderFooterAdapter<SubjectListAdapter> wrapperAdapter;
    /**
     * The next page to request. It starts at 1, grows by one after each non-empty successful load,
     * and resets to 1 on pull-down or on a del_wrong reload.
     */
    private int pageIndex=1;
    private List<SubjectList> subjects;
    private RecyclerView recyclerView;

    private void initList(){
        // subjects must exist before the adapter is built, because this same list is passed to
        // SubjectListAdapter and later changed in place by the event handler.
        subjects=new ArrayList<>();
        pullToRefreshRecyclerView.setHeaderLayout(new ReFreshHeaderLayout(this));
        pullToRefreshRecyclerView.setFooterLayout(new ReFreshFooterLayout(this));
        recyclerView=pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        pullToRefreshRecyclerView.setScrollingWhileRefreshingEnabled(false);

        listAdapter=new SubjectListAdapter(this,subjects,this);
        wrapperAdapter=new HeaderFooterAdapter<>(listAdapter);
        wrapperAdapter.configureLayoutManager(recyclerView);
        recyclerView.setAdapter(wrapperAdapter);

        setRefreshListener();
    }

    private void setRefreshListener(){
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The request is sent 1500 ms after the pull, posted on the list view. pageIndex
                // goes back to 1 so that the reply, tagged GET_WRONG_LIST, replaces the list.
                pullToRefreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex=1;
                        SubjectApi.loadSubjectList(SubjectListActivity.this, LoginHelper.getUserId(SubjectListActivity.this),"","",""+pageIndex,getIntent().getStringExtra("ids"),"GET_WRONG_LIST");
                    }
                },1500);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                pullToRefreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // pageIndex is not reset here, because it already holds the next page. The
                        // GET_WRONG_LIST1 tag makes the reply append.
                        SubjectApi.loadSubjectList(SubjectListActivity.this, LoginHelper.getUserId(SubjectListActivity.this),"","",""+pageIndex,getIntent().getStringExtra("ids"),"GET_WRONG_LIST1");
                    }
                },1000);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_list);
    }

    @Override
    public void initView() {
        // The list stays hidden until the first GET_WRONG_LIST reply with code 1 makes it visible.
        pullToRefreshRecyclerView.setVisibility(View.GONE);
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText(getIntent().getStringExtra("subject")+"题目列表");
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
                Intent intent=new Intent();
                intent.setClass(SubjectListActivity.this,WrongSearchActivity.class);
                intent.putExtra("ids",getIntent().getStringExtra("ids"));
                startActivity(intent);
            }
        });
        // initList must run before the load below, because the reply handler writes into subjects
        // and wrapperAdapter.
        initList();
        showLoading();
        SubjectApi.loadSubjectList(this, LoginHelper.getUserId(this),"","",""+pageIndex,getIntent().getStringExtra("ids"),"GET_WRONG_LIST");
    }

    @Override
    public void onSubjectClick(String item_id, String grade_id, String subject_id) {
        Intent intent=new Intent();
        intent.setClass(this,WrongActivity.class);
        intent.putExtra("item_ids",item_id);
        intent.putExtra("grade_ids",grade_id);
        intent.putExtra("subject_ids",subject_id);
        startActivity(intent);
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        // hideLoading runs for every event, whatever its type.
        hideLoading();
        if(event.getEventType().equals("GET_WRONG_LIST")){
            if(event.getCode()==1){
                List<SubjectList> subjectLists= (List<SubjectList>) event.getData();
                if(subjectLists!=null&&subjectLists.size()!=0){
                    pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    // For example, the first load asks for page 1 and, when data comes back, moves
                    // pageIndex to 2, so the next pull-up asks for page 2.
                    pageIndex++;
                    subjects.clear();
                    subjects.addAll(subjectLists);
                    wrapperAdapter.notifyDataSetChanged();
                    pullToRefreshRecyclerView.onRefreshComplete();
                }else {
                    showToast("暂无数据！");
                    subjects.clear();
                    wrapperAdapter.notifyDataSetChanged();
                    pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    pullToRefreshRecyclerView.onRefreshComplete();
                }
            }else {
                showToast(event.getMessage());
                pullToRefreshRecyclerView.onRefreshComplete();
            }
        }else if(event.getEventType().equals("GET_WRONG_LIST1")){
            if(event.getCode()==1){
                List<SubjectList> subjectLists= (List<SubjectList>) event.getData();
                if(subjectLists!=null&&subjectLists.size()!=0){
                    pageIndex++;
                    subjects.addAll(subjectLists);
                    wrapperAdapter.notifyDataSetChanged();
                }else {
                    // An empty page leaves pageIndex unchanged, so the next pull-up asks for the
                    // same page again.
                    showToast("没有更多数据啦");
                }
                pullToRefreshRecyclerView.onRefreshComplete();
            }else {
                showToast(event.getMessage());
                pullToRefreshRecyclerView.onRefreshComplete();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is removed before the reload, so it triggers only one refresh. The reply goes
        // through the GET_WRONG_LIST branch and replaces the list.
        if(SharedPrefsUtils.contains2(this,"del_wrong")){
            SharedPrefsUtils.remove(this,"del_wrong");
            pageIndex=1;
            SubjectApi.loadSubjectList(SubjectListActivity.this, LoginHelper.getUserId(SubjectListActivity.this),"","",""+pageIndex,getIntent().getStringExtra("ids"),"GET_WRONG_LIST");
        }
    }
}
