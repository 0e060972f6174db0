/*
 * Shows a pull-to-refresh list of the user's bound entries and lets the user unbind one of them.
 * initView sets up the title bar and the RecyclerView, reads the stored user id and requests the
 * list through UserApi. Replies arrive later as CommonEvent objects in onActivityReciveEvent,
 * which fills dataList and shows the list. A row's unbind action calls onUnbind, which opens an
 * ExitDialog; confirming it sends the unbind request, and a successful "RELIEVE_BINGDING" reply
 * reloads the list. ZkzhAdapter holds the same dataList instance, so the list is cleared and
 * refilled in place rather than replaced.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.drametro.wuyuexin.MyApplication;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.BangDingBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.UserApi;
import com.drametro.wuyuexin.tools.ActivityStack;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.ui.activity.login.LoginActivity;
import com.drametro.wuyuexin.ui.adapter.HeaderFooterAdapter;
import com.drametro.wuyuexin.ui.adapter.ZkzhAdapter;
import com.drametro.wuyuexin.widget.ExitDialog;
import com.drametro.wuyuexin.widget.ReFreshFooterLayout;
import com.drametro.wuyuexin.widget.ReFreshHeaderLayout;
import com.drametro.wuyuexin.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class UnBangDingActivity extends BaseActivity implements ZkzhAdapter.UnbindListener, ExitDialog.ExitListener {

    @BindView(R.id.user_recycler)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.title)
    TitleBar titleBar;

    /**
     * Reset to 1 before each reload and raised by one whenever a non-empty list arrives; the
     * requests in this class send only the user id.
     */
    private int pageIndex = 1;
    private ZkzhAdapter adapter;
    private HeaderFooterAdapter<ZkzhAdapter> wrapperAdapter;
    private RecyclerView recyclerView;

    private List<BangDingBean> dataList;
    private String userId;
    private ExitDialog dialog;
    /**
     * Set to true for the notice shown when one binding is left, and to false for the unbind
     * confirmation.
     */
    private boolean dialogShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_list);
    }

    /**
     * Must run before any list event is handled, because dataList and wrapperAdapter are created
     * here; initView calls it before the first request.
     */
    private void initList() {
        dataList = new ArrayList<>();
        pullToRefreshRecyclerView.setHeaderLayout(new ReFreshHeaderLayout(this));
        pullToRefreshRecyclerView.setFooterLayout(new ReFreshFooterLayout(this));
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        pullToRefreshRecyclerView.setScrollingWhileRefreshingEnabled(false);
        // The adapter gets dataList itself and this activity as its UnbindListener. Because it is
        // wrapped in HeaderFooterAdapter, changes are announced through the wrapper.
        adapter = new ZkzhAdapter(this, dataList, this);
        wrapperAdapter = new HeaderFooterAdapter<>(adapter);
        wrapperAdapter.configureLayoutManager(recyclerView);
        recyclerView.setAdapter(wrapperAdapter);
        initRefresh();
    }

    private void initRefresh() {
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The reload starts 1500 ms after the pull. The refresh header stays on screen
                // until the reply's event calls onRefreshComplete.
                UnBangDingActivity.this.pullToRefreshRecyclerView.postDelayed(new Runnable() {
                    public void run() {
                        // 下拉重置
                        UnBangDingActivity.this.pageIndex = 1;
                        UserApi.toRelieveBingding(activity, userId);
                    }
                }, 1500L);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }
        });
    }

    @Override
    public void initView() {
        // The list stays hidden until the first "TO_RELIEVE_BINGDING" reply. Every outcome of that
        // reply except the generic error branch makes it visible.
        pullToRefreshRecyclerView.setVisibility(View.GONE);
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText(getString(R.string.un_bangding));
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initList();
        showLoading();
        // Falls back to "" when no user_id is stored. The same value is used for every later
        // request from this screen.
        userId = (String) SharedPrefsUtils.get(this, "user_id", "");
        UserApi.toRelieveBingding(activity, userId);
    }

    @Override
    public void onUnbind(String number, int bindingNum) {
        if (bindingNum == 1) {
            dialogShown = true;
            dialog = new ExitDialog(activity, "不能全部解绑哦，至少保留一个准考证号。", "", this);
            dialog.show();
        }
        else if (bindingNum > 1) {
            dialogShown = false;
            dialog = new ExitDialog(activity, "您确定要解绑吗？", number + "", this);
            dialog.show();
        }
    }

    @Override
    public void onExitConfirmed(String number) {
        // An empty number, which comes from the one-binding notice, skips the request. In both
        // cases the dialog created most recently in onUnbind is dismissed.
        if (!number.equals("")) {
            showLoading();
            UserApi.relieveBingding(activity, userId, number);
        }
        dialog.dismiss();
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        // Runs for every event, including event types this class does not handle.
        hideLoading();

        // For code 1, the list is replaced with the returned list, or cleared with a no-data toast
        // when the list is null or empty. For any other code, only the message is toasted and the
        // list is left unchanged.
        if (event.getEventType().equals("TO_RELIEVE_BINGDING")) {
            if (event.getCode() == 1) {
                // The event data is assumed to be a List; any other type makes this cast throw
                // ClassCastException.
                List<BangDingBean> list = (List<BangDingBean>) event.getData();
                if (list != null && list.size() != 0) {
                    pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    pageIndex += 1;
                    dataList.clear();
                    dataList.addAll(list);
                    wrapperAdapter.notifyDataSetChanged();
                    pullToRefreshRecyclerView.onRefreshComplete();
                }
                else {
                    showToast("暂无数据！");
                    dataList.clear();
                    wrapperAdapter.notifyDataSetChanged();
                    pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                    pullToRefreshRecyclerView.onRefreshComplete();
                }
            } else if (event.getCode() == 0 && event.getMessage().contains("系统没有该用户可解绑考生数据")) {
                showToast("暂无数据！");
                dataList.clear();
                wrapperAdapter.notifyDataSetChanged();
                pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                pullToRefreshRecyclerView.onRefreshComplete();
            } else {
                showToast(event.getMessage());
                pullToRefreshRecyclerView.onRefreshComplete();
            }
        }

        // 解绑准考证
        else if (event.getEventType().equals("RELIEVE_BINGDING")) {
            if (event.getCode() == 1) {
                // Records an analytics event through Umeng for each successful unbind.
                MobclickAgent.onEvent(activity, "unbinding_zkzh");
                showToast("解绑成功");
                // A 0 ms delay still queues the reload on the view, so it runs after this handler
                // returns.
                pullToRefreshRecyclerView.postDelayed(new Runnable() {
                    public void run() {
                        UnBangDingActivity.this.pageIndex = 1;
                        UserApi.toRelieveBingding(activity, userId);
                    }
                }, 0);
            } else if (event.getCode() == 0 && event.getMessage().contains("请去自我绑定")) {
                MyApplication.getInstance().removeTags(LoginHelper.getLoginBean(this).getTags());
                SharedPrefsUtils.remove(this, "login_key");
                SharedPrefsUtils.remove(this, "user_key");
                ActivityStack.getInstance().finishAll();
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                showToast(event.getMessage());
            }
        }
    }

}
