/*
 * Runs a keyword video search and shows the results in a pull-to-refresh list whose items open a
 * detail screen. A search from the keyboard's search action or from the cancel view resets the
 * page to 1 and requests it with event type GET_VEDIO_LIST. Pull-down repeats that using the
 * current text, and pull-up asks for the next page of lastKeyword as GET_VEDIO_LIST1. Results come
 * back through onActivityReciveEvent, which replaces the list for the first type and appends for
 * the second, and advances pageIndex only when a page has items.
 */
package com.drametro.wuyuexin.ui.activity.raise;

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
import com.drametro.wuyuexin.model.NewVideo;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.VideoApi;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.ui.adapter.HeaderFooterAdapter;
import com.drametro.wuyuexin.ui.adapter.VideoListAdapter;
import com.drametro.wuyuexin.widget.ReFreshFooterLayout;
import com.drametro.wuyuexin.widget.ReFreshHeaderLayout;

import java.util.ArrayList;
import java.util.List;

public class RaiseSearchActivity extends BaseActivity implements VideoListAdapter.OnVideoClickListener{

    @BindView(R.id.search_back)
    View back;
    @BindView(R.id.search_text)
    EditText searchtext;
    @BindView(R.id.search_clear)
    View delImage;
    @BindView(R.id.search_cancel)
    View search;
    @BindView(R.id.wrong_search_list)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    private RecyclerView recyclerView;

    private List<NewVideo> videos;
    private HeaderFooterAdapter<VideoListAdapter> adapterWrapper;
    private VideoListAdapter adapter;
    /**
     * Page number of the next request. It is reset to 1 for each new search and raised only after
     * a non-empty page arrives, so once the first page has loaded, pull-up asks for page 2.
     */
    private int pageIndex=1;
    /**
     * Keyword of the search that loaded the current first page. Pull-up pages continue this query.
     */
    private String lastKeyword="";

    /**
     * Has to run after view binding because it reads the bound list. The adapter shares the videos
     * list, so changes to that list appear after adapterWrapper.notifyDataSetChanged.
     */
    private void initList(){
        videos=new ArrayList<>();
        pullToRefreshRecyclerView.setHeaderLayout(new ReFreshHeaderLayout(this));
        pullToRefreshRecyclerView.setFooterLayout(new ReFreshFooterLayout(this));
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        pullToRefreshRecyclerView.setScrollingWhileRefreshingEnabled(false);
        adapter=new VideoListAdapter(this,videos,this);
        adapterWrapper=new HeaderFooterAdapter<>(adapter);
        adapterWrapper.configureLayoutManager(recyclerView);
        recyclerView.setAdapter(adapterWrapper);
        setRefreshListener();
    }

    private void setRefreshListener(){
        // OnRefreshListener2 gives pull-down and pull-up separate callbacks, so one can reload
        // page 1 while the other loads the next page.
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The request is posted to the view's queue and sent 1500 ms after the pull.
                pullToRefreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex=1;
                        // Pull-down reads the text box again instead of using lastKeyword, so
                        // edits since the last search take effect, and lastKeyword is updated to
                        // match for later pull-ups.
                        String keyword=searchtext.getText().toString().trim();
                        lastKeyword=keyword;
                        VideoApi.searchVideos(RaiseSearchActivity.this,LoginHelper.getUserId(RaiseSearchActivity.this),
                                "","",""+pageIndex,keyword,"GET_VEDIO_LIST");
                    }
                }, 1500);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                pullToRefreshRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pull-up continues the last loaded query even if the text box has changed
                        // since. pageIndex is not touched here, and the separate event type
                        // GET_VEDIO_LIST1 makes the response append rather than replace.
                        String keyword=lastKeyword;
                        VideoApi.searchVideos(RaiseSearchActivity.this,LoginHelper.getUserId(RaiseSearchActivity.this),
                                "","",""+pageIndex,keyword,"GET_VEDIO_LIST1");
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void initView() {
        // The list and the clear view start hidden; the list appears only once a search returns
        // items.
        pullToRefreshRecyclerView.setVisibility(View.GONE);
        delImage.setVisibility(View.GONE);
        initList();
        searchtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for any other action leaves
                // it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    String keyword=searchtext.getText().toString().trim();
                    // Blank or whitespace-only input shows a toast and hides the list instead of
                    // sending a request.
                    if (StringUtils.isEmpty(keyword)){
                        showToast("\u8bf7\u8f93\u5165\u6709\u6548\u641c\u7d22\u5185\u5bb9");
                        delImage.setVisibility(View.GONE);
                        pullToRefreshRecyclerView.setVisibility(View.GONE);
                    }else{
                        delImage.setVisibility(View.VISIBLE);
                        // The adapter receives the keyword, and the loading indicator shown next
                        // is hidden again when onActivityReciveEvent receives any event.
                        adapter.setKeyword(keyword);
                        lastKeyword=keyword;
                        showLoading();
                        pageIndex=1;
                        VideoApi.searchVideos(RaiseSearchActivity.this,LoginHelper.getUserId(RaiseSearchActivity.this),
                                "","",""+pageIndex,keyword,"GET_VEDIO_LIST");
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
                // Emptying the box, by typing or through the clear view, hides both the clear view
                // and the results. Any non-empty text, even whitespace, shows the clear view.
                if (StringUtils.isEmpty(s.toString())){
                    delImage.setVisibility(View.GONE);
                    pullToRefreshRecyclerView.setVisibility(View.GONE);
                }else{
                    delImage.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void showLogoutDialog(String videoId) {
        Intent intent = new Intent();
        intent.setClass(this, RaiseDetailActivity.class);
        intent.putExtra("video_ids", videoId);
        this.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raise_search_result);
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        // hideLoading runs for every event this activity receives, before the type is checked.
        hideLoading();
        // GET_VEDIO_LIST answers a new search or a pull-down. A non-empty page replaces the list
        // and moves pageIndex from 1 to 2; an empty page clears the list and shows a toast.
        if (event.getEventType().equals("GET_VEDIO_LIST")){
            // Code 1 marks success. Any other code shows the event's message and only ends the
            // refresh animation.
            if (event.getCode()==1){
                List<NewVideo> list= (List<NewVideo>) event.getData();
                if (list!=null&&list.size()!=0){
                    pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    pageIndex++;
                    videos.clear();
                    videos.addAll(list);
                    adapterWrapper.notifyDataSetChanged();
                    pullToRefreshRecyclerView.onRefreshComplete();
                }else{
                    // The list is emptied, but its visibility stays as it was.
                    showToast("\u6682\u65e0\u6570\u636e\uff01");
                    videos.clear();
                    adapterWrapper.notifyDataSetChanged();
                    pullToRefreshRecyclerView.onRefreshComplete();
                }
            }else{
                showToast(event.getMessage());
                pullToRefreshRecyclerView.onRefreshComplete();
            }
        }else if (event.getEventType().equals("GET_VEDIO_LIST1")){
            if (event.getCode()==1){
                List<NewVideo> list= (List<NewVideo>) event.getData();
                if (list!=null&&list.size()!=0){
                    pageIndex++;
                    videos.addAll(list);
                    adapterWrapper.notifyDataSetChanged();
                }else{
                    showToast("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u5566");
                }
                // onRefreshComplete is called in each branch for both event types, so the pull
                // indicator is closed whatever the result.
                pullToRefreshRecyclerView.onRefreshComplete();
            }else{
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
            case R.id.search_cancel:
                String keyword=searchtext.getText().toString().trim();
                // Unlike the editor action, empty input here only shows a toast and leaves the
                // visibility of the list and the clear view unchanged.
                if (StringUtils.isEmpty(keyword)){
                    showToast("\u8bf7\u8f93\u5165\u6709\u6548\u641c\u7d22\u5185\u5bb9");
                }else{
                    adapter.setKeyword(keyword);
                    lastKeyword=keyword;
                    showLoading();
                    pageIndex=1;
                    VideoApi.searchVideos(RaiseSearchActivity.this,LoginHelper.getUserId(RaiseSearchActivity.this),
                            "","",""+pageIndex,keyword,"GET_VEDIO_LIST");
                }
                break;
            case R.id.search_clear:
                // Setting the text to empty triggers afterTextChanged, which hides the clear view
                // and the results list.
                searchtext.setText("");
                break;
        }
    }
}
