/*
 * Screen that confirms the user owns the currently bound phone number before opening
 * UpdateNewPhoneActivity. A text watcher keeps phoneValid current while the number is typed.
 * Tapping the code button, when the number is valid and matches the stored one, shows loading and
 * requests an SMS code through UserApi. The reply arrives as a CommonEvent, which stores the
 * returned code in serverCode and starts a 60-second countdown that disables the button.
 * Confirming re-runs the checks and compares the encrypted input with serverCode; only a match
 * opens the next screen.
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
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.UserApi;
import com.drametro.wuyuexin.tools.AESEncryptUtils;
import com.drametro.wuyuexin.tools.PhoneValidator;
import com.drametro.wuyuexin.tools.UserHelper;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.widget.TitleBar;

public class UpdatePhoneActivity extends BaseActivity {


    @BindView(R.id.title)
    TitleBar titleBar;

    @BindView(R.id.update_phone)
    EditText phone;

    @BindView(R.id.update_code)
    EditText codeText;

    @BindView(R.id.get_update_code)
    TextView getCode;

    @BindView(R.id.update_sure)
    View submit;

    /**
     * Total countdown length in milliseconds, 60,000, ticked once per second.
     */
    private long countdownMillis = 60 * 1000;

    CountDownTimer countDownTimer;

    /**
     * Set only by the text watcher; true when the input has 11 characters and passes
     * PhoneValidator.
     */
    private boolean phoneValid = false;

    /**
     * Empty until a successful code reply arrives; submit refuses to continue while it is empty.
     */
    private String serverCode = "";


    @Override
    public void initView() {
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText(getString(R.string.update_phone));
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Any length other than 11, including an empty field, leaves phoneValid false
                // without consulting the validator, because the checks short-circuit.
                if (!StringUtils.isEmpty(s.toString()) && StringUtils.length(s.toString()) == 11 && PhoneValidator.isMobileNumber(s.toString())) {
                    phoneValid = true;
                } else {
                    phoneValid = false;
                }

            }
        });
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        // Loading is hidden for every received event, not only the code reply.
        hideLoading();

        if (event.getEventType().equals("SMS_CODE2")) {
            // The countdown starts only on code 1, but the event message is shown as a toast on
            // success and failure alike.
            if (event.getCode() == 1) {
                serverCode = ((CodeBean) event.getData()).getCode();
                startCountdown();
            }
            showToast(event.getMessage());
        }
    }

    @OnClick({R.id.get_update_code, R.id.update_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_update_code:
                if (phoneValid) {
                    // A code is requested only for the number already bound to this user, as
                    // returned by UserHelper.
                    if (!UserHelper.getTelephone(this).equals(phone.getText().toString())) {
                        showToast("请输入现有手机号码");
                    } else {
                        sendSmsCode();
                    }
                } else {
                    if (StringUtils.isEmpty(phone.getText().toString())) {
                        showToast("请输入11位手机号码");
                    } else {
                        showToast("请输入11位正确的手机号码");
                    }
                }
                break;
            case R.id.update_sure:
                String phoneNumb = phone.getText().toString();
                String code = codeText.getText().toString();

                // Checks run in this order and stop at the first failure: empty number, invalid
                // number, number other than the bound one, no code received yet, empty code input,
                // then code mismatch.
                if (StringUtils.isEmpty(phoneNumb)) {
                    showToast("请输入11位手机号码");
                    return;
                }
                if (!PhoneValidator.isMobileNumber(phoneNumb)) {
                    showToast("请输入11位正确的手机号码");
                    return;
                }

                if(!UserHelper.getTelephone(this).equals(phoneNumb)){
                    showToast("请输入已绑定的手机号码");
                    return;
                }

                if (StringUtils.isEmpty(serverCode)) {
                    showToast("请获取验证码");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                // The received code is stored encrypted, so the input is encrypted before comparing
                String codeTxt = AESEncryptUtils.encrypt(code);
                if (!serverCode.equals(codeTxt)) {
                    showToast("验证码错误");
                    return;
                }
                startActivity(new Intent(UpdatePhoneActivity.this, UpdateNewPhoneActivity.class));
                break;
        }
    }

    private void sendSmsCode() {
        String phoneNumb = phone.getText().toString();

        showLoading();
        // The number is encrypted before it is sent; the result comes back later as a CommonEvent,
        // not from this call.
        UserApi.sendSmsCodeTwo(AESEncryptUtils.encrypt(phoneNumb), "2");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops the timer from ticking and touching getCode after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    private void startCountdown() {
        getCode.setClickable(false);
        getCode.setBackgroundResource(R.mipmap.code_bg2);

        if (countDownTimer == null) {
            // The timer is built once and reused; calling start again restarts the full 60
            // seconds.
            countDownTimer = new CountDownTimer(countdownMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, rounded down by integer division: with 45,300 ms left
                    // the label shows 45.
                    int second = (int) (millisUntilFinished / 1000);
                    String countdown = String.format(getString(R.string.remain_second), second);
                    getCode.setText(countdown);
                }

                @Override
                public void onFinish() {
                    // Restores the button label, clickability and background so another code can
                    // be requested.
                    getCode.setText(getString(R.string.get_register_code));
                    getCode.setClickable(true);
                    getCode.setBackgroundResource(R.mipmap.code_bg1);
                }
            }.start();
        } else {
            countDownTimer.start();
        }

    }
}
