/*
 * Runs the first step of password recovery: the user enters a name, phone number and SMS code, and
 * after a successful check the phone and code go on to SettingPwdActivity. onClick handles both
 * buttons. get_register_code validates the phone and asks for an SMS with the phone AES-encrypted,
 * while next runs attemptValidate, which checks every field before UserApi.validateUser. Results
 * return as CommonEvents handled in onActivityReciveEvent, and a successful SMS reply starts a
 * one-minute countdown that disables the code button until it ends.
 */
package com.drametro.wuyuexin.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.UserApi;
import com.drametro.wuyuexin.tools.AESEncryptUtils;
import com.drametro.wuyuexin.tools.PhoneValidator;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.widget.TitleBar;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar titleBar;

    @BindView(R.id.register_name)
    EditText name;

    @BindView(R.id.register_phone)
    EditText phone;

    @BindView(R.id.register_code)
    EditText code;

    @BindView(R.id.get_register_code)
    TextView getCode;

    @BindView(R.id.next)
    View next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
    }

    @Override
    public void initView() {
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText(getString(R.string.forget_pwd));
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Checks run in the order name, phone present, phone format, code present; the first failure
     * shows its toast and stops, so only fully filled forms reach validateUser.
     */
    private void attemptValidate() {
        String mobile = phone.getText().toString();
        // action holds the name field's text and is sent as the second argument of validateUser.
        String action = name.getText().toString();
        String codes = code.getText().toString();
        if (StringUtils.isEmpty(action)){
            showToast("请输入真实姓名");
        } else if (StringUtils.isEmpty(mobile)) {
            showToast("请输入11位手机号码");
        }  else if (!PhoneValidator.isValid(mobile)) {
            showToast("请输入11位正确的手机号码");
        } else if(StringUtils.isEmpty(codes)) {
            showToast("请输入验证码");
        } else {
            showLoading();
            UserApi.validateUser(mobile, action, codes);
        }
    }


    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        // Loading is hidden on any event, matching the showLoading before each request.
        hideLoading();
        if (event.getEventType().equals("VALIDATE_USER")) {
            if (event.getCode() == 1) {
                Intent intent = new Intent();
                intent.setClass(this, SettingPwdActivity.class);
                intent.putExtra("phone",phone.getText().toString().trim());
                intent.putExtra("code",code.getText().toString().trim());
                startActivity(intent);
            }else{
                showToast(event.getMessage());
            }

        } else if (event.getEventType().equals("SMS_CODE1")) {
            // Only a code-1 reply starts the countdown; the event's message is shown whether or
            // not it succeeded.
            if (event.getCode() == 1) {
                startCountDown();
            }
            showToast(event.getMessage());
        }
    }

    /**
     * 60,000 ms, which is one minute, counted down in 1000 ms ticks below.
     */
    private long countdownMillis = 1 * 60 * 1000;
    CountDownTimer countDownTimer;

    /**
     * The first call builds and starts the timer; later calls restart the same timer, and
     * CountDownTimer.start begins again from the full minute.
     */
    private void startCountDown(){
        getCode.setClickable(false);
        getCode.setBackgroundResource(R.mipmap.code_bg2);
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(countdownMillis, 1000){
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates: 59,400 ms left shows as 59 seconds.
                    int seconds = (int) (millisUntilFinished / 1000);
                    String second = String.format(ForgetPwdActivity.this
                            .getString(R.string.remain_second), seconds);
                    getCode.setText(second);
                }
                @Override
                public void onFinish() {
                    getCode.setText(ForgetPwdActivity.this.getString(R.string.get_register_code));
                    // Only onFinish makes the button clickable again, so no new code can be
                    // requested while the count runs.
                    getCode.setClickable(true);
                    getCode.setBackgroundResource(R.mipmap.code_bg1);
                }
            }.start();
        } else {
            countDownTimer.start();
        }
    }

    @OnClick({R.id.next, R.id.get_register_code})
    public  void  onClick(View v){
        switch (v.getId()){
            case R.id.next:
                attemptValidate();
                break;
            case R.id.get_register_code:
                String mobile = phone.getText().toString();
                if (StringUtils.isEmpty(mobile)) {
                    showToast("请输入11位手机号码");
                } else if (!PhoneValidator.isValid(mobile)) {
                    showToast("请输入11位正确的手机号码");
                } else {
                    String encryptMobile = AESEncryptUtils.encrypt(mobile);
                    showLoading();
                    // The phone is AES-encrypted by AESEncryptUtils before it is sent together
                    // with the fixed argument "2".
                    UserApi.sendSmsCodeOne(encryptMobile,"2");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further onTick and onFinish calls from touching getCode after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
