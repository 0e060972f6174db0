/*
 * Walks the password reset from the first screen, where name, phone and SMS code are checked by
 * the server, to the second, where the new password is typed twice. The code is read back from the
 * test server with smsCode. A final log-in proves the old password no longer works and the new one
 * does.
 */
package com.drametro.wuyuexin.ui.activity.login;

import static com.drametro.wuyuexin.ui.activity.login.RegisterTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.drametro.wuyuexin.AppTestBase;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The forgotten password: name, phone and SMS code checked by the server, then the new password twice. */
public class ForgetPwdTest extends AppTestBase {

    @Test
    public void theResetPasswordReplacesTheOldOne() {
        ForgetPwdActivity forget = launch(ForgetPwdActivity.class);
        TextView getCode = (TextView) forget.findViewById(R.id.get_register_code);
        type(forget, R.id.register_name, "张三");
        type(forget, R.id.register_phone, PHONE);
        click(getCode);
        waitForToast("验证码已发送，请注意查收");
        // Either count is accepted, as the countdown may already have ticked once when the label
        // is read.
        assertTrue(getCode.getText().toString().matches("(59|60)秒后重新获取"));
        type(forget, R.id.register_code, server.smsCode(PHONE));
        click(forget.findViewById(R.id.next));
        Intent next = waitForStarted(SettingPwdActivity.class);
        assertEquals(PHONE, next.getStringExtra("phone"));

        SettingPwdActivity setting = launch(SettingPwdActivity.class, next);
        type(setting, R.id.register_pwd, "newpass1");
        type(setting, R.id.register_pwd_agin, "newpass2");
        click(setting.findViewById(R.id.sure));
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        // loadingDialog stays null, showing the mismatch was caught on the device before any
        // request.
        assertNull("nothing sent", setting.loadingDialog);
        type(setting, R.id.register_pwd_agin, "newpass1");
        click(setting.findViewById(R.id.sure));
        waitForToast("重置密码成功");
        waitForStarted(LoginActivity.class);
        // A successful reset starts the log-in screen and also finishes the first reset screen.
        assertTrue(forget.isFinishing());

        LoginActivity login = launch(LoginActivity.class);
        LoginTest.logInAt(login, PHONE, PASSWORD);
        waitForToast("用户名或密码错误");
        LoginTest.logInAt(login, PHONE, "newpass1");
        waitForStarted(MainActivity.class);
    }

    @Test
    public void theServerRefusesAnotherNameOrAWrongCode() {
        ForgetPwdActivity forget = launch(ForgetPwdActivity.class);
        type(forget, R.id.register_name, "李四");
        type(forget, R.id.register_phone, PHONE);
        click(forget.findViewById(R.id.get_register_code));
        waitForToast("验证码已发送，请注意查收");
        String code = server.smsCode(PHONE);
        type(forget, R.id.register_code, code);
        click(forget.findViewById(R.id.next));
        // The name 李四 does not match PHONE in the server's data, so even the valid code is
        // refused.
        waitForToast("姓名与手机号不匹配");

        type(forget, R.id.register_name, "张三");
        // Picks a code sure to differ from the real one: "000001" if the server sent "000000",
        // otherwise "000000".
        type(forget, R.id.register_code, code.equals("000000") ? "000001" : "000000");
        click(forget.findViewById(R.id.next));
        waitForToast("验证码错误或已过期");
    }
}
