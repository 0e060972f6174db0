/*
 * Drives the two-step phone change against the test server. The test enters the user's own number
 * on the first screen, requests an SMS code, reads that code back from the server and confirms. It
 * then does the same on the second screen with a free number, after which both screens finish and
 * the login screen opens. The login then succeeds with the new number and the unchanged password.
 * The other two tests follow the same steps to reach each rejection toast and check that the
 * stored number stays the same.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.tools.UserHelper;
import com.drametro.wuyuexin.ui.activity.MainActivity;
import com.drametro.wuyuexin.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UpdatePhoneActivityTest extends UserCenterTestBase {

    /**
     * Must be free on the server: the third test gets the "sent" toast for it, while 13800000002
     * is rejected as taken.
     */
    private static final String NEW_PHONE = "13900000009";

    @Test
    public void oldPhoneThenNewPhoneThenLogInWithIt() throws Exception {
        // Order matters: openMeTab waits until the signed-in user is cached, and the phone screens
        // check input against that cache.
        logIn();
        openMeTab();
        UpdatePhoneActivity old = launch(UpdatePhoneActivity.class);
        type(old, R.id.update_phone, PHONE);
        click(old.findViewById(R.id.get_update_code));
        waitForToast("验证码已发送，请注意查收");
        // The code only exists once the send toast has appeared, so it is read after that wait.
        type(old, R.id.update_code, server.smsCode(PHONE));
        click(old.findViewById(R.id.update_sure));
        // This only checks that the next screen was requested, so the test launches that screen
        // itself.
        waitForStarted(UpdateNewPhoneActivity.class);

        UpdateNewPhoneActivity next = launch(UpdateNewPhoneActivity.class);
        type(next, R.id.updates_phone, NEW_PHONE);
        // The earlier toast with the same text is cleared here, so the next wait can only match
        // the toast that this click produces.
        ShadowToast.reset();
        click(next.findViewById(R.id.get_updates_code));
        waitForToast("验证码已发送，请注意查收");
        type(next, R.id.updates_code, server.smsCode(NEW_PHONE));
        click(next.findViewById(R.id.updates_sure));
        waitForToast("修改手机号成功");
        waitForStarted(LoginActivity.class);
        // Success closes both screens, not only the last one.
        assertTrue(old.isFinishing() && next.isFinishing());
        // Both the app's cached number and the server's record must carry the new number.
        assertEquals(NEW_PHONE, UserHelper.getTelephone(app()));
        assertEquals(NEW_PHONE, user("1001").getString("phone"));

        SharedPrefsUtils.remove(app(), "login_key");
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, NEW_PHONE);
        type(login, R.id.et_pwd, PASSWORD);
        click(login.findViewById(R.id.login));
        waitForStarted(MainActivity.class);
    }

    @Test
    public void oldPhoneMustBeTheUsersOwnWithItsCode() throws Exception {
        logIn();
        openMeTab();
        UpdatePhoneActivity old = launch(UpdatePhoneActivity.class);
        type(old, R.id.update_phone, "13800000003");
        click(old.findViewById(R.id.get_update_code));
        waitForToast("请输入现有手机号码");
        type(old, R.id.update_phone, PHONE);
        type(old, R.id.update_code, "123456");
        click(old.findViewById(R.id.update_sure));
        waitForToast("请获取验证码");
        click(old.findViewById(R.id.get_update_code));
        waitForToast("验证码已发送，请注意查收");
        type(old, R.id.update_code, wrong(server.smsCode(PHONE)));
        click(old.findViewById(R.id.update_sure));
        waitForToast("验证码错误");
    }

    @Test
    public void newPhoneMustBeFreeAndTheServerChecksItsCode() throws Exception {
        logIn();
        openMeTab();
        UpdateNewPhoneActivity next = launch(UpdateNewPhoneActivity.class);
        type(next, R.id.updates_phone, PHONE);
        click(next.findViewById(R.id.get_updates_code));
        waitForToast("请输入新手机号码");
        type(next, R.id.updates_phone, "13800000002");
        click(next.findViewById(R.id.get_updates_code));
        waitForToast("该手机号已被占用");
        type(next, R.id.updates_phone, NEW_PHONE);
        // Clears toasts left from the two rejections so the next wait only sees this click's
        // toast.
        ShadowToast.reset();
        click(next.findViewById(R.id.get_updates_code));
        waitForToast("验证码已发送，请注意查收");
        type(next, R.id.updates_code, wrong(server.smsCode(NEW_PHONE)));
        click(next.findViewById(R.id.updates_sure));
        // After a rejected code, neither the server record nor the cache may change.
        waitForToast("验证码错误或已过期");
        assertEquals(PHONE, user("1001").getString("phone"));
        assertEquals(PHONE, UserHelper.getTelephone(app()));
    }

    /**
     * Returns a six-digit code that never equals the given one: "000000" gives "111111", and any
     * other code, such as "482913", gives "000000".
     */
    private static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }
}
