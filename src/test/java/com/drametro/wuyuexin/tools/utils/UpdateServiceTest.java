/*
 * Tests the app's self-update path in Robolectric against the fake server. After log-in,
 * MainActivity's version check shows an upgrade dialog, and its positive button starts
 * UpdateService with the apk address in the "apkUrl" extra. The service is then built and run by
 * hand: it downloads into the external cache while a progress notification shows, opens a package
 * install screen through a content URI, clears the notification and stops itself. A second test
 * sets the server's latest version so that no dialog follows, watching the version reply through
 * EventBus. A third gives the service an address the server lacks and expects a toast and no
 * install.
 */
package com.drametro.wuyuexin.tools.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.drametro.wuyuexin.AppTestBase;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateServiceTest extends AppTestBase {

    @Test
    public void newerVersionOffersTheUpdateWhichDownloadsAndInstalls() throws Exception {
        logIn();
        MainActivity main = launch(MainActivity.class);
        // The version reply comes back asynchronously, so the test polls until the newest dialog
        // is a showing AlertDialog.
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.now_upgrade), dialog.getButton(Dialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Lets the click handler run, so the service start is recorded before it is read.
        idle();
        Intent start = shadowOf(app()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        String apkUrl = server.baseUrl() + "/static/app.apk";
        assertEquals(apkUrl, start.getStringExtra("apkUrl"));

        // Robolectric only records started services, so the test builds the service itself from
        // the recorded intent.
        ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class, start).create();
        service.startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification while the download runs.
        assertEquals("progress notification", 1, shadowOf(notifications).size());
        // Drains the started activities until one carries ACTION_VIEW, which is the install
        // request.
        Intent install = waitForStarted(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("shared through the app's FileProvider", "content", install.getData().getScheme());
        assertEquals(app().getPackageName() + ".fileprovider", install.getData().getAuthority());
        // The progress notification is gone once the install screen has been asked for.
        assertEquals(0, shadowOf(notifications).size());
        File apk = new File(app().getExternalCacheDir(), "update.apk");
        // Fetches the same address a second time and compares the bytes, so the saved update.apk
        // must match the served file exactly.
        assertArrayEquals(get(apkUrl), Files.readAllBytes(apk.toPath()));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void sameVersionShowsNothing() throws Exception {
        // Edits to the server's shared state are made under its own lock, as everywhere in these
        // tests.
        synchronized (server.state()) {
            server.state().getJSONObject("latest_version").put("version", "1.0");
        }
        logIn();
        Watcher watcher = new Watcher();
        // Registered before the launch so the reply cannot arrive unseen; the finally block
        // removes it from the process-wide default bus so it does not stay subscribed into later
        // tests.
        EventBus.getDefault().register(watcher);
        try {
            launch(MainActivity.class);
            waitFor("version reply", () -> watcher.version != null);
            idle();
            assertEquals(1, watcher.version.getCode());
            // EventBus posts a SubscriberExceptionEvent when any subscriber throws, so this
            // catches a failure inside MainActivity's own handler of the same reply.
            assertNull("a subscriber failed", watcher.failure);
            // Any AlertDialog here would be the upgrade offer.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                assertFalse(dialog instanceof AlertDialog);
            }
        } finally {
            EventBus.getDefault().unregister(watcher);
        }
    }

    @Test
    public void failedDownloadIsToldAndInstallsNothing() throws Exception {
        String apkUrl = server.baseUrl() + "/static/missing.apk";
        ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class,
                new Intent(app(), UpdateService.class).putExtra("apkUrl", apkUrl)).create();
        service.startCommand(0, 1);
        // String.valueOf turns a missing toast into "null", so the check can run before any toast
        // exists without throwing.
        waitFor("failure toast", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("新版本下载失败"));
        // No install screen was asked for.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    /**
     * The lambda cannot assign a local variable, so the match goes through a one-slot array. Each
     * poll consumes every queued activity start, keeping the last one whose action matches and
     * discarding the rest.
     */
    private Intent waitForStarted(String action) {
        final Intent[] found = new Intent[1];
        waitFor(action, () -> {
            Intent next;
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (action.equals(next.getAction())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Uses a fresh OkHttpClient; try-with-resources closes the response after the body has been
     * read.
     */
    private static byte[] get(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }

    /** Sees the CHECK_VERSION reply that MainActivity gets. */
    public static class Watcher {
        /**
         * Both fields are volatile because waitFor reads them on the test thread, while a post may
         * be delivered on whatever thread posted it.
         */
        volatile CommonEvent version;
        volatile Throwable failure;

        @Subscribe
        public void onEvent(CommonEvent event) {
            // Other CommonEvent types are ignored.
            if ("CHECK_VERSION".equals(event.getEventType())) {
                version = event;
            }
        }

        @Subscribe
        public void onFailure(SubscriberExceptionEvent event) {
            failure = event.throwable;
        }
    }
}
