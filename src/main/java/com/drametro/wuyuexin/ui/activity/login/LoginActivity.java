/*
 * Login screen that checks a phone number and password, sends an MD5 hash of the password through
 * UserApi.userLogin, and handles the answer later when it arrives as a CommonEvent in
 * onActivityReciveEvent. On success with role id "3" it stores the login bean, phone, hashed
 * password, login time and user id in shared preferences. It then routes to the home screen, or
 * through a back stack built from the push payload in noticeData, and finishes. The payload comes
 * from the "notice_data" extra, read in initView and again in onNewIntent. A result code of 2
 * instead saves the user id and opens RegisterActivity.
 */
package com.drametro.wuyuexin.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.StringUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.orhanobut.logger.Logger;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.LoginBean;
import com.drametro.wuyuexin.model.PushBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.UserApi;
import com.drametro.wuyuexin.tools.Md5Utils;
import com.drametro.wuyuexin.tools.PhoneValidator;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.ui.activity.MainActivity;
import com.drametro.wuyuexin.ui.activity.interaction.InteractionDetailActivity;
import com.drametro.wuyuexin.ui.activity.main.AllAnalyseActivity;
import com.drametro.wuyuexin.ui.activity.raise.RaiseActivity;
import com.drametro.wuyuexin.ui.activity.raise.RaiseDetailActivity;
import com.drametro.wuyuexin.ui.activity.usercenter.SysNewsActivity;
import com.drametro.wuyuexin.ui.activity.usercenter.SysNewsDetailActivity;

/**
 * Class：登录
 * Function：登录
 *
 */
public class LoginActivity extends BaseActivity {


    //手机号
    @BindView(R.id.et_phone)
    EditText phoneText;
    //密码
    @BindView(R.id.et_pwd)
    EditText pwdText;
    //忘记密码
    @BindView(R.id.forget_pwd)
    View forgetPwd;
    //登录
    @BindView(R.id.login)
    View login;
    //注册
    @BindView(R.id.register)
    View register;

    /**
     * JSON push payload from the launching intent; empty means a plain login that goes straight to
     * MainActivity. getStringExtra returns null when the extra is absent, so this can be null
     * after initView, and routeAfterLogin only parses it when it is not empty.
     */
    private String noticeData = "";//推送的消息

    /**
     * 登录
     */
    private void attemptLogin() {

        final String phone = phoneText.getText().toString();
        final String pwd = pwdText.getText().toString();

        //检查输入
        if (StringUtils.isEmpty(phone)) {
            showToast("请输入11位手机码");
        } else if (!PhoneValidator.isMobileNumber(phone)) {
            showToast("请输入11位正确的手机号码");
        } else if (StringUtils.isEmpty(pwd)) {
            showToast("请输入密码");
        } else if (pwd.length() > 16 || pwd.length() < 6) {
            showToast("请输入6-16位密码");
        } else {

            //登录
            String pwdFromMD5 = Md5Utils.md5(pwd);
            showLoading();
            UserApi.userLogin(phone, pwdFromMD5);

        }

    }

    /**
     * Starts the screens after a successful login. With a payload, it parses it as a PushBean and,
     * by its type, launches a stack of intents with MainActivity at the bottom, so Back from the
     * detail returns through any list to home. Unparsable JSON, a null bean or type, or an unknown
     * type all fall back to MainActivity alone.
     */
    private void routeAfterLogin() {

        if(!StringUtils.isEmpty(noticeData)) {
            Intent homeIntent = new Intent(LoginActivity.this, MainActivity.class);
            PushBean data = null;
            try {
                data = JSON.parseObject(noticeData, PushBean.class);
            } catch (Exception ex) {
                ex.printStackTrace();
                startActivity(homeIntent);
                return;
            }

            if (data != null && data.getType() != null) {

                Intent nextIntent = new Intent();
                // Type "1" puts AllAnalyseActivity directly above home, with no extras.
                if ("1".equals(data.getType())) {//学生分析
                    nextIntent.setClass(LoginActivity.this, AllAnalyseActivity.class);
                    startActivities(new Intent[]{homeIntent, nextIntent});
                } else if ("2".equals(data.getType())) {//0 通知 1 作业 2 问答

                    // The load type is passed to MainActivity unchanged. The detail title is set
                    // only for load types "0", "1" and "2"; any other value adds no title extra,
                    // while tid is still passed.
                    homeIntent.putExtra("load_type", data.getLoadtype());
                    nextIntent.setClass(LoginActivity.this, InteractionDetailActivity.class);
                    if ("0".equals(data.getLoadtype())) {
                        nextIntent.putExtra("title", "通知");
                    } else if ("1".equals(data.getLoadtype())) {
                        nextIntent.putExtra("title", "作业");
                    } else if ("2".equals(data.getLoadtype())) {
                        nextIntent.putExtra("title", "问答");
                    }

                    nextIntent.putExtra("tid", data.getTid());
                    startActivities(new Intent[]{homeIntent, nextIntent});

                } else if ("3".equals(data.getType())) {//学生表现 视频

                    nextIntent.setClass(LoginActivity.this, RaiseDetailActivity.class);
                    nextIntent.putExtra("video_ids", data.getVideoid());

                    // Three-level stack: home, then the RaiseActivity list, then the video detail
                    // with the payload's video ids.
                    startActivities(new Intent[]{homeIntent, new Intent(LoginActivity.this, RaiseActivity.class), nextIntent});
                } else if ("4".equals(data.getType())) {//学校通知

                    // Home always gets load type "3" for this branch, whatever the payload says.
                    // The stack is home, then the system news list, then the detail, which
                    // receives the payload's tid under "sys_tid".
                    homeIntent.putExtra("load_type", "3");
                    nextIntent.setClass(LoginActivity.this, SysNewsDetailActivity.class);
                    nextIntent.putExtra("sys_tid", data.getTid());

                    startActivities(new Intent[]{homeIntent, new Intent(LoginActivity.this, SysNewsActivity.class), nextIntent});

                } else {
                    startActivity(homeIntent);
                }

            } else {
                startActivity(homeIntent);
            }


        }else{
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
        }

    }

    @Override
    public void initView() {
        // Swipe-back is turned off so the login page cannot be dismissed by a swipe gesture.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);

        noticeData = getIntent().getStringExtra("notice_data");

    }

    @Override
    protected void onPreCreate() {

    }

    /**
     * 响应事件
     *
     * @param commonEvent
     */

    @Override
    public void onActivityReciveEvent(CommonEvent commonEvent) {
        super.onActivityReciveEvent(commonEvent);
        // Loading is hidden for every event received, including events other than "USER_LOGIN".
        hideLoading();


        if (commonEvent.getEventType().equals("USER_LOGIN")) {

            if (commonEvent.getCode() == 1) {//登录成功

                //获取数据
                LoginBean loginBean = (LoginBean) commonEvent.getData();
                Logger.d("登录成功", new Object[0]);

                // Only a role id of "3" is accepted. Any other role gets a failure toast, and
                // nothing is stored or routed.
                if("3".equals(loginBean.getRoleid())) {
                    //保存登录信息
                    SharedPrefsUtils.putObject(LoginActivity.this, "login_key", loginBean);
                    SharedPrefsUtils.put(LoginActivity.this, "user_name", phoneText.getText().toString());
                    // The password is read from the field again and hashed, which matches the hash
                    // sent in attemptLogin as long as the field was not edited in between.
                    SharedPrefsUtils.put(LoginActivity.this, "user_pwd", Md5Utils.md5(pwdText.getText().toString()));
                    SharedPrefsUtils.put(LoginActivity.this, "login_time", System.currentTimeMillis());
                    SharedPrefsUtils.put(LoginActivity.this, "user_id", loginBean.getUserid());

                    // Routing starts the next activities before finish, so this login screen is
                    // removed and is not left beneath them.
                    routeAfterLogin();
                    finish();
                }else{
                    showToast("登录失败！");
                }

            } else if (commonEvent.getCode() == 2) {
                // The user id comes from the event itself, not from a LoginBean. RegisterActivity
                // reads it back from the "user_id" preference in its initView.
                SharedPrefsUtils.put(LoginActivity.this, "user_id", commonEvent.getUserid());
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            } else {

                showToast(commonEvent.getMessage());

            }

        }


    }

    @OnClick({R.id.login, R.id.forget_pwd, R.id.register})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.login://登录
                attemptLogin();
                break;
            case R.id.forget_pwd://忘记密码
                startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class));
                break;
            case R.id.register://注册
                // The register button opens RegisterNextActivity, while RegisterActivity is
                // started from the code-2 login result.
                Intent intent = new Intent(LoginActivity.this, RegisterNextActivity.class);
                startActivity(intent);
                break;


        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replaces any earlier payload, so the newest notification decides routing when this
        // instance is reused.
        noticeData = intent.getStringExtra("notice_data");

    }

}
