/*
 * Robolectric tests of the settings screen: the row titles with the version and cache size, the
 * version check against the server's latest_version, clearing the cache, sharing with missing or
 * present clients, and logging out. The cache tests write files into the app cache folder and
 * Glide's photo folder, and the screen shows the sum of both. Server state is changed under its
 * lock, and Glide's static singletons are reset by reflection so its disk cache works on this
 * test's folders.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.tools.AppCacheDirs;
import com.drametro.wuyuexin.tools.FileUtils;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.tools.utils.UpdateService;
import com.drametro.wuyuexin.ui.activity.MainActivity;
import com.drametro.wuyuexin.ui.activity.SplashActivity;
import com.drametro.wuyuexin.ui.activity.login.LoginActivity;
import com.drametro.wuyuexin.ui.activity.setting.AboutActivity;
import com.drametro.wuyuexin.ui.activity.setting.GvieOpinionActivity;
import com.drametro.wuyuexin.ui.activity.setting.HelpActivity;
import com.drametro.wuyuexin.ui.activity.setting.SettingTestBase;
import com.drametro.wuyuexin.widget.ClearCacheDialog;
import com.drametro.wuyuexin.widget.ExitPromptDialog;
import com.drametro.wuyuexin.widget.VersionDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The settings screen: its rows, the version check, clearing the cache, sharing the app, logging out. */
public class SettingActivityTest extends SettingTestBase {

    @Test
    public void rowsShowTheVersionAndTheCacheSizeAndOpenTheirScreens() throws Exception {
        logIn();
        // 1536 bytes in the app cache plus 512 in Glide's photo folder make 2048 bytes, shown as
        // 2.00KB in the cache row.
        fill(new File(AppCacheDirs.getCacheDir(app())), "a.dat", 1536);
        fill(Glide.getPhotoCacheDir(app()), "b.dat", 512);
        SettingActivity setting = launch(SettingActivity.class);
        // The version row shows the installed version name, 1.0 here, which the later version test
        // compares with the server's.
        assertEquals(Arrays.asList("关于我们", "版本更新(1.0)", "给我五星好评", "帮助与反馈", "清除缓存(2.00KB)", "分享"),
                rowTitles(setting));
        tap(root(setting), "关于我们");
        waitForStarted(AboutActivity.class);
        tap(root(setting), "给我五星好评");
        waitForStarted(GvieOpinionActivity.class);
        tap(root(setting), "帮助与反馈");
        waitForStarted(HelpActivity.class);
    }

    @Test
    public void theSameVersionSaysItIsTheLatestAndANewerOneOffersTheUpdate() throws Exception {
        logIn();
        // the main screen under the settings hears every version reply too: its own one first
        launch(MainActivity.class);
        // The main screen runs its own version check and shows an AlertDialog first; dismissing it
        // with the negative button means shown() later finds the dialog opened by the settings
        // screen.
        click(shown(AlertDialog.class).getButton(DialogInterface.BUTTON_NEGATIVE));
        // With the server's latest version equal to the installed 1.0, the check must show the
        // VersionDialog saying there is no update, and then close the loading dialog.
        setLatestVersion("1.0");
        SettingActivity setting = launch(SettingActivity.class);
        tap(root(setting), "版本更新(1.0)");
        VersionDialog latest = shown(VersionDialog.class);
        assertNotNull(find(latest.getWindow().getDecorView(), "当前已是最新版本"));
        click(latest.findViewById(R.id.dialog_sure));
        assertFalse(latest.isShowing());
        assertFalse(setting.loadingDialog.isShowing());

        // A server version of 1.1 is newer, so an AlertDialog offers the update; accepting it
        // starts UpdateService with the APK URL built from the server's base URL.
        setLatestVersion("1.1");
        tap(root(setting), "版本更新(1.0)");
        AlertDialog update = shown(AlertDialog.class);
        assertNotNull(find(update.getWindow().getDecorView(), "发现新版本，是否立即升级？"));
        click(update.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/static/app.apk", service.getStringExtra("apkUrl"));
    }

    @Test
    public void clearingTheCacheEmptiesTheImageCacheAndTheCacheFolder() throws Exception {
        // Glide is reset before any folders are used, so its disk cache is created again on this
        // test's photo folder.
        forgetGlide();
        logIn();
        File cache = new File(AppCacheDirs.getCacheDir(app()));
        File images = Glide.getPhotoCacheDir(app());
        // 2048 bytes at the top plus 1024 in a subfolder plus 1024 in Glide's folder make 4096
        // bytes, shown as 4.00KB; the subfolder shows that the size includes nested folders.
        fill(cache, "a.dat", 2048);
        fill(new File(cache, "sub"), "b.dat", 1024);
        fill(images, "c.dat", 1024);
        SettingActivity setting = launch(SettingActivity.class);
        tap(root(setting), "清除缓存(4.00KB)");
        ClearCacheDialog dialog = shown(ClearCacheDialog.class);
        assertEquals("确定清除缓存(4.00KB)吗？", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // Cancel closes the dialog and keeps every file, so the two folders still hold 4096 bytes.
        click(dialog.findViewById(R.id.dialog_cancel));
        assertFalse(dialog.isShowing());
        assertEquals(4096, FileUtils.getFolderSize(cache) + FileUtils.getFolderSize(images));

        tap(root(setting), "清除缓存(4.00KB)");
        // Confirming empties both folders, and the row is shown again with a size of 0B.
        click(shown(ClearCacheDialog.class).findViewById(R.id.dialog_sure));
        waitForToast("清除缓存成功");
        assertEquals(0, FileUtils.getFolderSize(cache));
        assertEquals(0, FileUtils.getFolderSize(images));
        waitFor("the size shown again", () -> rowTitles(setting).contains("清除缓存(0B)"));
    }

    @Test
    public void sharingSaysWhichClientIsMissingAndReportsTheShare() throws Exception {
        logIn();
        SettingActivity setting = launch(SettingActivity.class);
        tap(root(setting), "分享");
        // No WeChat package is installed in the Robolectric package manager, so the share dialog
        // closes and a toast names the missing client.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_wx));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // Registering the QQ package gets past the install check; with no real client the share
        // then fails, and the test waits for a toast starting with the failure prefix.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        shadowOf(app().getPackageManager()).installPackage(qq);
        tap(root(setting), "分享");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_qq));
        // String.valueOf turns a missing toast into the text "null", so the condition is false
        // instead of throwing before any toast appears.
        waitFor("share outcome", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("分享失败:"));
    }

    @Test
    public void logOutForgetsTheAccountAndTheNextStartGoesToTheLogIn() throws Exception {
        // The first-run flag and the stored app_code are set to the installed version code before
        // login, so they are already stored when the splash screen starts at the end.
        SharedPrefsUtils.put(app(), "isFirstIn", false);
        SharedPrefsUtils.put(app(), "app_code", String.valueOf(
                app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionCode));
        logIn();
        MainActivity main = openMeTab();
        SettingActivity setting = launch(SettingActivity.class);
        click(setting.findViewById(R.id.user_exit));
        ExitPromptDialog prompt = shown(ExitPromptDialog.class);
        assertNotNull(find(prompt.getWindow().getDecorView(), "您确定要退出吗？"));
        // Cancelling the exit prompt closes it and leaves the account logged in.
        click(prompt.findViewById(R.id.dialog_cancel));
        assertFalse(prompt.isShowing());
        assertTrue(LoginHelper.isLoggedIn(app()));

        click(setting.findViewById(R.id.user_exit));
        // Confirming must open the log-in screen, show the exit toast, remove the login_key and
        // user_key preferences, and finish both the settings and the main screen.
        click(shown(ExitPromptDialog.class).findViewById(R.id.dialog_sure));
        waitForStarted(LoginActivity.class);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPrefsUtils.contains2(app(), "login_key"));
        assertFalse(SharedPrefsUtils.contains2(app(), "user_key"));
        assertTrue(setting.isFinishing());
        assertTrue(main.isFinishing());

        synchronized (server.state()) {
            // The launch ad is removed from the server state before the splash screen starts; with
            // the account gone, the splash must then lead to the log-in screen.
            server.state().put("launch_ad", null);
        }
        launch(SplashActivity.class);
        waitForStarted(LoginActivity.class);
    }

    /** Glide and its disk cache are singletons that outlive a test (and its folders): start them afresh. */
    private static void forgetGlide() throws Exception {
        // Calls Glide's private static tearDown with a null receiver, then clears the static
        // wrapper field of DiskLruCacheWrapper, so the next disk cache request builds a new
        // wrapper.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        Field wrapper = DiskLruCacheWrapper.class.getDeclaredField("wrapper");
        wrapper.setAccessible(true);
        wrapper.set(null, null);
    }

    private void setLatestVersion(String version) {
        // The lock is taken because the server reads latest_version on its own thread while it
        // answers the version check.
        synchronized (server.state()) {
            server.state().getJSONObject("latest_version").put("version", version);
        }
    }

    /**
     * Reads only the rows attached to the RecyclerView through getChildCount, so a row scrolled
     * out of view would be missing; all six rows are on screen in these tests.
     */
    private static List<String> rowTitles(SettingActivity setting) {
        RecyclerView list = (RecyclerView) setting.findViewById(R.id.user_recycler);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return out;
    }
}
