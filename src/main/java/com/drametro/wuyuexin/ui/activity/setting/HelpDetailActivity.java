/*
 * Shows one help question fetched by its "rid" intent extra: initView starts the request, and the
 * reply arrives as a CommonEvent that fills the title and renders the HTML answer in a WebView.
 * Two feedback views then send a true or false verdict for the same rid. Their reply also arrives
 * as an event, and a successful one sets submitState so later taps are refused locally.
 */
package com.drametro.wuyuexin.ui.activity.setting;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.HelpDeatil;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.MineApi;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.widget.TitleBar;

public class HelpDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.help_detail_name)
    TextView name;
    @BindView(R.id.help_detail_list)
    WebView webview;
    @BindView(R.id.help_detail_ok)
    View okBtn;
    @BindView(R.id.help_detail_no)
    View noBtn;
    @BindView(R.id.view)
    View content_view;

    /**
     * Empty until a feedback submission succeeds, then "request_ok"; a failed reply leaves it
     * unchanged so the user may try again.
     */
    private String submitState="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_detail);
    }

    @Override
    public void initView() {
        // The content stays hidden until a detail event succeeds, so a failed reply leaves only
        // the title bar and a toast, and a successful reply without data leaves it hidden with no
        // message.
        content_view.setVisibility(View.GONE);
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText(getString(R.string.help_feedback));
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        showLoading();
        //请求接口
        MineApi.loadHelpQuestionDetail(this,
                LoginHelper.getUserId(this),
                getIntent().getStringExtra("rid"));
    }

    private void showDetail(HelpDeatil deatil) {
        content_view.setVisibility(View.VISIBLE);
        name.setText(deatil.getTitle());
        // toString is called on the answer, so a null answer throws here instead of loading an
        // empty page.
        showLogoutDialog(deatil.getProblemanswer().toString());
    }

    /**
     * Shows no dialog: it configures the WebView and loads the given HTML string directly into it.
     */
    private void showLogoutDialog(String string) {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.
                    MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //设置Web视图
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Any SSL error cancels that load rather than proceeding, so content behind a bad
                // certificate stays blank.
                handler.cancel();
            }
        });

        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        // Loaded with a base URL so '#' and '%' in the HTML are kept as text, and the UTF-8
        // encoding makes non-ASCII text decode correctly.
        webview.loadDataWithBaseURL(null, string, "text/html", "UTF-8", null);

    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        // hideLoading runs for every event before the type check, so an event of any type ends the
        // spinner started in initView or onClick.
        hideLoading();
        if (event.getEventType().equals("HELP_QUESTION_DETAIL")) {
            // A code of 1 marks success; any other code shows the message carried by the event.
            if (event.getCode() == 1) {
                HelpDeatil deatil = (HelpDeatil) event.getData();
                if (deatil != null) {
                    showDetail(deatil);
                }
            } else {
                showToast(event.getMessage());
            }
        }else if (event.getEventType().equals("SET_HELP_QUESTION")) {
            if (event.getCode() == 1) {
                showToast("感谢您的建议，我们会尽快解决");
                submitState="request_ok";
            } else {
                showToast(event.getMessage());
            }
        }
    }

    @OnClick({R.id.help_detail_ok, R.id.help_detail_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.help_detail_ok:
                // The check runs before any request is sent, so after one successful submission
                // neither view sends again.
                if ("request_ok".equals(submitState)){
                    showToast("您已提交过啦");
                    return;
                }
                // The last argument of the request carries the verdict: "true" here and "false"
                // for the no view.
                showLoading();
                //请求接口
                MineApi.setHelpQuestion(this,
                        LoginHelper.getUserId(this),
                        getIntent().getStringExtra("rid"),"true");
                break;
            case R.id.help_detail_no:
                if ("request_ok".equals(submitState)){
                    showToast("您已提交过啦");
                    return;
                }
                showLoading();
                //请求接口
                MineApi.setHelpQuestion(this,
                        LoginHelper.getUserId(this),
                        getIntent().getStringExtra("rid"),"false");
                break;
        }
    }
}
