/*
 * Collects a new password for the phone and code passed in as intent extras. attemptSetPassword
 * checks the two entries and calls setPassword. The SETTING_PWD event then either finishes the
 * activities tracked by ActivityStack and opens LoginActivity, or shows the server's message.
 */
package com.drametro.wuyuexin.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.UserApi;
import com.drametro.wuyuexin.tools.ActivityStack;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.widget.TitleBar;

public class SettingPwdActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.register_pwd)
    EditText pwd;
    @BindView(R.id.register_pwd_agin)
    EditText pwd_agin;
    @BindView(R.id.sure)
    View sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pwd);
    }

    private void attemptSetPassword() {
        // The extras are read again on each submit, not cached at creation.
        String phone = getIntent().getStringExtra("phone");
        String code = getIntent().getStringExtra("code");
        String pwd_str = this.pwd.getText().toString();
        String pwd_agin_str = this.pwd_agin.getText().toString();

        //参数判空
        if ( StringUtils.isEmpty(phone) || StringUtils.isEmpty(code)){
            // If either extra is missing, no toast is shown and no request is made, so the confirm
            // tap does nothing visible.
            return;
        }

        if (StringUtils.isEmpty(pwd_str)) {
            showToast("请输入新密码");
        } else if (pwd_str.length() > 16 || pwd_str.length() < 6) {
            showToast("请输入6-16位新密码");
        } else if (StringUtils.isEmpty(pwd_agin_str)) {
            showToast("请输入重复密码");
        } else if (pwd_agin_str.length() > 16 || pwd_agin_str.length() < 6) {
            showToast("请输入6-16位重复密码");
        } else if (!pwd_agin_str.equals(pwd_str)) {
            showToast("两次密码输入不一致");
        } else {
            showLoading();
            UserApi.setPassword(phone,pwd_str,code);
        }
    }

    @Override
    public void initView() {
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText(getString(R.string.forget_pwd));
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        // The loading indicator is hidden for every event, not just SETTING_PWD.
        hideLoading();
        if (event.getEventType().equals("SETTING_PWD")) {
            if (event.getCode() == 1) {
                showToast("重置密码成功");
                // The activities that ActivityStack tracks are finished before the login screen is
                // opened.
                ActivityStack.getInstance().finishAll();
                startActivity(new Intent(activity,LoginActivity.class));
            } else {
                showToast(event.getMessage());
            }
        }
    }

    @OnClick(R.id.sure)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure:
                attemptSetPassword();
                break;
        }
    }
}
