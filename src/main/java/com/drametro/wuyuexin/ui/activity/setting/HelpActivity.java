/*
 * Lists help questions and lets the user search them or open the feedback screen. initView hides
 * the two header views, sets up the title bar and wires the search field's search key and text
 * changes. It then sends an empty-keyword query through MineApi and builds the list and its
 * adapter. Every query's reply arrives as a HELP_QUESTION event that refills the shared helpList
 * and refreshes the adapter. Tapping a row opens HelpDetailActivity with the question id. onResume
 * repeats the empty query after FeedBackActivity has recorded a successful submission.
 */
package com.drametro.wuyuexin.ui.activity.setting;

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

import com.blankj.utilcode.utils.KeyboardUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.HelpBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.MineApi;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.search_text)
    EditText search;
    @BindView(R.id.help_list)
    RecyclerView recyclerView;


    /**
     * Created in initList over helpList, so changes made to that list show on screen after
     * notifyDataSetChanged.
     */
    private BaseQuickAdapter<HelpBean, BaseViewHolder> adapter;
    @BindView(R.id.help_feedback)
    View feedBack;
    @BindView(R.id.view)
    View content_view;
    @BindView(R.id.hot_view)
    View hot_view;

    /**
     * The adapter holds this same list object, so replies clear and refill it in place rather than
     * replacing it.
     */
    private List<HelpBean> helpList;
    private void initList() {
        helpList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseQuickAdapter<HelpBean, BaseViewHolder>(R.layout.user_fragment_item, helpList) {
            @Override
            protected void convert(BaseViewHolder holder, final HelpBean bean){
                // Rows reuse a generic item layout: the icon is hidden and only the problem
                // description is shown.
                holder.getView(R.id.iv_icon).setVisibility(View.GONE);
                holder.setText(R.id.tv_title,bean.getProblemdescription());
                holder.getView(R.id.user_item_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(HelpActivity.this, HelpDetailActivity.class);
                        // The id is passed as a string extra; for example, problem id 12 becomes
                        // rid "12".
                        intent.putExtra("rid",""+bean.getProblemid());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void initView() {
        // Both views stay hidden until the first non-empty reply makes them visible.
        content_view.setVisibility(View.INVISIBLE);
        hot_view.setVisibility(View.INVISIBLE);
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText(getString(R.string.help_feedback));
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean handled = false;
                // Only the keyboard's search action is consumed; any other action returns false,
                // so default handling continues.
                if(i == EditorInfo.IME_ACTION_SEARCH){
                    String keyword = search.getText().toString().trim();
                    if (StringUtils.isEmpty(keyword)){
                        showToast("请输入搜索内容");
                    }else{
                        showLoading();
                        MineApi.searchHelpQuestion(HelpActivity.this, LoginHelper.getUserId(HelpActivity.this),keyword);
                    }
                    // The keyboard is hidden even when the keyword is empty and no query is sent.
                    KeyboardUtils.hideSoftInput(HelpActivity.this);
                    handled = true;
                }
                return handled;
            }
        });


        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the field reloads the full list with an empty keyword, without showing
                // loading. setText("") in onResume can also reach this path.
                if (StringUtils.isEmpty(editable.toString())){
                    MineApi.searchHelpQuestion(HelpActivity.this, LoginHelper.getUserId(HelpActivity.this),"");
                }
            }
        });

        // This request goes out before initList creates helpList and adapter. The reply
        // handler depends on both existing by the time the event is handled.
        showLoading();
        MineApi.searchHelpQuestion(this, LoginHelper.getUserId(this),"");

        initList();
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        // Loading is hidden for every event, even events of other types.
        hideLoading();
        if (event.getEventType().equals("HELP_QUESTION")){
            if (event.getCode() == 1){
                List<HelpBean> beans = (List<HelpBean>)event.getData();
                // A null or empty reply empties the list and hides hot_view but leaves
                // content_view as it was. A content_view shown by an earlier reply therefore stays
                // visible.
                if (beans == null || beans.size()==0){
                    showToast("暂无数据！");
                    helpList.clear();
                    adapter.notifyDataSetChanged();
                    hot_view.setVisibility(View.INVISIBLE);
                    return;
                }
                // The header views become visible only when at least one item arrived.
                content_view.setVisibility(View.VISIBLE);
                hot_view.setVisibility(View.VISIBLE);
                helpList.clear();
                helpList.addAll(beans);
                adapter.notifyDataSetChanged();
            }else {
                // Non-success codes keep the current list and only show the server's message.
                showToast(event.getMessage());
            }
        }
    }

    @OnClick({R.id.help_feedback,R.id.tv_search})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.help_feedback:
                Intent intent = new Intent(this,FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_search:
                String keyword = search.getText().toString().trim();
                // This is the same empty check as the keyboard search action, but the keyboard is
                // not hidden on this path.
                if (StringUtils.isEmpty(keyword)){
                    showToast("请输入搜索内容");
                }else{
                    showLoading();
                    MineApi.searchHelpQuestion(this, LoginHelper.getUserId(this),keyword);
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_feedback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // FeedBackActivity sets this flag after a successful submission. Removing it first makes
        // the refresh run once per submission.
        if (SharedPrefsUtils.contains2(this,"help_success")){
            SharedPrefsUtils.remove(this,"help_success");
            // Clearing the search text keeps the field consistent with the refreshed full list
            // instead of showing the previous keyword.
            search.setText("");
            showLoading();
            MineApi.searchHelpQuestion(this, LoginHelper.getUserId(this),"");
        }
    }
}
