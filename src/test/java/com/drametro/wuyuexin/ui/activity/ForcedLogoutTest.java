/*
 * Makes the server issue a new access code by posting a second log-in for the same account
 * straight to the API, which leaves the app holding a stale one. MainActivity's next request then
 * gets the forced-logout reply and shows a dialog that back cannot dismiss. Its button clears the
 * log-in and the cached user, opens LoginActivity and finishes the main screen.
 */
package com.drametro.wuyuexin.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.drametro.wuyuexin.AppTestBase;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.Md5Utils;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A reply with flag -3 (signed in elsewhere) logs out from whatever screen is open. */
public class ForcedLogoutTest extends AppTestBase {

    @Test
    public void signedInElsewhereTheOpenScreenLogsOut() throws Exception {
        logIn();
        // Seeds a cached user so the test can check that the log-out removes it.
        SharedPrefsUtils.putObject(app(), "user_key", "cached user");
        // the same account logs in on another device, and the server hands out a new access code
        JSONObject params = new JSONObject();
        params.put("userid", PHONE);
        // The log-in API takes the password MD5-hashed.
        params.put("password", Md5Utils.md5(PASSWORD));
        post(server.baseUrl() + "/api/v1/login.html", params.toJSONString());

        MainActivity main = launch(MainActivity.class);
        AlertDialog[] dialog = new AlertDialog[1];
        // Scans every shown dialog and keeps the last AlertDialog that is still showing.
        waitFor("the log-out dialog", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && d.isShowing()) {
                    dialog[0] = (AlertDialog) d;
                }
            }
            return dialog[0] != null;
        });
        assertTrue(texts(dialog[0].getWindow().getDecorView()).contains("下线通知"));
        assertTrue(texts(dialog[0].getWindow().getDecorView()).contains("您的账号已在其他设备登录，请重新登录"));
        // A cancelable dialog would close on back; this one must stay open.
        dialog[0].onBackPressed();
        assertTrue("not cancelable", dialog[0].isShowing());

        click(dialog[0].getButton(DialogInterface.BUTTON_POSITIVE));
        waitForStarted(LoginActivity.class);
        assertFalse(LoginHelper.isLoggedIn(app()));
        assertFalse(SharedPrefsUtils.contains2(app(), "user_key"));
        assertTrue(main.isFinishing());
    }
}
