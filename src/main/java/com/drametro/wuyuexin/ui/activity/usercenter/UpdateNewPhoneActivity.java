/*
 * Lets the user replace the account's phone number after an SMS check. Tapping get-code first
 * calls sendCustomSms with the tag "PHONE_OCCUPIED1". A code-1 reply sends the SMS with the number
 * AES-encrypted, and a code-0 reply shows an occupied-number message. A code-1 "SMS_CODE3" reply
 * stores the returned code and starts a 60-second countdown that blocks new requests. Submit
 * checks the inputs locally, then calls MineApi.updatePhone. On success the new number is saved in
 * the stored user object, every activity is closed and the login screen opens.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.CodeBean;
import com.drametro.wuyuexin.model.UserBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.MineApi;
import com.drametro.wuyuexin.net.UserApi;
import com.drametro.wuyuexin.tools.ActivityStack;
import com.drametro.wuyuexin.tools.AESEncryptUtils;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.PhoneValidator;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.tools.UserHelper;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.ui.activity.login.LoginActivity;
import com.drametro.wuyuexin.widget.TitleBar;

public class UpdateNewPhoneActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.updates_phone)
    EditText phone;
    @BindView(R.id.updates_code)
    EditText codeText;
    @BindView(R.id.get_updates_code)
    TextView getCode;
    @BindView(R.id.updates_sure)
    View submit;

    /**
     * Created on the first countdown and reused after that; onDestroy cancels it.
     */
    CountDownTimer countDownTimer;

    //验证码时间间隔
    private long codeTimeout = 60000;
    /**
     * Kept up to date by the text watcher. Only the get-code branch reads it; submit runs its own
     * checks.
     */
    private boolean phoneValid = false;
    /**
     * Stays empty until a successful "SMS_CODE3" reply. Submit refuses to proceed while it is
     * empty, but it sends the code the user typed.
     */
    private String verifyCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_new_phone);
    }

    private void sendSmsCode() {
        String phoneNum = phone.getText().toString();
        showLoading();
        // The loading indicator shown here is hidden by whichever event arrives next.
        UserApi.sendSmsCodeThree(AESEncryptUtils.encrypt(phoneNum), "2");
    }

    private void startCountdown() {
        // The button is disabled and its background swapped before the timer starts, so taps
        // during the countdown can't request another code. onFinish restores both.
        this.getCode.setClickable(false);
        getCode.setBackgroundResource(R.mipmap.code_bg2);
        if (countDownTimer == null) {
            //开启倒计时
            countDownTimer = new CountDownTimer(codeTimeout, 1000) {
                @Override
                public void onFinish() {
                    getCode.setText(getString(R.string.get_register_code));
                    getCode.setClickable(true);
                    getCode.setBackgroundResource(R.mipmap.code_bg1);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates: 59400 ms remaining shows as 59 seconds. Ticks
                    // come every 1000 ms.
                    int seconds = (int) (millisUntilFinished / 1000);
                    String text = String.format(getString(R.string.remain_second), seconds);
                    getCode.setText(text);
                }
            }.start();
        } else {
            // Restarting the existing timer counts down again from the full 60000 ms.
            countDownTimer.start();
        }
    }

    @Override
    public void initView() {
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText(getString(R.string.update_phone));
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A number counts as valid only when it has exactly 11 characters and
                // PhoneValidator accepts it. A 10-digit entry is invalid whatever the validator
                // says.
                if (StringUtils.isEmpty(s.toString()) || StringUtils.length(s.toString()) != 11 || !PhoneValidator.isValid(s.toString())) {
                    phoneValid = false;
                } else {
                    phoneValid = true;
                }
            }
        });

    }


    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        hideLoading();
        if (event.getEventType().equals("UPDATE_PHONE")) {
            if (event.getCode() == 1) {
                UserBean userBean = UserHelper.getUser(this);
                // The stored user object is updated in place and written back under "user_key"
                // before the activity stack is cleared.
                userBean.setTelelphone(phone.getText().toString().trim());
                SharedPrefsUtils.putObject(this, "user_key", userBean);
                ActivityStack.getInstance().finishAll();
                startActivity(new Intent(activity, LoginActivity.class));
                showToast("修改手机号成功");
            } else {
                showToast(event.getMessage());
            }

        }

        // 获取验证码
        else if (event.getEventType().equals("SMS_CODE3")) {
            if (event.getCode() == 1) {
                verifyCode = ((CodeBean) event.getData()).getCode();
                startCountdown();
            }
            // The server's message is toasted whether or not the code request succeeded.
            showToast(event.getMessage());
        }
        else if (event.getEventType().equals("PHONE_OCCUPIED1")) {
            if (event.getCode() == 1) {
                sendSmsCode();
            }
            else if (event.getCode() == 0) {
                showToast("该手机号已被占用");
            }
            else {
                showToast(event.getMessage());
            }
        }
    }

    @OnClick({R.id.updates_sure, R.id.get_updates_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.updates_sure:
                String phone1 = phone.getText().toString();
                String code = codeText.getText().toString();
                // The checks run in this order: empty number, invalid number, same as the current
                // number, no code fetched yet, no code typed. The first check that fails shows its
                // toast and stops.
                if (StringUtils.isEmpty(phone1)) {
                    showToast("请输入11位手机号码");
                } else if (!PhoneValidator.isValid(phone1)) {
                    showToast("请输入11位正确的手机号码");
                } else if (UserHelper.getTelephone(this).equals(phone1)) {
                    showToast("请输入新手机号码");
                } else if (StringUtils.isEmpty(verifyCode)) {
                    showToast("请获取验证码");
                }  else if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                } else {
                    showLoading();
                    MineApi.updatePhone(this, LoginHelper.getUserId(this), phone1, code, "1");
                }
                break;
            case R.id.get_updates_code:
                if (phoneValid) {
                    // Entering the current number again is refused before any request is made.
                    if (UserHelper.getTelephone(this).equals(phone.getText().toString())) {
                        showToast("请输入新手机号码");
                    }
                    else {
                        UserApi.sendCustomSms(phone.getText().toString(), "PHONE_OCCUPIED1");
                    }
                } else {
                    if (StringUtils.isEmpty(phone.getText().toString())) {
                        showToast("请输入11位手机号码");
                    } else {
                        showToast("请输入11位正确的手机号码");
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer's callbacks from updating getCode after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
