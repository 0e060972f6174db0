/*
 * Shows one web page, taken from the url extra, under a title bar with a back button. Leaving the
 * page by the title bar button or the back key runs the same routing. If a to_web preference key
 * is present, it is removed and the user is sent on: to LeadActivity on a first launch or a
 * version mismatch, to LoginActivity when logged out, or to push handling when logged in. Push
 * handling parses notice_data into a PushBean and starts a stack of activities chosen by its type.
 * Any case it cannot place falls back to checkLoginAndNavigate, which chooses by how old the
 * stored login time is. A USER_LOGIN event, handled in onActivityReciveEvent, finishes an
 * automatic login.
 */
package com.drametro.wuyuexin.ui.activity.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.StringUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.orhanobut.logger.Logger;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.LoginBean;
import com.drametro.wuyuexin.model.PushBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.UserApi;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.ui.activity.LeadActivity;
import com.drametro.wuyuexin.ui.activity.MainActivity;
import com.drametro.wuyuexin.ui.activity.interaction.InteractionDetailActivity;
import com.drametro.wuyuexin.ui.activity.login.LoginActivity;
import com.drametro.wuyuexin.ui.activity.raise.RaiseActivity;
import com.drametro.wuyuexin.ui.activity.raise.RaiseDetailActivity;
import com.drametro.wuyuexin.ui.activity.usercenter.SysNewsActivity;
import com.drametro.wuyuexin.ui.activity.usercenter.SysNewsDetailActivity;
import com.drametro.wuyuexin.widget.TitleBar;

public class CommWebActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Read from preferences in initView. Since isFirstIn defaults to true and app_code to an empty
     * string, a missing entry routes the user to LeadActivity.
     */
    private boolean firstIn = false;
    private String appCode = "";
    private String noticeData = "";
    /**
     * Each time a page reports its title, the title bar gets the fixed text 详情 in white at size
     * 16, so the page's own title is never shown.
     */
    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            titleBar.setTitleText("详情");
            titleBar.setTitleTextColor(getResources().getColor(R.color.white));
            titleBar.setTitleTextSize(16);
        }
    };
    /**
     * 获取当前程序的版本号
     */
    private static String getVersionCode(Context mContext) {
        // The result is the manifest versionCode as a decimal string, for example 12 becomes "12".
        // It is compared with the stored app_code.
        PackageInfo packageInfo = null;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            packageInfo = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return packageInfo.versionCode + "";

    }

    private void initWebView() {
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.setWebChromeClient(chromeClient);
        // Every link followed inside the page is loaded again in this same WebView, and returning
        // true stops the system from handling it elsewhere.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 如果不需要其他对点击链接事件的处理返回true，否则返回false
                view.loadUrl(url);
                return true;
            }
        });
        // A missing or empty url extra leaves the WebView blank, with no error.
        String url = getIntent().getStringExtra("url");
        if (!StringUtils.isEmpty(url)){
            webview.loadUrl(url);
        }
    }

    @Override
    public void initView() {
        // These values are read once here, so the click listener and onBackPressed work from what
        // preferences held when the view was set up.
        firstIn = (boolean) SharedPrefsUtils.get(this, "isFirstIn", true);
        appCode = (String) SharedPrefsUtils.get(this, "app_code", "");
        noticeData = getIntent().getStringExtra("notice_data");

        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the to_web key the button only closes the page. The key is removed
                // before routing, so the routing runs at most once.
                if (SharedPrefsUtils.contains2(CommWebActivity.this, "to_web")) {
                    SharedPrefsUtils.remove(CommWebActivity.this, "to_web");
                    // Routing goes past the lead screen only when this is not a first launch and
                    // app_code matches the running versionCode.
                    if (!firstIn && appCode.equals(getVersionCode(CommWebActivity.this))) {
                        if (LoginHelper.isLoggedIn(CommWebActivity.this)) {
                            handleNoticeData();
                        } else {
                            // Passes the push payload on to LoginActivity so it is not lost while
                            // the user logs in.
                            if (!StringUtils.isEmpty(noticeData)) {
                                Intent intent = new Intent();
                                intent.setClass(CommWebActivity.this, LoginActivity.class);
                                intent.putExtra("notice_data", noticeData);
                                startActivity(intent);
                            } else {
                                startActivity(new Intent(CommWebActivity.this, LoginActivity.class));
                            }
                        }
                    } else {
                        startActivity(new Intent(CommWebActivity.this, LeadActivity.class));
                    }
                }
                finish();
            }
        });
        initWebView();
    }

    /**
     * 处理推送的消息
     */
    private void handleNoticeData() {
        // Each push type starts several activities at once. The last intent ends up on top and
        // MainActivity at the bottom, so pressing back from the detail screen reaches
        // MainActivity.
        if (!StringUtils.isEmpty(noticeData)) { //推送
            Intent mainActivityLaunch = new Intent(this, MainActivity.class);
            PushBean pushBean;
            try {
                // A payload that fails to parse, or has no type, is handled like the case with no
                // push.
                pushBean = JSON.parseObject(noticeData, PushBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                checkLoginAndNavigate();
                return;
            }
            if (pushBean == null || pushBean.getType() == null) {
                checkLoginAndNavigate();
                return;
            }
            Intent nextActivityLaunch = new Intent();
            if ("1".equals(pushBean.getType())) {
                nextActivityLaunch.setClass(this, AllAnalyseActivity.class);
                startActivities(new Intent[]{mainActivityLaunch, nextActivityLaunch});
            } else if ("2".equals(pushBean.getType())) {
                mainActivityLaunch.putExtra("load_type", pushBean.getLoadtype());
                nextActivityLaunch.setClass(this, InteractionDetailActivity.class);
                // Only loadtype 0, 1 and 2 set a title extra. Any other value opens the detail
                // screen without one.
                if ("0".equals(pushBean.getLoadtype())) {
                    nextActivityLaunch.putExtra("title", "通知");
                } else if ("1".equals(pushBean.getLoadtype())) {
                    nextActivityLaunch.putExtra("title", "作业");
                } else if ("2".equals(pushBean.getLoadtype())) {
                    nextActivityLaunch.putExtra("title", "问答");
                }
                nextActivityLaunch.putExtra("tid", pushBean.getTid());
                startActivities(new Intent[]{mainActivityLaunch, nextActivityLaunch});
            } else if ("3".equals(pushBean.getType())) {
                nextActivityLaunch.setClass(this, RaiseDetailActivity.class);
                nextActivityLaunch.putExtra("video_ids", pushBean.getVideoid());
                Intent raiseActivityLaunch = new Intent(this, RaiseActivity.class);
                startActivities(new Intent[]{mainActivityLaunch, raiseActivityLaunch, nextActivityLaunch});
            } else if ("4".equals(pushBean.getType())) {
                // Type 4 always sends load_type "3" to MainActivity, whatever the payload holds.
                mainActivityLaunch.putExtra("load_type", "3");
                nextActivityLaunch.setClass(this, SysNewsDetailActivity.class);
                nextActivityLaunch.putExtra("sys_tid", pushBean.getTid());
                Intent newsLaunch = new Intent(this, SysNewsActivity.class);
                startActivities(new Intent[]{mainActivityLaunch, newsLaunch, nextActivityLaunch});
            } else {
                // Unknown types such as "5" fall back to the login-time check.
                checkLoginAndNavigate();
            }
        } else {
            checkLoginAndNavigate();
        }
    }

    public void checkLoginAndNavigate() {
        // A stored value of 0, the default when the key is absent, counts as never logged in.
        long login_time = (long) SharedPrefsUtils.get(this, "login_time", 0l);
        if (login_time != 0l) {
            long currentTime = System.currentTimeMillis();
            // The lower bound is 10,000,000 ms, about 2.8 hours, and the upper bound is
            // 604,800,000 ms (seven days), which fits in an int. Example: a login 5 hours old
            // gives 18,000,000, which is inside the window, so a silent re-login is tried. A login
            // 1 hour old gives 3,600,000 and goes straight to MainActivity.
            if ((currentTime - login_time) > 10 * 1000 * 1000 && (currentTime - login_time) < 7 * 24 * 3600 * 1000) {
                String name = (String) SharedPrefsUtils.get(this, "user_name", "");
                String password = (String) SharedPrefsUtils.get(this, "user_pwd", "");
                if (!name.equals("") && !password.equals("")) {
                    // This branch starts no activity itself. onActivityReciveEvent reacts to
                    // USER_LOGIN events.
                    UserApi.userLogin(name, password); //登陆接口
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
            } else if ((currentTime - login_time) > 7 * 24 * 3600 * 1000) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        // The loading indicator is hidden for every event, not only for login events.
        hideLoading();
        if (event.getEventType().equals("USER_LOGIN")) {
            // Code 1 means the login call succeeded. Any other code shows a toast and opens
            // LoginActivity.
            if (event.getCode() == 1) {
                LoginBean loginBean = (LoginBean) event.getData();
                Logger.d("登录成功" + loginBean.getAccess_code());
                // Only role id "3" is accepted. For any other role a toast is shown and no screen
                // is opened.
                if ("3".equals(loginBean.getRoleid())) {
                    SharedPrefsUtils.putObject(this, "login_key", loginBean);
                    // Saving the new login time restarts the window that checkLoginAndNavigate
                    // measures.
                    SharedPrefsUtils.put(this, "login_time", System.currentTimeMillis());
                    SharedPrefsUtils.put(this, "user_id", loginBean.getUserid());
                    Intent mainActivityLaunch = new Intent(this, MainActivity.class);
                    startActivity(mainActivityLaunch);
                } else {
                    showToast("登录失败！");
                }
            } else {
                showToast("自动登录失败");
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Does the same as the title bar button, but calls the default back handling before
        // routing.
        super.onBackPressed();
        if (SharedPrefsUtils.contains2(this, "to_web")) {
            SharedPrefsUtils.remove(this, "to_web");
            if (!firstIn && appCode.equals(getVersionCode(CommWebActivity.this))) {
                if (LoginHelper.isLoggedIn(this)) {
                    handleNoticeData();
                } else {
                    if (!StringUtils.isEmpty(noticeData)) {
                        Intent intent = new Intent();
                        intent.setClass(this, LoginActivity.class);
                        intent.putExtra("notice_data", noticeData);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                }
            } else {
                startActivity(new Intent(this, LeadActivity.class));
            }
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_web);
        // Swipe-back is turned off for this page, so it closes only through the title bar button
        // or the back key, both of which run the routing above.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this)
                .setDisallowInterceptTouchEvent(true);
    }
}
