/*
 * Shows the service agreement as HTML in a WebView under a title bar whose back button closes the
 * screen. initView shows a loading indicator and asks HomeApi for the agreement. The answer
 * returns as a SERVICE_AGREEMENT CommonEvent, and onActivityReciveEvent loads its license text
 * into the web view.
 */
package com.drametro.wuyuexin.ui.activity.login;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.AgreementBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.HomeApi;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.widget.TitleBar;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar titleBar;

    @BindView(R.id.agreement_webview)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
    }

    @Override
    public void initView() {
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText(getString(R.string.service_agreement));
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        showLoading();
        HomeApi.loadServiceAgreement(this);
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        // Loading is hidden for every event, so a reply with a code other than 1 leaves the web
        // view unloaded.
        hideLoading();
        if (event.getEventType().equals("SERVICE_AGREEMENT")) {
            if (event.getCode() == 1) {
                AgreementBean agreementBean = (AgreementBean) event.getData();
                // The license is loaded as inline HTML with no base URL, so the page comes from
                // this string and not from an address.
                webView.loadDataWithBaseURL(null, agreementBean.getLicense().toString(), "text/html", "utf-8", null);
            }
        }
    }
}
