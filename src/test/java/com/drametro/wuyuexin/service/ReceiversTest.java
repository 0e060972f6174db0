/*
 * Drives the app's broadcast handling under Robolectric. It checks how the manifest registers the
 * push receiver. It sends notification-received and notification-opened broadcasts with JSON
 * extras, then checks which screen starts and whether MainActivity shows its dot. It also switches
 * the shadow connectivity state to check the toasts of the video page's own network receiver. The
 * open and networkChanged helpers idle the main looper after each broadcast, so receivers have run
 * before the assertions. Logging in first decides whether an opened notification goes straight to
 * its target or through the start screens.
 */
package com.drametro.wuyuexin.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.drametro.wuyuexin.AppTestBase;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.ui.activity.MainActivity;
import com.drametro.wuyuexin.ui.activity.SplashActivity;
import com.drametro.wuyuexin.ui.activity.interaction.InteractionDetailActivity;
import com.drametro.wuyuexin.ui.activity.login.LoginActivity;
import com.drametro.wuyuexin.ui.activity.main.AllAnalyseActivity;
import com.drametro.wuyuexin.ui.activity.raise.RaiseDetailActivity;
import com.drametro.wuyuexin.ui.activity.usercenter.SysNewsDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

public class ReceiversTest extends AppTestBase {

    @Test
    public void theManifestRegistersThePushReceiverForItsActions() {
        String[] push = {JPushInterface.ACTION_NOTIFICATION_RECEIVED, JPushInterface.ACTION_NOTIFICATION_OPENED,
                JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.ACTION_REGISTRATION_ID};
        for (String action : push) {
            // onlyReceiver fails unless exactly one receiver in this package handles the action.
            ActivityInfo receiver = onlyReceiver(action);
            assertEquals(PushReceiver.class.getName(), receiver.name);
            assertEquals("com.drametro.wuyuexin.permission.JPUSH_MESSAGE", receiver.permission);
        }
        // the network receiver is the video page's own, not the manifest's
        assertEquals(0, app().getPackageManager().queryBroadcastReceivers(
                new Intent(ConnectivityManager.CONNECTIVITY_ACTION).setPackage(app().getPackageName()), 0).size());
    }

    @Test
    public void openedNotificationOpensItsTargetWhenLoggedIn() throws Exception {
        logIn();
        launch(MainActivity.class);
        // Type 1 carries no ids and leads to AllAnalyseActivity. Types 2, 3 and 4 carry ids in tid
        // or videoid, which come back as extras of the started intent.
        open("{\"type\":\"1\"}");
        waitForStarted(AllAnalyseActivity.class);
        open("{\"type\":\"2\",\"loadtype\":\"1\",\"tid\":\"7\"}");
        Intent post = waitForStarted(InteractionDetailActivity.class);
        assertEquals("作业", post.getStringExtra("title"));
        assertEquals("7", post.getStringExtra("tid"));
        open("{\"type\":\"3\",\"videoid\":\"12\"}");
        assertEquals("12", waitForStarted(RaiseDetailActivity.class).getStringExtra("video_ids"));
        // in the background, with the screens still alive, it routes the same way
        controllers.get(0).pause();
        // With MainActivity paused, the opened notification still starts its target. The started
        // intent must carry FLAG_ACTIVITY_NEW_TASK, which is checked through a mask so that other
        // flags don't matter.
        open("{\"type\":\"4\",\"tid\":\"3\"}");
        Intent news = waitForStarted(SysNewsDetailActivity.class);
        assertEquals("3", news.getStringExtra("sys_tid"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, news.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void openedNotificationWhenLoggedOutGoesThroughTheStart() {
        String payload = "{\"type\":\"4\",\"tid\":\"3\"}";
        open(payload); // no screen alive: the app is started with the payload
        assertEquals(payload, waitForStarted(SplashActivity.class).getStringExtra("notice_data"));
        // With LoginActivity alive, the payload goes to a new LoginActivity instead of
        // SplashActivity.
        launch(LoginActivity.class);
        open(payload);
        assertEquals(payload, waitForStarted(LoginActivity.class).getStringExtra("notice_data"));
        // waitForStarted drops every started intent up to the match, so null here means nothing
        // was started after the LoginActivity intent.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void onlyANotificationOfTypeTwoShowsTheRedDot() throws Exception {
        logIn();
        MainActivity main = launch(MainActivity.class);
        // Types other than 2, plain text and an empty extra must all leave view2 invisible.
        for (String extra : new String[]{"{\"type\":\"1\"}", "{\"type\":\"4\",\"tid\":\"3\"}", "not json", ""}) {
            app().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                    .setPackage(app().getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extra));
            idle();
        }
        assertEquals(View.INVISIBLE, main.findViewById(R.id.view2).getVisibility());
    }

    @Test
    public void theVideoPageTellsEachNetworkChangeOnceUnlessOnWifi() throws Exception {
        logIn();
        RaiseDetailActivity page = launch(RaiseDetailActivity.class,
                new Intent(app(), RaiseDetailActivity.class).putExtra("video_ids", "1"));
        // Waiting for the comment heading ensures the page has loaded before its network receiver
        // is tried.
        waitFor("the video", () -> texts(page.getWindow().getDecorView()).contains("全部评论"));
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Step by step: no network gives the disconnected toast, mobile data gives the mobile-data
        // toast, and Wi-Fi gives none; shownToastCount checks that each toast is shown once.
        String[] told = {"网络已断开，请连接", "您当前正在使用移动数据", null};
        NetworkInfo[] states = {null, network(ConnectivityManager.TYPE_MOBILE), network(ConnectivityManager.TYPE_WIFI)};
        for (int i = 0; i < states.length; i++) {
            // The reset makes the latest text and the count belong to this change only.
            ShadowToast.reset();
            shadowOf(cm).setActiveNetworkInfo(states[i]);
            networkChanged();
            assertEquals(told[i], ShadowToast.getTextOfLatestToast());
            assertEquals(told[i] == null ? 0 : 1, ShadowToast.shownToastCount());
        }
    }

    private ActivityInfo onlyReceiver(String action) {
        List<ResolveInfo> found = app().getPackageManager()
                .queryBroadcastReceivers(new Intent(action).setPackage(app().getPackageName()), 0);
        assertEquals(action, 1, found.size());
        return found.get(0).activityInfo;
    }

    /**
     * Idling lets the receiver, and anything it posts to the main looper, run before the caller
     * checks.
     */
    private void open(String extra) {
        app().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setPackage(app().getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extra));
        idle();
    }

    private void networkChanged() {
        // Sent without a package, and received by the receiver that the video page registered at
        // runtime.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    /**
     * A connected, available NetworkInfo of the given type, with subtype 0.
     */
    private static NetworkInfo network(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
    }
}
