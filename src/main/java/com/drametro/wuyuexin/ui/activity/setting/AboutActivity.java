/*
 * Shows the About page by loading HTML from the server into a web view. initView sets up the title
 * bar, shows a loading indicator and asks HomeApi to load the content. The reply arrives later
 * through onActivityReciveEvent, which either renders the HTML or shows the error message.
 * initView dereferences titleBar and webView, so both must be bound before it runs.
 */
package com.drametro.wuyuexin.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.AboutBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.HomeApi;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.widget.TitleBar;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.about_webview)
    WebView webView;

    @Override
    public void initView() {
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText(getString(R.string.about_we));
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showLoading();
        HomeApi.loadAbout();
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        // Loading is hidden for every incoming event, including events of other types, before the
        // type check.
        hideLoading();
        if (event.getEventType().equals("GET_ABOUT")){
            if (event.getCode() == 1){
                AboutBean aboutBean = (AboutBean)event.getData();
                // Passing null for the base URL and the history URL loads the HTML as plain data
                // in UTF-8. toString is called on whatever getAbout returns.
                webView.loadDataWithBaseURL(null,aboutBean.getAbout().toString(),"text/html","utf-8",null);
            }else {
                showToast(event.getMessage());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
