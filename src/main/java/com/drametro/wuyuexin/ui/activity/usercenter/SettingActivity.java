/*
 * Shows the settings screen: a list built from a string array, where the cache entry carries the
 * measured cache size and the version entry carries the installed version name, plus an exit view.
 * Tapping an entry opens another screen, opens the share dialog, shows the clear-cache dialog, or
 * starts a version check whose answer arrives later through onActivityReciveEvent. Clearing the
 * cache runs in steps across threads, from onClearConfirmed through clearDiskCache2 to
 * clearCacheFiles, which rebuilds the list by calling initView again. Confirming exit drops the
 * stored login and returns to LoginActivity.
 */
package com.drametro.wuyuexin.ui.activity.usercenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.drametro.wuyuexin.MyApplication;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.VersionBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.MineApi;
import com.drametro.wuyuexin.tools.ActivityStack;
import com.drametro.wuyuexin.tools.AppCacheDirs;
import com.drametro.wuyuexin.tools.FileUtils;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.DialogUtils;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.tools.utils.UpdateService;
import com.drametro.wuyuexin.ui.activity.BaseActivity;
import com.drametro.wuyuexin.ui.activity.login.LoginActivity;
import com.drametro.wuyuexin.ui.activity.setting.AboutActivity;
import com.drametro.wuyuexin.ui.activity.setting.GvieOpinionActivity;
import com.drametro.wuyuexin.ui.activity.setting.HelpActivity;
import com.drametro.wuyuexin.widget.ClearCacheDialog;
import com.drametro.wuyuexin.widget.ExitPromptDialog;
import com.drametro.wuyuexin.widget.TitleBar;
import com.drametro.wuyuexin.widget.VersionDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The three dialog interfaces are implemented here so each dialog can be given this activity as
 * its callback.
 */
public class SettingActivity extends BaseActivity implements
        ClearCacheDialog.ClearCacheListener, ExitPromptDialog.PromptCallback,VersionDialog.VersionCallback {

    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.user_recycler)
    RecyclerView recyclerview;
    @BindView(R.id.user_exit)
    View  exit;

    private List<String> settingItems;
    private ExitPromptDialog exitDialog;
    private VersionDialog latestVersionDialog;
    private ClearCacheDialog clearCacheDialog;

    /**
     * Holds the formatted cache size measured in initView. It is reused both for the label and for
     * ClearCacheDialog, so it stays as measured until initView runs again.
     */
    private String cacheSize = "";

    /**
     * Reads versionName of this app's own package. It is used for the version entry's label and
     * for the comparison with the server's version string in onActivityReciveEvent.
     */
    private static String getVersionName(Context context) {
        PackageInfo packInfo = null;
        try{
            packInfo=context.getPackageManager().getPackageInfo(context.getPackageName(),PackageManager.GET_CONFIGURATIONS);
        }catch (Exception e){
            e.printStackTrace();
        }
        return packInfo.versionName+"";
    }

    /**
     * Shown when the server's version differs from the installed one. Only the positive button
     * acts: it hands the apk URL to UpdateService under the extra key apkUrl. Because of
     * setCancelable(false), the dialog can only be left through its two buttons.
     */
    private void showUpdateDialog(final VersionBean version) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.hint));
        builder.setMessage(getString(R.string.update_version));
        builder.setPositiveButton(getString(R.string.now_upgrade), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // 启动更新的服务
                Intent updateIntent = new Intent(SettingActivity.this, UpdateService.class);
                updateIntent.putExtra("apkUrl", version.getApk_url());
                startService(updateIntent);
            }
        });
        builder.setNegativeButton(getString(R.string.next_upgrade), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Adds up the sizes of Glide's photo cache folder and the app's cache folder. Each is measured
     * in its own try, so a failure on one leaves its share at zero while the other still counts;
     * for example, 3 MB in Glide plus an error on the other folder gives 3 MB.
     */
    private String getCacheSize(){
        long size = 0;
        try {
            size += FileUtils.getFolderSize(Glide.getPhotoCacheDir(SettingActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            size += FileUtils.getFolderSize(new File(AppCacheDirs.getCacheDir(SettingActivity.this)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return FileUtils.formatFileSize(size);
    }


    /**
     * clearCacheFiles calls this again after a clear, so it rebuilds everything: a new cache size,
     * new dialogs, a fresh list and a new adapter, and it sets the title bar again.
     */
    @Override
    public void initView() {
        titleBar.setLeftBtnIcon(R.mipmap.back);
        titleBar.setTitleText(getString(R.string.setting));
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cacheSize = getCacheSize();
        latestVersionDialog = new VersionDialog(this,this);
        exitDialog = new ExitPromptDialog(this, "您确定要退出吗？", SettingActivity.this);
        settingItems = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.setting_text)));
        // Labels are matched by exact text, and the cache and version labels get their value
        // appended in parentheses. For example, a cache size of 3.2MB yields the cache label
        // followed by (3.2MB).
        for (int i=0; i<settingItems.size(); i++) {
            if ("清除缓存".equals(settingItems.get(i))) {
                settingItems.set(i,String.format("%s%s%s","清除缓存(",cacheSize,")"));
            } else if ("版本更新".equals(settingItems.get(i))) {
                settingItems.set(i,String.format("%s%s%s","版本更新(", getVersionName(this),")"));
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerview.setLayoutManager(layoutManager);
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.user_fragment_item, settingItems) {
            @Override
            protected void convert(BaseViewHolder helper, final String item) {
                helper.getView(R.id.iv_icon).setVisibility(View.GONE);
                helper.setText(R.id.tv_title,item);
                helper.getView(R.id.user_item_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String title = item;
                        // The cache and version entries are matched with contains because their
                        // labels now carry a value in parentheses. The other entries are matched
                        // by exact text, and a label that matches none does nothing.
                        if ("关于我们".equals(title)) {
                            startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                        } else if (title.contains("版本更新")) {
                            // The loading indicator is hidden again when the next event reaches
                            // onActivityReciveEvent.
                            showLoading();
                            MineApi.checkVersion(SettingActivity.this,
                                    LoginHelper.getUserId(SettingActivity.this),
                                    "1");
                        } else if ("给我五星好评".equals(title)) {
                            startActivity(new Intent(SettingActivity.this,GvieOpinionActivity.class));
                        } else if ("帮助与反馈".equals(title)) {
                            startActivity(new Intent(SettingActivity.this,HelpActivity.class));
                        } else if (title.contains("清除缓存")) {
                            // A new dialog is built on each tap, so it shows the cacheSize
                            // measured at the last initView.
                            clearCacheDialog = new ClearCacheDialog(SettingActivity.this,cacheSize,SettingActivity.this);
                            clearCacheDialog.show();
                        } else if ("分享".equals(title)) {
                            DialogUtils.showShare(SettingActivity.this,"2","","");
                        }
                    }
                });
            }
        };
        recyclerview.setAdapter(adapter);
    }

    /**
     * Only closes the dialog that says the installed version is current.
     */
    @Override
    public void onSure() {
        latestVersionDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }



    @Override
    public void onConfirm() {
        // The tags are read through LoginHelper.getLoginBean before the two stored login keys are
        // removed.
        MyApplication.getInstance().removeTags(LoginHelper.getLoginBean(this).getTags());
        SharedPrefsUtils.remove(this, "login_key");
        SharedPrefsUtils.remove(this, "user_key");
        // finishAll on the shared ActivityStack runs before LoginActivity is started, so the new
        // login screen is not among the activities it finishes.
        ActivityStack.getInstance().finishAll();
        startActivity(new Intent(this, LoginActivity.class));
        exitDialog.dismiss();
        showToast("退出成功");
    }

    @Override
    public void onClearConfirmed() {
        // Step one runs off the UI thread. The dialog is dismissed at once, without waiting for
        // the clear to finish.
        new Thread(SettingStepOneRunnable.create(SettingActivity.this)).start();
        clearCacheDialog.dismiss();
    }

    // step 2: 清除磁盘缓存，之后回到主线程继续(内存缓存需要在主线程清除)
    void clearDiskCache2(){
        // Glide requires clearDiskCache to run off the main thread, so this is expected to be
        // reached from the step-one background thread.
        Glide.get(SettingActivity.this).clearDiskCache();
        runOnUiThread(SettingStepTwoRunnable.create(SettingActivity.this));
    }

    // step 3：清除缓存文件
    void clearCacheFiles() {
        showToast("清除缓存中");
        // The folder delete runs synchronously on the UI thread here, so the two toasts bracket a
        // blocking delete.
        FileUtils.deleteFolder(new File(AppCacheDirs.getCacheDir(SettingActivity.this)));
        Glide.get(SettingActivity.this).clearMemory();
        showToast("清除缓存成功");
        // Rebuilding the screen measures the cache again, so the cache label shows the new size.
        initView();
    }

    /**
     * Reached through the binder's debouncing listener. Only the exit id is handled, and it shows
     * the exit prompt.
     */
    @OnClick(R.id.user_exit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_exit:
                exitDialog.show();
                break;
        }
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        super.onActivityReciveEvent(event);
        hideLoading();
        // hideLoading runs for every event, but only CHECK_VERSION is handled here. Code 1 means
        // success, and any other code shows the event's message.
        if (event.getEventType().equals("CHECK_VERSION")) {
            if (event.getCode() == 1 ) {
                VersionBean mVersion = (VersionBean) event.getData();
                if (mVersion != null) {
                    Logger.d(getVersionName(this));
                    // Versions are compared as exact strings. Equal text shows the up-to-date
                    // dialog, while any difference, such as 1.2.0 against 1.2, offers the update.
                    if (getVersionName(this).equals(mVersion.getVersion())) {
                        latestVersionDialog.show();
                    } else {
                        showUpdateDialog(mVersion);
                    }
                }
            } else {
                showToast(event.getMessage());
            }
        }
    }


}
