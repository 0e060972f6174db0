/*
 * Drives SplashActivity under different stored preferences and fake-server states. Each test
 * checks the next screen it opens with nextStart, and where it matters, assertNothingElseOpens
 * checks that nothing follows. The preferences "isFirstIn" and "app_code" decide whether the guide
 * shows, and "login_time" decides between the main screen, the log-in screen and a fresh automatic
 * log-in. The server's "launch_ad" entry decides whether a countdown ad appears. notFirstRun, noAd
 * and setUser prepare that state before the launch.
 */
package com.drametro.wuyuexin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drametro.wuyuexin.AppTestBase;
import com.drametro.wuyuexin.MyApplication;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.constant.ConstantKey;
import com.drametro.wuyuexin.model.LoginBean;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.login.LoginActivity;
import com.drametro.wuyuexin.ui.activity.login.LoginTest;
import com.drametro.wuyuexin.ui.activity.login.RegisterActivity;
import com.drametro.wuyuexin.ui.activity.main.CommWebActivity;
import com.drametro.wuyuexin.ui.activity.usercenter.SysNewsActivity;
import com.drametro.wuyuexin.ui.activity.usercenter.SysNewsDetailActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The start: SplashActivity's permission request, launch ad and route; the guide; the launch ad's page. */
public class StartTest extends AppTestBase {

    /**
     * One hour in milliseconds, for back-dating "login_time".
     */
    private static final long HOUR = 3600 * 1000L;

    @Test
    public void firstStartShowsTheGuideOnceThenTheLogIn() {
        // Confirms that the app's own Application class, and so its setup, is in use.
        assertTrue(app() instanceof MyApplication);
        noAd();
        SplashActivity splash = launch(SplashActivity.class);
        // With nothing stored yet, the start routes to the guide and closes.
        assertEquals(LeadActivity.class.getName(), nextStart().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        LeadActivity lead = launch(LeadActivity.class);
        ViewPager pager = (ViewPager) lead.findViewById(R.id.lead_viewpager);
        View start = lead.findViewById(R.id.lead_start);
        // The guide has three pages, and the start button stays hidden until the last.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, start.getVisibility());
        // Index 2 is the last page; idle lets the page change reveal the button.
        pager.setCurrentItem(2);
        idle();
        click(start);
        Intent toLogIn = nextStart();
        assertEquals(LoginActivity.class.getName(), toLogIn.getComponent().getClassName());
        assertTrue(lead.isFinishing());
        assertNothingElseOpens();

        // the log-in that follows answers alone: a wrong password gives one message, the right one opens one main screen
        LoginActivity login = launch(LoginActivity.class, toLogIn);
        ShadowToast.reset();
        LoginTest.logInAt(login, PHONE, "654321");
        waitFor("the message", () -> ShadowToast.shownToastCount() > 0);
        assertNothingElseOpens();
        // One wrong password gives exactly one toast, not repeated ones.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        LoginTest.logInAt(login, PHONE, PASSWORD);
        assertEquals(MainActivity.class.getName(), nextStart().getComponent().getClassName());
        assertNothingElseOpens();

        // the next start skips the guide
        launch(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), nextStart().getComponent().getClassName());
    }

    @Test
    public void broughtToFrontTheStartClosesAtOnce() {
        // A launch that only brings the task to the front finishes at once without routing
        // anywhere.
        SplashActivity splash = launch(SplashActivity.class,
                new Intent(app(), SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
        assertTrue(splash.isFinishing());
        assertNothingElseOpens();
    }

    @Test
    public void aNewVersionShowsTheGuideAgain() {
        // "isFirstIn" is false, but an "app_code" of "0" differs from the installed version code,
        // so the guide shows again.
        SharedPrefsUtils.put(app(), "isFirstIn", false);
        SharedPrefsUtils.put(app(), "app_code", "0");
        noAd();
        launch(SplashActivity.class);
        assertEquals(LeadActivity.class.getName(), nextStart().getComponent().getClassName());
    }

    @Test
    public void theLaunchAdCountsDownAndTheSkipOpensTheGuideOnce() {
        // With the permissions already granted no request interrupts, and without noAd the
        // server's launch ad is served.
        shadowOf(app()).grantPermissions(ConstantKey.REQUEST_PERMISSION);
        SplashActivity splash = launch(SplashActivity.class);
        TextView time = (TextView) splash.findViewById(R.id.time_text);
        waitFor("the launch ad", () -> time.getVisibility() == View.VISIBLE);
        final String shown = time.getText().toString();
        // from just after a tick, the next one is a second away (a later ad reply restarts it at 6)
        waitFor("a tick", () -> !shown.equals(time.getText().toString()));
        // Pulls the digit out of the label; "跳过5s" gives 5.
        int seconds = Integer.parseInt(time.getText().toString().replaceAll("跳过(\\d)s", "$1"));
        // The count depends on how soon the ad reply arrived, so any of 4 to 6 is accepted.
        assertTrue(seconds >= 4 && seconds <= 6);
        // One second on the fake clock must drop the label by one, for example from "跳过5s" to
        // "跳过4s".
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("跳过" + (seconds - 1) + "s", time.getText().toString());
        assertTrue(splash.findViewById(R.id.launch_image).isClickable());
        // Tapping the countdown skips the ad; on a first run it leads to the guide.
        click(time);
        assertEquals(LeadActivity.class.getName(), nextStart().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNothingElseOpens();
    }

    @Test
    public void whenTheCountdownRunsOutTheStartGivesWayToTheGuide() {
        SplashActivity splash = launch(SplashActivity.class);
        waitFor("the launch ad", () -> splash.findViewById(R.id.time_text).getVisibility() == View.VISIBLE);
        // Seven fake seconds are more than the countdown's six, so it runs out.
        shadowOf(Looper.getMainLooper()).idleFor(7, TimeUnit.SECONDS);
        assertEquals(LeadActivity.class.getName(), nextStart().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutAnAdTheStartWaitsThenPassesThePushToTheLogIn() {
        notFirstRun();
        noAd();
        String push = "{\"type\":\"4\",\"tid\":\"1\"}";
        // Read from the Robolectric clock, the same clock the start's wait runs on.
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = launch(SplashActivity.class,
                new Intent(app(), SplashActivity.class).putExtra("notice_data", push));
        // the permissions denied: the app goes on all the same
        String[] permissions = ConstantKey.REQUEST_PERMISSION;
        int[] denied = new int[permissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Calls the permission callback directly with every permission denied.
        splash.onRequestPermissionsResult(4, permissions, denied);
        Intent login = nextStart();
        // Without an ad, the start holds for at least 1.5 s of clock time before routing.
        assertTrue(SystemClock.uptimeMillis() - start >= 1500);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The push payload reaches LoginActivity unchanged.
        assertEquals(push, login.getStringExtra("notice_data"));
        assertTrue(splash.isFinishing());
        assertNothingElseOpens();
    }

    @Test
    public void aRecentLogInOpensTheMainScreenAndAWeekOldOneTheLogIn() throws Exception {
        notFirstRun();
        noAd();
        logIn();
        // A log-in two hours old opens the main screen.
        SharedPrefsUtils.put(app(), "login_time", System.currentTimeMillis() - 2 * HOUR);
        launch(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), nextStart().getComponent().getClassName());

        // One eight days old opens the log-in screen instead.
        SharedPrefsUtils.put(app(), "login_time", System.currentTimeMillis() - 8 * 24 * HOUR);
        launch(SplashActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStart().getComponent().getClassName());
    }

    @Test
    public void afterSomeHoursTheStoredAccountLogsInAgain() throws Exception {
        notFirstRun();
        noAd();
        String oldCode = logIn().getAccess_code();
        // Three hours back is old enough for the start to log in again with the stored account:
        // the access code changes and "login_time" moves forward.
        long old = System.currentTimeMillis() - 3 * HOUR;
        SharedPrefsUtils.put(app(), "login_time", old);
        launch(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), nextStart().getComponent().getClassName());
        assertNotEquals(oldCode, LoginHelper.getAccessCode(app()));
        assertTrue((long) SharedPrefsUtils.get(app(), "login_time", 0L) > old);

        // the password changed meanwhile: the log-in screen
        SharedPrefsUtils.put(app(), "login_time", old);
        // Changing the server's password for this phone makes the automatic log-in fail.
        setUser("13800000001", "password", "654321");
        launch(SplashActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStart().getComponent().getClassName());
        assertEquals("自动登录失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnfinishedAccountLogsInAgainIntoTheRegistration() throws Exception {
        notFirstRun();
        noAd();
        LoginBean bean = logIn();
        SharedPrefsUtils.put(app(), "login_time", System.currentTimeMillis() - 3 * HOUR);
        // An empty "area" on the server's user makes the repeated log-in route to registration,
        // while the user id is still stored.
        setUser("13800000001", "area", "");
        launch(SplashActivity.class);
        assertEquals(RegisterActivity.class.getName(), nextStart().getComponent().getClassName());
        assertEquals(bean.getUserid(), SharedPrefsUtils.get(app(), "user_id", ""));
    }

    @Test
    public void aPushPayloadOpensItsTargetOverTheMainScreen() throws Exception {
        notFirstRun();
        noAd();
        logIn();
        SplashActivity splash = launch(SplashActivity.class, new Intent(app(), SplashActivity.class)
                .putExtra("notice_data", "{\"type\":\"4\",\"tid\":\"7\"}"));
        // one stack: the main screen on its user tab, the message list, the message
        Map<String, Intent> stack = new HashMap<>();
        // Collects three starts keyed by class name, so their order does not matter.
        for (int i = 0; i < 3; i++) {
            Intent next = nextStart();
            stack.put(next.getComponent().getClassName(), next);
        }
        // A type "4" payload opens the main screen on load_type "3", the message list, and the
        // detail with "sys_tid" taken from "tid".
        assertEquals("3", stack.get(MainActivity.class.getName()).getStringExtra("load_type"));
        assertTrue(stack.containsKey(SysNewsActivity.class.getName()));
        assertEquals("7", stack.get(SysNewsDetailActivity.class.getName()).getStringExtra("sys_tid"));
        assertTrue(splash.isFinishing());

        // a payload of no known kind takes the route of none
        splash = launch(SplashActivity.class, new Intent(app(), SplashActivity.class)
                .putExtra("notice_data", "{\"type\":\"9\"}"));
        assertEquals(MainActivity.class.getName(), nextStart().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theLaunchAdOpensItsPageAndBackTakesTheStartRoute() {
        notFirstRun();
        SplashActivity splash = launch(SplashActivity.class);
        View image = splash.findViewById(R.id.launch_image);
        // The ad image turns clickable once the ad has loaded.
        waitFor("the launch ad", image::isClickable);
        click(image);
        Intent web = nextStart();
        assertEquals(CommWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/api/v1/share.html?type=1", web.getStringExtra("url"));
        assertTrue(splash.isFinishing());
        assertNothingElseOpens();

        CommWebActivity page = launch(CommWebActivity.class, web);
        WebView webView = (WebView) page.findViewById(R.id.webview);
        assertEquals(web.getStringExtra("url"), shadowOf(webView).getLastLoadedUrl());
        // Leaving the ad's page resumes the start route, here to log-in since no one is logged in,
        // and removes the "to_web" preference.
        page.onBackPressed();
        assertEquals(LoginActivity.class.getName(), nextStart().getComponent().getClassName());
        assertFalse(SharedPrefsUtils.contains2(app(), "to_web"));
    }

    // ---------------------------------------------------------------------------------------

    private void notFirstRun() {
        SharedPrefsUtils.put(app(), "isFirstIn", false);
        // Stores the installed version code so the version check matches and the guide is skipped.
        SharedPrefsUtils.put(app(), "app_code", SplashActivity.getVersionCode(app()));
    }

    private void noAd() {
        synchronized (server.state()) {
            // A null "launch_ad" makes the server serve no ad.
            server.state().put("launch_ad", null);
        }
    }

    private void setUser(String phone, String key, String value) {
        synchronized (server.state()) {
            // Updates every user row with this phone, not just the first.
            for (Object u : server.state().getJSONArray("users")) {
                if (phone.equals(((JSONObject) u).getString("phone"))) {
                    ((JSONObject) u).put(key, value);
                }
            }
        }
    }

    /** Waits for the next screen the app opens (permission requests aside). */
    private Intent nextStart() {
        Intent[] found = new Intent[1];
        waitFor("a screen to open", () -> {
            Intent next;
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                // Returns at the first start that names a component; later starts stay queued for
                // the next call.
                if (next.getComponent() != null) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Ends the finished screens as Android does, lets the server answer and the countdowns run out,
     * and checks that no other screen opened.
     */
    private void assertNothingElseOpens() {
        // Finished screens are ended and dropped from the list, so a later call does not end them
        // again.
        for (Iterator<ActivityController<?>> it = controllers.iterator(); it.hasNext(); ) {
            ActivityController<?> controller = it.next();
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                it.remove();
            }
        }
        // One second of real time, advancing the fake clock 20 ms at a time, so replies from the
        // server's own thread arrive and get handled.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        // Then eight fake seconds, more than the six-second countdown and the 1.5 s wait, so any
        // timer-driven start would have fired.
        shadowOf(Looper.getMainLooper()).idleFor(8, TimeUnit.SECONDS);
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            // Only component-less intents, such as permission requests, may remain.
            assertNull("opened " + next, next.getComponent());
        }
    }
}
