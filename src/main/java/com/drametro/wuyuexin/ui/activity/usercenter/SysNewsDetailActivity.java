/*
 * Shows one system news item. It reads the item's tid from the launching intent, asks MineApi for
 * its detail under the GET_SYS_NEWS_DETAIL tag, and renders the first returned entry's content as
 * HTML in the web view. The same load runs from initView and from onNewIntent, so a new tid
 * arriving while the screen is open replaces what is shown.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.SysNewsDetail;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.MineApi;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.widget.TitleBar;

import java.util.List;

public class SysNewsDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys_news_detail);
    }

    @Override
    public void initView() {
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText("详情");
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The web view stays hidden until a detail arrives, so an empty or failed answer leaves it
        // hidden.
        webView.setVisibility(View.GONE);
        String sysId = getIntent().getStringExtra("sys_tid");
        showLoading();
        MineApi.loadSysMsgDetail(SysNewsDetailActivity.this,LoginHelper.getUserId(SysNewsDetailActivity.this),sysId,"GET_SYS_NEWS_DETAIL");
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        hideLoading();
        if (event.getEventType().equals("GET_SYS_NEWS_DETAIL")) {
            if(event.getCode() == 1){
                List<SysNewsDetail> detail = (List<SysNewsDetail>) event.getData();
                if(detail != null && detail.size() != 0){
                    webView.setVisibility(View.VISIBLE);
                    // Content is loaded as a UTF-8 HTML string with no base URL, and only the
                    // first entry of the list is shown.
                    webView.loadDataWithBaseURL(null,detail.get(0).getContent().toString(), "text/html", "utf-8", null);
                }
            }else{
                showToast(event.getMessage());
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        webView.setVisibility(View.GONE);
        // The tid is read from the new intent rather than getIntent, since getIntent still returns
        // the old intent unless setIntent is called.
        String sysId = intent.getStringExtra("sys_tid");
        showLoading();
        MineApi.loadSysMsgDetail(SysNewsDetailActivity.this,LoginHelper.getUserId(SysNewsDetailActivity.this),sysId,"GET_SYS_NEWS_DETAIL");
    }
}
