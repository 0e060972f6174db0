/*
 * Tests registration against the test server. Step 1 sends an SMS code to a phone and sets a
 * password. Step 2 takes a name and a place chosen on six levels of an address picker. Step 3
 * offers matching student accounts to bind. Codes are read back with server.smsCode, and results
 * are checked in the server's users array through user. The picker helpers poll the dialog's views
 * until the server's reply has filled the wanted page, then tap the row whose texts contain the
 * wanted name.
 */
package com.drametro.wuyuexin.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drametro.wuyuexin.AppTestBase;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.MainActivity;
import com.drametro.wuyuexin.widget.ExitDialog;
import com.drametro.wuyuexin.widget.adressdialog.AddressPickerDialog;
import com.drametro.wuyuexin.widget.adressdialog.AreaAdapter;
import com.drametro.wuyuexin.widget.adressdialog.CityAdapter;
import com.drametro.wuyuexin.widget.adressdialog.ClassAdapter;
import com.drametro.wuyuexin.widget.adressdialog.GradeAdapter;
import com.drametro.wuyuexin.widget.adressdialog.ProvinceAdapter;
import com.drametro.wuyuexin.widget.adressdialog.SchoolAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** Registration: step 1 (phone, SMS code, password), step 2 (name, area), step 3 (bind), the agreement. */
public class RegisterTest extends AppTestBase {

    /**
     * A phone the server does not know yet, unlike PHONE, which it reports as taken.
     */
    private static final String NEW_PHONE = "13900000009";
    /**
     * One adapter class per picker page, in the order pickArea taps them: province, city, area,
     * school, grade, class.
     */
    private static final Class<?>[] LEVELS = {ProvinceAdapter.class, CityAdapter.class, AreaAdapter.class,
            SchoolAdapter.class, GradeAdapter.class, ClassAdapter.class};

    @Test
    public void aNewUserRegistersPicksTheClassAndLogsIn() throws Exception {
        RegisterNextActivity step1 = launch(RegisterNextActivity.class);
        TextView getCode = (TextView) step1.findViewById(R.id.get_register_code);
        type(step1, R.id.register_phone, NEW_PHONE);
        click(getCode);
        waitForToast("验证码已发送，请注意查收");
        // Either count is accepted, as the countdown may have ticked once already.
        assertTrue(getCode.getText().toString().matches("(59|60)秒后重新获取"));
        // Advancing the main looper's clock by 60 seconds runs the countdown out and restores the
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", getCode.getText().toString());
        type(step1, R.id.register_code, server.smsCode(NEW_PHONE));
        type(step1, R.id.register_pwd, "abc12345");
        type(step1, R.id.register_pwd_agin, "abc12345");
        click(step1.findViewById(R.id.register));
        waitForStarted(RegisterActivity.class);
        // Step 1 stored the new user's id; it is used below to find the account in the server's
        // data.
        String userId = (String) SharedPrefsUtils.get(app(), "user_id", "");

        RegisterActivity step2 = launch(RegisterActivity.class);
        type(step2, R.id.register_name, "赵六");
        pickArea(step2, "北京市", "北京市", "西城区", "实验中学", "九年级", "3班");
        assertEquals("北京市北京市西城区实验中学九年级3班",
                ((TextView) step2.findViewById(R.id.register_adress_code)).getText().toString());
        click(step2.findViewById(R.id.register));
        waitForToast("注册成功");
        waitForStarted(LoginActivity.class);
        // Finishing registration starts the log-in screen and also finishes the step 1 screen.
        assertTrue(step1.isFinishing());
        // The server stores the picked place as one id per level, joined by underscores.
        assertEquals("11_1101_110102_s3_s3g9_s3g9c3", user(userId).getString("area"));

        LoginActivity login = launch(LoginActivity.class);
        LoginTest.logInAt(login, NEW_PHONE, "abc12345");
        waitForStarted(MainActivity.class);
    }

    @Test
    public void stepOneRefusesAnOccupiedPhoneAWrongCodeAndUnequalPasswords() {
        RegisterNextActivity step1 = launch(RegisterNextActivity.class);
        type(step1, R.id.register_phone, PHONE);
        click(step1.findViewById(R.id.get_register_code));
        // PHONE belongs to an existing account, so no code is sent for it.
        waitForToast("该手机号已被占用");

        type(step1, R.id.register_phone, NEW_PHONE);
        click(step1.findViewById(R.id.get_register_code));
        waitForToast("验证码已发送，请注意查收");
        String code = server.smsCode(NEW_PHONE);
        // A code sure to differ from the real one: "000001" if the real one is "000000", otherwise
        // "000000".
        type(step1, R.id.register_code, code.equals("000000") ? "000001" : "000000");
        type(step1, R.id.register_pwd, "abc12345");
        type(step1, R.id.register_pwd_agin, "abc12346");
        click(step1.findViewById(R.id.register));
        // The passwords differ too, yet the code error is shown, so the code is checked before the
        // passwords are compared.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(step1, R.id.register_code, code);
        // the code holds only for the phone it was sent to
        type(step1, R.id.register_phone, "13900000008");
        click(step1.findViewById(R.id.register));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(step1, R.id.register_phone, NEW_PHONE);
        click(step1.findViewById(R.id.register));
        // With phone and code matching, the unequal passwords are finally reported.
        assertEquals(step1.getString(R.string.pwd_not_same), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMatchingStudentIsOfferedAndBound() throws Exception {
        // the log-in sent the unfinished account here (flag 2)
        SharedPrefsUtils.put(app(), "user_id", "1004");
        RegisterActivity step2 = launch(RegisterActivity.class);
        type(step2, R.id.register_name, "李四");
        click(step2.findViewById(R.id.register));
        // Registering before a place is picked is refused on the device.
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        pickArea(step2, "北京市", "北京市", "东城区", "第一中学", "八年级", "1班");
        // opened again, the picker shows the last pick; another class replaces it
        Dialog picker = openPicker(step2);
        assertTrue(texts(picker.getWindow().getDecorView()).containsAll(Arrays.asList("第一中学", "八年级", "1班")));
        // Tapping another class on the last page replaces the earlier pick and closes the picker.
        tap(picker, ClassAdapter.class, "2班");
        assertFalse(picker.isShowing());
        assertEquals("北京市北京市东城区第一中学八年级2班",
                ((TextView) step2.findViewById(R.id.register_adress_code)).getText().toString());
        click(step2.findViewById(R.id.register));
        // With this name and place, the server's reply is shown as a popup listing the accounts
        // that can be bound.
        waitFor("the accounts to bind", () -> shadowOf(app()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        RecyclerView rows = (RecyclerView) popup.getContentView().findViewById(R.id.home_review);
        waitFor("the rows", () -> rows.getChildCount() == 1);
        assertTrue(texts(rows).contains("20180801002"));
        // Choosing the only row closes the popup and asks for confirmation in an ExitDialog.
        click(rows.getChildAt(0));
        assertFalse(popup.isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ExitDialog);
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("您确定要绑定吗？"));
        click(confirm.findViewById(R.id.dialog_sure));
        waitForToast("绑定成功");
        waitForStarted(LoginActivity.class);
        // The server records the binding as the first entry of the account's bindings, pointing at
        // student 2002.
        assertEquals("2002", user("1004").getJSONArray("bindings").getJSONObject(0).getString("student"));
    }

    @Test
    public void theAgreementOpensFromStepOne() {
        RegisterNextActivity step1 = launch(RegisterNextActivity.class);
        click(step1.findViewById(R.id.register_agreement));
        AgreementActivity agreement = launch(AgreementActivity.class, waitForStarted(AgreementActivity.class));
        WebView page = (WebView) agreement.findViewById(R.id.agreement_webview);
        // The agreement arrives later, so the wait ends when the WebView has been given data
        // through loadDataWithBaseURL.
        waitFor("the agreement", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("用户服务协议"));
    }

    // ---------------------------------------------------------------------------------------

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private JSONObject user(String userId) {
        synchronized (server.state()) {
            for (Object u : server.state().getJSONArray("users")) {
                // Linear search of the server's users under its lock; an unknown id ends in an
                // AssertionError rather than null.
                if (userId.equals(((JSONObject) u).getString("userid"))) {
                    return (JSONObject) u;
                }
            }
        }
        throw new AssertionError("no user " + userId);
    }

    /** Opens the area picker once the provinces are in, and taps one row on each of its six pages. */
    private void pickArea(RegisterActivity step2, String... names) throws Exception {
        // addressDialog is read by reflection; the wait below treats it being set as the sign that
        // the provinces have arrived.
        Field dialog = RegisterActivity.class.getDeclaredField("addressDialog");
        dialog.setAccessible(true);
        waitFor("the provinces", () -> dialog.get(step2) != null);
        Dialog picker = openPicker(step2);
        // names must hold at least six entries, one per level, or the loop throws an index error.
        for (int i = 0; i < 6; i++) {
            tap(picker, LEVELS[i], names[i]);
        }
    }

    private static Dialog openPicker(RegisterActivity step2) {
        // Each click on the address row shows the picker again; the newest dialog must be a
        // showing AddressPickerDialog.
        click(step2.findViewById(R.id.ll_adress));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof AddressPickerDialog);
        assertTrue(picker.isShowing());
        return picker;
    }

    /** Taps the row of that name on the page of that level, once the server has filled it. */
    private static void tap(Dialog picker, Class<?> level, String name) {
        // A one-element array carries the found row out of the lambda, which can only capture
        // effectively final variables.
        View[] row = new View[1];
        // The lookup is retried until the server has filled that level's page with a row of that
        // name.
        waitFor(name, () -> (row[0] = row(picker.getWindow().getDecorView(), level, name)) != null);
        click(row[0]);
    }

    private static View row(View view, Class<?> level, String name) {
        // Only rows the RecyclerView currently holds as children are searched, so a row scrolled
        // out of view is not found.
        if (view instanceof RecyclerView && level.isInstance(((RecyclerView) view).getAdapter())) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                View child = ((RecyclerView) view).getChildAt(i);
                if (texts(child).contains(name)) {
                    return child;
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), level, name);
                if (found != null) {
                    return found;
                }
            }
        }
        // null tells tap to keep waiting.
        return null;
    }
}
