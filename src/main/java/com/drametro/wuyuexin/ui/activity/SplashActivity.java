/*
 * Runs the launch screen: it requests permissions, loads a launch ad, shows it with a skip
 * countdown and then routes the user once. Both permission outcomes and onResume call
 * UserApi.loadLaunchAd, whose answer arrives as a GET_LAUNCH_AD event. With an ad, the Glide
 * callback starts a six-second countdown; without one, a jump is posted after 1.5 s. jumpToNext,
 * the countdown's onFinish and a click on the ad each set jumped, so only one of them navigates.
 * The route leads to LeadActivity or through the push payload and the saved login, where an
 * automatic login answers later as a USER_LOGIN event.
 */
package com.drametro.wuyuexin.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.StringUtils;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.orhanobut.logger.Logger;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.constant.ConstantKey;
import com.drametro.wuyuexin.model.LaunchBean;
import com.drametro.wuyuexin.model.LoginBean;
import com.drametro.wuyuexin.model.PushBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.UserApi;
import com.drametro.wuyuexin.tools.ImageLoadUtil;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.tools.StatusBarHelper;
import com.drametro.wuyuexin.ui.activity.interaction.InteractionDetailActivity;
import com.drametro.wuyuexin.ui.activity.login.LoginActivity;
import com.drametro.wuyuexin.ui.activity.login.RegisterActivity;
import com.drametro.wuyuexin.ui.activity.main.AllAnalyseActivity;
import com.drametro.wuyuexin.ui.activity.main.CommWebActivity;
import com.drametro.wuyuexin.ui.activity.raise.RaiseActivity;
import com.drametro.wuyuexin.ui.activity.raise.RaiseDetailActivity;
import com.drametro.wuyuexin.ui.activity.usercenter.SysNewsActivity;
import com.drametro.wuyuexin.ui.activity.usercenter.SysNewsDetailActivity;

public class SplashActivity extends BaseActivity {

    /**
     * firstIn and appCode mirror the isFirstIn and app_code preferences; they are reloaded in
     * initView and onResume and decide whether LeadActivity is shown.
     */
    private boolean firstIn = false;
    private String appCode = "";
    /**
     * Set by whichever path navigates first; after that, timer finishes, posted jumps and skip
     * taps do nothing.
     */
    private boolean jumped = false;
    /**
     * Countdown length in milliseconds, with a tick every 1000 ms.
     */
    private long durationMillis = 6000;
    CountDownTimer countDownTimer;
    @BindView(R.id.launch_image)
    ImageView imageView;
    @BindView(R.id.launch_text)
    TextView textView;
    @BindView(R.id.time_text)
    TextView time_text;
    /**
     * Kept from the last ad shown so that a tap on the image can read its action link.
     */
    private LaunchBean launchBean;

    /**
     * A Handler created without a looper argument posts to the calling thread's looper; a delay of
     * 0 still runs only after the current handler returns.
     */
    private void jumpAfterDelay(int delayMillis) {
        new Handler().postDelayed(SplashJumpRunnable.create(this), delayMillis);
    }

    private void showLaunchAd(LaunchBean launchBean) {
        this.launchBean = launchBean;
        // Only once Glide delivers the image do the skip text appear, the image become clickable
        // and the countdown start.
        ImageLoadUtil.getInstance()
                .getGlide(this, launchBean.getImg(), 0)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable arg0, GlideAnimation<? super GlideDrawable> arg1) {
                        time_text.setVisibility(View.VISIBLE);
                        imageView.setImageDrawable(arg0);
                        imageView.setClickable(true);
                        startCountDown();
                    }
                });
    }

    /**
     * Returns the installed versionCode as a string for comparison with the app_code preference;
     * for example, versionCode 12 gives "12".
     */
    static String getVersionCode(Context ctx) {
        PackageInfo pi = null;
        try {
            pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + pi.versionCode;
    }

    /**
     * 根据通知进入对应的页面module
     */
    private void routeByNotice() {
        if (LoginHelper.isLoggedIn(this)) {
            if (StringUtils.isEmpty(getIntent().getStringExtra("notice_data"))) {
                // There is no finish here, because checkLoginAndNavigate finishes when it opens a
                // screen. It keeps the activity alive while an automatic login is pending, so that
                // the USER_LOGIN event can still be handled.
                checkLoginAndNavigate(this);
            } else {
                // Each case launches an intent array. The last intent is shown and the earlier
                // ones form the back stack, so Back leads through the list screen to MainActivity;
                // for example, type "3" stacks MainActivity, RaiseActivity, RaiseDetailActivity.
                Intent tempIntent = new Intent(this, MainActivity.class);
                Intent targetIntent = new Intent();
                PushBean pushBean;
                try {
                    pushBean = JSON.parseObject(getIntent().getStringExtra("notice_data"), PushBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    checkLoginAndNavigate(this);
                    return;
                }
                // An unparsable payload or one without a type takes the same route as having no
                // payload.
                if (pushBean == null || pushBean.getType() == null) {
                    checkLoginAndNavigate(this);
                    return;
                }
                switch (pushBean.getType()) {
                    case "1":
                        targetIntent.setClass(this, AllAnalyseActivity.class);
                        startActivities(new Intent[]{tempIntent, targetIntent});
                        break;
                    case "2":
                        //查看互动详情
                        tempIntent.putExtra("load_type", pushBean.getLoadtype());
                        targetIntent.setClass(this, InteractionDetailActivity.class);
                        // Loadtype "0", "1" and "2" pick the detail title; any other value leaves
                        // the title extra unset while tid is still passed.
                        if ("0".equals(pushBean.getLoadtype())) {
                            targetIntent.putExtra("title", "通知");
                        } else if ("1".equals(pushBean.getLoadtype())) {
                            targetIntent.putExtra("title", "作业");
                        } else if ("2".equals(pushBean.getLoadtype())) {
                            targetIntent.putExtra("title", "问答");
                        }
                        targetIntent.putExtra("tid", pushBean.getTid());
                        startActivities(new Intent[]{tempIntent, targetIntent});
                        break;
                    case "3":
                        targetIntent.setClass(this, RaiseDetailActivity.class);
                        targetIntent.putExtra("video_ids", pushBean.getVideoid());
                        startActivities(new Intent[]{tempIntent, new Intent(this, RaiseActivity.class),
                                targetIntent});
                        break;
                    case "4":
                        tempIntent.putExtra("load_type","3");
                        targetIntent.setClass(this, SysNewsDetailActivity.class);
                        targetIntent.putExtra("sys_tid", pushBean.getTid());
                        startActivities(new Intent[]{tempIntent, new Intent(this, SysNewsActivity.class),
                                targetIntent});
                        break;
                    default:
                        checkLoginAndNavigate(this);
                        // Unknown types return instead of breaking, so the finish below is skipped
                        // and checkLoginAndNavigate decides when to finish.
                        return;
                }
                finish();
            }
        } else {
            // Logged-out users go to LoginActivity with the notice_data extra handed on unchanged.
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            intent.putExtra("notice_data", getIntent().getStringExtra("notice_data"));
            startActivity(intent);
            finish();
        }

    }

    private void startCountDown() {
        // The timer is built once. Later calls, such as when onResume reloads the ad and Glide
        // delivers it again, restart the same timer from the full six seconds.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(durationMillis, 1000) {

                @Override
                public void onFinish() {
                    if (!jumped) {
                        jumped = true;
                        // Same rule as jumpToNext: only a returning user on an unchanged version
                        // goes through routeByNotice.
                        if (!firstIn && appCode.equals(getVersionCode(SplashActivity.this))) {
                            routeByNotice();
                        } else {
                            startActivity(new Intent(SplashActivity.this, LeadActivity.class));
                            finish();
                        }
                    }

                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division rounds down, so 5400 ms left shows 跳过5s.
                    int second = (int) (millisUntilFinished / 1000);
                    time_text.setText(String.format("%s%d%s", "跳过", second, "s"));
                }
            }.start();
        } else {
            countDownTimer.start();
        }

    }

    @Override
    protected void onPreCreate() {

    }

    @Override
    public void initView() {
        // Until an ad arrives, the image ignores taps and the skip text stays hidden, since the
        // image's click handling reads launchBean.
        imageView.setClickable(false);
        time_text.setVisibility(View.GONE);
        firstIn = (boolean) SharedPrefsUtils.get(this, "isFirstIn", true);
        appCode = (String) SharedPrefsUtils.get(this, "app_code", "");
        // Request code 4 ties this request to the @PermissionGrant(4) and @PermissionDenied(4)
        // methods.
        MPermissions.requestPermissions(this, 4, ConstantKey.REQUEST_PERMISSION);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
    }

    public void checkLoginAndNavigate(Context context) {
        // Trace with d as now minus login_time. A saved 0 opens LoginActivity. A d over 10000000
        // ms and under seven days (604800000 ms) tries an automatic login with the stored name and
        // password, or opens LoginActivity if either is empty. A d over seven days opens
        // LoginActivity. Any other d, such as 5000000 or exactly seven days, opens MainActivity.
        long lastLoginTime = (long) SharedPrefsUtils.get(this, "login_time", 0L);
        if (lastLoginTime != 0) {
            long curLoginTime = System.currentTimeMillis();
            if (((curLoginTime - lastLoginTime) > 10000000L) && ((curLoginTime - lastLoginTime) < (7 * 86400000))) {
                String user_name = (String) SharedPrefsUtils.get(this, "user_name", "");
                String user_pwd = (String) SharedPrefsUtils.get(this, "user_pwd", "");
                if (!user_name.equals("") && !user_pwd.equals("")) {
                    // There is no finish here, because the login result arrives later as a
                    // USER_LOGIN event and onActivityReciveEvent picks the next screen.
                    UserApi.userLogin(user_name, user_pwd);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                    finish();
                }
            } else if ((curLoginTime - lastLoginTime) > (7 * 86400000)) {  //超过七天

                startActivity(new Intent(context, LoginActivity.class));
                finish();
            } else {        //正常
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        } else {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        }

    }

    @PermissionGrant(4)
    public void onPermissionGranted2() {
        // Both outcomes show loading and request the ad, so refusing the permissions does not stop
        // the launch screen.
        showLoading();
        UserApi.loadLaunchAd();
    }

    @PermissionDenied(4)
    public void onPermissionDenied2() {
        showLoading();
        UserApi.loadLaunchAd();
    }

    void jumpToNext() {
        if (!jumped) {
            jumped = true;
            // A returning user whose saved app_code matches the installed version goes to
            // routeByNotice; otherwise LeadActivity opens. For example, app_code "11" with
            // versionCode 12 leads to LeadActivity.
            if (!firstIn && appCode.equals(getVersionCode(this))) {
                routeByNotice();
            } else {
                startActivity(new Intent(this, LeadActivity.class));
                finish();
            }
        }

    }


    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        // Loading is hidden for every event, including types that neither branch below handles.
        hideLoading();
        if (event.getEventType().equals("GET_LAUNCH_AD")) {
            // Code 1 with a bean shows the ad; code 1 without one, or any other code, still leaves
            // the screen after 1.5 s.
            if (event.getCode() == 1) {
                LaunchBean launchBean = (LaunchBean) event.getData();
                if (launchBean == null) {
                    jumpAfterDelay(1500);
                } else {
                    showLaunchAd(launchBean);
                }
            } else {
                jumpAfterDelay(1500);
            }
        } else if (event.getEventType().equals("USER_LOGIN")) {
            if (event.getCode() == 1) {
                LoginBean bean = (LoginBean) event.getData();
                Logger.d("登录成功", new Object[0]);
                // Only role id "3" is accepted: its bean, the login time and the user id are
                // saved, and the login time restarts the window that checkLoginAndNavigate
                // measures. Any other role is sent back to LoginActivity.
                if("3".equals(bean.getRoleid())){
                    SharedPrefsUtils.putObject(this, "login_key", bean);
                    SharedPrefsUtils.put(this, "login_time", System.currentTimeMillis());
                    SharedPrefsUtils.put(this, "user_id", bean.getUserid());
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }else{
                    showToast("登录失败！");
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }
            } else if (event.getCode() == 2) {
                //说明没有绑定手机
                SharedPrefsUtils.put(this, "user_id", event.getUserid());
                startActivity(new Intent(this, RegisterActivity.class));
                finish();
            } else {
                showToast("自动登录失败");
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the intent only brings an existing task to the front, this new instance closes at
        // once without setting a layout, and the screens already running stay as they were.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            new StatusBarHelper(this).apply();
            setContentView(R.layout.activit_splash);
        }
    }


    @OnClick({R.id.time_text, R.id.launch_image})
    public
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.time_text:
                jumpAfterDelay(0);
                break;
            // The ad's link opens in CommWebActivity, which takes the start's route on back.
            case R.id.launch_image:
                // Only a non-empty action other than "#" counts as a link; otherwise the tap does
                // nothing and the countdown keeps running.
                if (!StringUtils.isEmpty(launchBean.getAction()) && !"#".equals(launchBean.getAction())) {
                    // jumped is set and the timer cancelled before leaving, so neither onFinish
                    // nor an already posted jump can route as well.
                    jumped = true;
                    countDownTimer.cancel();
                    SharedPrefsUtils.put(this, "to_web", true);
                    Intent intent = new Intent(this, CommWebActivity.class);
                    intent.putExtra("url", launchBean.getAction());
                    intent.putExtra("notice_data", getIntent().getStringExtra("notice_data"));
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onFinish from routing after the activity is gone; the timer is
        // still null if no ad image was ever delivered.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions receives the result first so that it can call the request-code-4 handlers.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Preferences are read again and the ad reloaded on every resume; the route itself is
        // taken once (jumped).
        firstIn = (boolean) SharedPrefsUtils.get(this, "isFirstIn", true);
        appCode = (String) SharedPrefsUtils.get(this, "app_code", "");
        showLoading();
        UserApi.loadLaunchAd();
    }

}
