/*
 * Lets the user type a keyword and loads a paged list of SubjectList entries for it. Each request
 * goes through SubjectApi.loadSubjectList with the user id from LoginHelper and the "ids" intent
 * extra, and does not return data directly. It carries an event tag, and the result arrives later
 * in onActivityReciveEvent: "GET_WRONG_LIST3" replaces the list with a first page, and
 * "GET_WRONG_LIST33" appends the next page. pageIndex is shared by the requesters and the event
 * handler; it is reset to 1 before each first-page request and advanced only when a page comes
 * back non-empty. Tapping a row opens WrongActivity with that row's ids.
 */
package com.drametro.wuyuexin.ui.activity.wrong;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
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

import java.util.ArrayList;
import java.util.List;

public class WrongSearchResultActivity extends BaseActivity implements SubjectListAdapter.OnSubjectClickListener{

    @BindView(R.id.search_text)
    EditText searchtext;
    @BindView(R.id.search_back)
    View back;
    @BindView(R.id.search_clear)
    View delImage;
    @BindView(R.id.search_cancel)
    View search;
    @BindView(R.id.wrong_search_list)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    /**
     * Backing list shared with searchAdapter. It is cleared and refilled in place, so the adapter
     * shows the new contents after notifyDataSetChanged on the wrapper.
     */
    private List<SubjectList> subjects;
    private SubjectListAdapter searchAdapter;
    private RecyclerView recyclerView;
    private HeaderFooterAdapter<SubjectListAdapter> wrapperAdapter;
    /**
     * Page number sent with the next request; starts at 1 and is advanced by onActivityReciveEvent
     * after each non-empty page.
     */
    private  int pageIndex = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_search_result);
    }

    /**
     * searchAdapter reads subjects, and HeaderFooterAdapter wraps searchAdapter, so all change
     * notifications go through wrapperAdapter. This must run before any result event arrives,
     * because the handler uses subjects and wrapperAdapter.
     */
    private void initList() {
        subjects = new ArrayList<>();
        pullToRefreshRecyclerView.setHeaderLayout(new ReFreshHeaderLayout(this));
        pullToRefreshRecyclerView.setFooterLayout(new ReFreshFooterLayout(this));
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        pullToRefreshRecyclerView.setScrollingWhileRefreshingEnabled(false);
        searchAdapter = new SubjectListAdapter(WrongSearchResultActivity.this, subjects, this);
        wrapperAdapter = new HeaderFooterAdapter<SubjectListAdapter>(searchAdapter);
        wrapperAdapter.configureLayoutManager(recyclerView);
        recyclerView.setAdapter(wrapperAdapter);

        setupRefresh();
    }


    /**
     * 设置刷新监听
     */
    private void setupRefresh() {
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            // Pull-down re-requests page 1 with the current text after a 1500 ms delay, using the
            // replacing tag. The refresh indicator stays until the event handler calls
            // onRefreshComplete.
            pullToRefreshRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageIndex = 1;
                    String keyword = searchtext.getText().toString().trim();
                    SubjectApi.loadSubjectList(WrongSearchResultActivity.this, LoginHelper.getUserId(WrongSearchResultActivity.this), keyword, "", pageIndex+"", getIntent().getStringExtra("ids"), "GET_WRONG_LIST3");
                }
            }, 1500);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            pullToRefreshRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Pull-up does not reset pageIndex, so it asks for the page after the last one
                    // loaded, using the appending tag. For example, after two pages have arrived
                    // pageIndex is 3.
                    String keyword = searchtext.getText().toString().trim();
                    SubjectApi.loadSubjectList(WrongSearchResultActivity.this, LoginHelper.getUserId(WrongSearchResultActivity.this), keyword, "", pageIndex+"", getIntent().getStringExtra("ids"), "GET_WRONG_LIST33");
                }
            }, 1000);
            }
        });
    }



    @Override
    public void initView() {
        // Both the list and the clear icon start hidden; the list becomes visible once a first
        // page with data arrives.
        pullToRefreshRecyclerView.setVisibility(View.GONE);
        delImage.setVisibility(View.GONE);
        initList();
        searchtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for any other
                // action leaves it to the default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = searchtext.getText().toString().trim();
                    if (StringUtils.isEmpty(key)) {
                        showToast("请输入有效内容");
                        delImage.setVisibility(View.GONE);
                        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        delImage.setVisibility(View.VISIBLE);
                        // The adapter receives the keyword before the request is sent. showLoading
                        // is paired with the hideLoading at the top of the event handler.
                        searchAdapter.setKeyword(key);
                        showLoading();
                        pageIndex = 1;
                        SubjectApi.loadSubjectList(WrongSearchResultActivity.this, LoginHelper.getUserId(WrongSearchResultActivity.this), key, "", pageIndex+"", getIntent().getStringExtra("ids"), "GET_WRONG_LIST3");
                    }


                    return true;
                }
                return false;
            }
        });

        searchtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // As soon as the text becomes empty, the clear icon and the list are hidden
                // without clearing subjects.
                if (StringUtils.isEmpty(s.toString())) {
                    delImage.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                } else {
                    delImage.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onSubjectClick(String item_ids, String grade_ids, String subject_ids) {
        Intent intent = new Intent();
        intent.setClass(this, WrongActivity.class);
        intent.putExtra("item_ids", item_ids);
        intent.putExtra("grade_ids", grade_ids);
        intent.putExtra("subject_ids", subject_ids);
        startActivity(intent);
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        // hideLoading runs for every event this activity receives, including events with other
        // tags.
        hideLoading();
        if (event.getEventType().equals("GET_WRONG_LIST3")){
            if (event.getCode() == 1) {
                List<SubjectList> temp = (List<SubjectList>) event.getData();
                // On a first-page success the rows replace subjects and pageIndex moves on. For
                // example, a search that returns 10 rows moves pageIndex from 1 to 2, so the next
                // pull-up asks for page 2. An empty first page clears the list and hides it.
                if (temp != null && temp.size() != 0 ) {
                    pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    pageIndex += 1;
                    subjects.clear();
                    subjects.addAll(temp);
                    wrapperAdapter.notifyDataSetChanged();

                    pullToRefreshRecyclerView.onRefreshComplete();
                } else {
                    showToast("暂无数据！");
                    subjects.clear();
                    wrapperAdapter.notifyDataSetChanged();
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.onRefreshComplete();
                }
            } else {
                showToast(event.getMessage());
                pullToRefreshRecyclerView.onRefreshComplete();
            }
        }else if (event.getEventType().equals("GET_WRONG_LIST33")) {
            if (event.getCode() == 1) {
                List<SubjectList> temp = (List<SubjectList>) event.getData();
                // A next-page success appends without clearing. An empty page leaves pageIndex
                // unchanged, so a later pull-up asks for the same page again.
                if (temp != null && temp.size() != 0 ) {
                    pageIndex += 1;
                    subjects.addAll(temp);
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

    @OnClick({R.id.search_back, R.id.search_clear, R.id.search_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_clear:
                // Emptying the text triggers afterTextChanged, which hides the clear icon and the
                // list.
                searchtext.setText("");
                break;
            case R.id.search_cancel:
                // The cancel view starts the same first-page search as the keyboard search action,
                // and refuses an empty keyword with a toast.
                String keyword = searchtext.getText().toString().trim();
                if (StringUtils.isEmpty(keyword)){
                    showToast("请输入有效内容");
                    break;
                }
                pageIndex = 1;
                searchAdapter.setKeyword(keyword);
                showLoading();
                SubjectApi.loadSubjectList(WrongSearchResultActivity.this, LoginHelper.getUserId(WrongSearchResultActivity.this), keyword, "", pageIndex+"",getIntent().getStringExtra("ids"), "GET_WRONG_LIST3");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // While the "del_wrong" preference key is present, every resume reloads page 1 with the
        // current text; the key is not removed here.
        if (SharedPrefsUtils.contains2(this,"del_wrong")){
            pageIndex = 1;
            String keyword = searchtext.getText().toString().trim();
            SubjectApi.loadSubjectList(WrongSearchResultActivity.this, LoginHelper.getUserId(WrongSearchResultActivity.this), keyword, "", pageIndex+"", getIntent().getStringExtra("ids"), "GET_WRONG_LIST3");
        }
    }
}
