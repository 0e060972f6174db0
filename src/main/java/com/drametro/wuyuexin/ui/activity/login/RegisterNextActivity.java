/*
 * Runs the sign-up form: the user enters a phone number, asks for a code, types the code and the
 * password twice, and submits. Asking for a code first sends the number with the PHONE_OCCUPIED
 * tag. When that event returns code 1, the AES-encrypted number is sent for a code. A successful
 * SMS_CODE reply stores the server's code and locks the get-code button for 60 seconds.
 * attemptRegister validates every input locally before calling registerOne. A successful
 * USER_REGISTER_ONE event saves the user id and opens RegisterActivity.
 */
package com.drametro.wuyuexin.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.widget.TitleBar;

public class RegisterNextActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.register_phone)
    EditText phone;
    @BindView(R.id.register_code)
    EditText code;
    @BindView(R.id.register_pwd)
    EditText pwd;
    @BindView(R.id.register_pwd_agin)
    EditText pwd_agin;
    @BindView(R.id.get_register_code)
    TextView getCode;
    @BindView(R.id.register)
    View register;
    @BindView(R.id.register_agreement)
    TextView agreement;
    @BindView(R.id.cb_yanjing)
    CheckBox cb;

    /**
     * The timer is created on the first successful code reply and reused after that; it is
     * cancelled in onDestroy.
     */
    CountDownTimer countDownTimer;
    private long countdownMillis = 60 * 1000;//倒计时时间
    /**
     * The phone watcher in initView keeps this flag current. It gates only the get-code click;
     * attemptRegister validates the phone again on its own.
     */
    private boolean phoneValid = false;
    /**
     * Holds the code from the last successful SMS_CODE event. While it is empty, attemptRegister
     * reports that no code was requested before it checks the typed code.
     */
    private String serverCode="";
    /**
     * Holds the number the last code was requested for. If the phone field is edited after the
     * code is sent, registration reports a code error even when the code is right.
     */
    private String codePhone="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_next);
    }

    private void sendSmsCode() {
        // The phone field is read here, when the occupancy check has passed, not when the check
        // was sent.
        codePhone = phone.getText().toString();
        String cipher = AESEncryptUtils.encrypt(codePhone);
        showLoading();
        // The loading indicator is cleared by hideLoading at the top of onActivityReciveEvent,
        // which runs for every event type.
        UserApi.sendSmsCode(cipher, "2");
    }

    private void attemptRegister() {
        String pone = phone.getText().toString();
        String pcode = code.getText().toString();
        String ps = pwd.getText().toString();
        String ps_agin = pwd_agin.getText().toString();

        // Checks run in order and only the first failure is shown. For example, a valid phone with
        // no code requested reports the missing code even if the passwords differ.
        if (StringUtils.isEmpty(pone)) {
            showToast("请输入11位手机号码");
        } else if (!PhoneValidator.isMobileNumber(pone)) {
            showToast("请输入11位正确的手机号码");
        } else if (StringUtils.isEmpty(serverCode)) {
            showToast("请获取验证码");
        } else if (StringUtils.isEmpty(pcode)) {
            showToast("请输入验证码");
        } else if (!serverCode.equals(AESEncryptUtils.encrypt(pcode)) || !pone.equals(codePhone)) {
            showToast("验证码错误");
        } else if (ps.length() > 16 || ps.length() < 6) {
            showToast("请输入6-16位密码");
        } else if (StringUtils.isEmpty(ps_agin)) {
            showToast("请输入重复密码");
        } else if (ps_agin.length() > 16 || ps_agin.length() < 6) {
            showToast("请输入6-16位重复密码");
        } else if (!ps.equals(ps_agin)) {
            showToast(getString(R.string.pwd_not_same));
        } else {
            showLoading();
            UserApi.registerOne(ps,ps_agin,pone,pcode);
        }
    }

    @Override
    public void initView() {
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText(getString(R.string.register));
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
                // A valid number needs exactly 11 characters and PhoneValidator's approval. For
                // example, a 10-digit entry sets false before the validator is consulted.
                if (StringUtils.isEmpty(s.toString()) || StringUtils.length(s.toString()) != 11 || !PhoneValidator.isMobileNumber(s.toString())) {
                    phoneValid = false;
                } else {
                    phoneValid = true;
                }
            }
        });
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked hides the password and unchecked shows it as plain text; only the pwd
                // field is switched.
                if (isChecked) {
                    //选中，隐藏密码
                    pwd.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    //否则显示密码
                    pwd.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // After the input type changes, the cursor is moved to the end of the text so
                // typing continues after the existing characters.
                Editable etable = pwd.getText();
                Selection.setSelection(etable, etable.toString().length());
            }
        });
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        hideLoading();
        if (event.getEventType().equals("SMS_CODE")) {
            // On failure the server's message is still shown but no countdown starts, so get-code
            // stays clickable.
            if (event.getCode() == 1) {
                CodeBean codeBean = (CodeBean) event.getData();
                serverCode = codeBean.getCode();
                startCountDown();
            }
            showToast(event.getMessage());
        } else if (event.getEventType().equals("PHONE_OCCUPIED")) {
            if (event.getCode() == 1) {
               // Code 1 means the occupancy check passed, so the real code request follows; code 0
               // is reported as the number being taken.
               sendSmsCode();
            } else if (event.getCode() == 0) {
                showToast("该手机号已被占用");
            } else {
                showToast(event.getMessage());
            }
        } else if (event.getEventType().equals("USER_REGISTER_ONE")) {
            if (event.getCode() == 1) {
                // The id is saved under user_id in shared preferences before RegisterActivity
                // opens. This screen is not finished here.
                SharedPrefsUtils.put(this, "user_id", event.getUserid());
                Intent intent = new Intent();
                intent.setClass(this,RegisterActivity.class);
                startActivity(intent);
            } else {
                showToast(event.getMessage());
            }
        }
    }

    /**
     * 开始验证码倒计时
     */
    private void startCountDown() {
        // The button is disabled before the timer starts, so a tap cannot request another code
        // during the countdown.
        getCode.setClickable(false);
        getCode.setBackgroundResource(R.mipmap.code_bg2);
        if (countDownTimer == null) {
            // The timer ticks every second over countdownMillis. A later call takes the else
            // branch, and start restarts this same timer from the full 60 seconds.
            countDownTimer = new CountDownTimer(countdownMillis, 1000) {
                @Override
                public void onTick(long l) {
                    // Integer division truncates, so 59,980 ms remaining shows 59.
                    int value = (int) (l / 1000);
                    String btnRegisterTxt = String.format(getString(R.string.remain_second), value);
                    getCode.setText(btnRegisterTxt);
                }

                @Override
                public void onFinish() {
                    //倒计时结束之后，恢复状态
                    getCode.setText(getString(R.string.get_register_code));
                    getCode.setClickable(true);
                    getCode.setBackgroundResource(R.mipmap.code_bg1);

                }
            };
            countDownTimer.start();
        } else {
            countDownTimer.start();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks or onFinish from writing to getCode after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.get_register_code, R.id.register, R.id.register_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_register_code:
                String phone_str = phone.getText().toString();
                // Only a valid number sends a request; otherwise the toast tells an empty field
                // apart from a malformed one.
                if (phoneValid) {
                    UserApi.sendCustomSms(phone_str,"PHONE_OCCUPIED");
                } else if (StringUtils.isEmpty(phone_str)) {
                    showToast("请输入11位手机号码");
                } else {
                    showToast("请输入11位正确的手机号码");
                }
                break;
            case R.id.register:
                attemptRegister();
                break;
            case R.id.register_agreement:
                startActivity(new Intent(RegisterNextActivity.this, AgreementActivity.class));
                break;
            default:
                break;
        }
    }

}
