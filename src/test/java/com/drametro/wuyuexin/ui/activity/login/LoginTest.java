/*
 * Tests the log-in screen against the test server: a successful log-in and what it stores, the
 * checks made before anything is sent, the server's refusals, and a push payload delivered while
 * the screen is open. logInAt types a phone and password and presses the log-in button; the
 * registration and reset tests reuse it.
 */
package com.drametro.wuyuexin.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.drametro.wuyuexin.AppTestBase;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.Md5Utils;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.MainActivity;
import com.drametro.wuyuexin.ui.activity.interaction.InteractionDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class LoginTest extends AppTestBase {

    @Test
    public void theStudentLogsInAndTheAccountIsStored() {
        LoginActivity login = launch(LoginActivity.class);
        logInAt(login, PHONE, PASSWORD);
        waitForStarted(MainActivity.class);
        assertTrue(login.isFinishing());
        // The stored account yields user id 1001 and an app URL of the server's base URL followed
        // by /app/.
        assertEquals("1001", LoginHelper.getUserId(app()));
        assertEquals(server.baseUrl() + "/app/", LoginHelper.getAppUrl(app()));
        assertEquals("1001", SharedPrefsUtils.get(app(), "user_id", ""));
        assertEquals(PHONE, SharedPrefsUtils.get(app(), "user_name", ""));
        // The password is stored as its MD5 hash, compared here with Md5Utils.md5 of the plain
        // one.
        assertEquals(Md5Utils.md5(PASSWORD), SharedPrefsUtils.get(app(), "user_pwd", ""));
        // login_time holds the log-in moment in milliseconds and must lie within the last minute.
        assertTrue(System.currentTimeMillis() - (long) SharedPrefsUtils.get(app(), "login_time", 0L) < 60000);
    }

    @Test
    public void thePhoneAndPasswordAreCheckedOnTheDevice() {
        LoginActivity login = launch(LoginActivity.class);
        // Each row is phone, password, expected toast: empty phone, ten digits, eleven digits
        // starting with 12, empty password, five-character password.
        String[][] cases = {{"", PASSWORD, "请输入11位手机码"}, {"1380000000", PASSWORD, "请输入11位正确的手机号码"},
                {"12800000001", PASSWORD, "请输入11位正确的手机号码"}, {PHONE, "", "请输入密码"},
                {PHONE, "12345", "请输入6-16位密码"}};
        for (String[] c : cases) {
            logInAt(login, c[0], c[1]);
            // The failure message names the failing case as phone/password.
            assertEquals(c[0] + "/" + c[1], c[2], ShadowToast.getTextOfLatestToast());
        }
        // loadingDialog stays null through all five cases, so each was refused before any request.
        assertNull("nothing sent", login.loadingDialog);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity login = launch(LoginActivity.class);
        logInAt(login, PHONE, "654321");
        waitForToast("用户名或密码错误");
        assertFalse(LoginHelper.isLoggedIn(app()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void anUnfinishedAccountGoesToTheRegistrationAndATeacherIsRefused() {
        LoginActivity login = launch(LoginActivity.class);
        // This account is unfinished: the reply starts registration and stores user id 1004, yet
        // the app does not count as logged in.
        logInAt(login, "13800000004", PASSWORD);
        waitForStarted(RegisterActivity.class);
        assertEquals("1004", SharedPrefsUtils.get(app(), "user_id", ""));
        assertFalse(LoginHelper.isLoggedIn(app()));

        // This account is refused with a generic failure toast and leaves the app logged out.
        logInAt(login, "13800000002", PASSWORD);
        waitForToast("登录失败！");
        assertFalse(LoginHelper.isLoggedIn(app()));
    }

    @Test
    public void aPushDeliveredToTheLogInOpensItsTargetAfterIt() {
        LoginActivity login = launch(LoginActivity.class);
        // the push receiver hands a payload to the log-in screen on top
        login.onNewIntent(new Intent(app(), LoginActivity.class)
                .putExtra("notice_data", "{\"type\":\"2\",\"loadtype\":\"1\",\"tid\":\"5\"}"));
        logInAt(login, PHONE, PASSWORD);
        // Keyed by class name, the map gathers every queued start. Each poll drains the queue, and
        // the wait ends once two distinct screens have started.
        Map<String, Intent> stack = new HashMap<>();
        waitFor("the main screen and the notice", () -> {
            Intent next;
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                stack.put(next.getComponent().getClassName(), next);
            }
            return stack.size() == 2;
        });
        Intent detail = stack.get(InteractionDetailActivity.class.getName());
        assertEquals("作业", detail.getStringExtra("title"));
        assertEquals("5", detail.getStringExtra("tid"));
        // The payload's loadtype reaches the main screen as load_type, and its type "2" opens the
        // detail screen with the homework title and tid 5.
        assertEquals("1", stack.get(MainActivity.class.getName()).getStringExtra("load_type"));
    }

    @Test
    public void aPushOfNoKnownKindStillOpensTheMainScreen() {
        LoginActivity login = launch(LoginActivity.class);
        // Type "9" matches no kind of post, yet logging in still starts the main screen.
        login.onNewIntent(new Intent(app(), LoginActivity.class).putExtra("notice_data", "{\"type\":\"9\"}"));
        logInAt(login, PHONE, PASSWORD);
        waitForStarted(MainActivity.class);
    }

    public static void logInAt(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        click(login.findViewById(R.id.login));
    }
}
