/*
 * Home screen with three bottom tabs, each showing one fragment inside container through show and
 * hide. initView runs from setContentView in onCreate. It reuses any fragments the FragmentManager
 * restored, picks the opening tab from the load_type extra and asks MineApi to check the version.
 * The answer arrives as a CHECK_VERSION CommonEvent; when the version string differs it opens a
 * dialog that can start UpdateService. Tab taps clear a stored key and reload that tab's data
 * before switching, a show_point event reveals the dot view2, and two back presses within 2000 ms
 * finish every stacked activity.
 */
package com.drametro.wuyuexin.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.FileUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.orhanobut.logger.Logger;
import com.drametro.wuyuexin.MyApplication;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.VersionBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.net.HomeApi;
import com.drametro.wuyuexin.net.MineApi;
import com.drametro.wuyuexin.tools.ActivityStack;
import com.drametro.wuyuexin.tools.AppCacheDirs;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.tools.utils.UpdateService;
import com.drametro.wuyuexin.ui.fragment.HomeFragment;
import com.drametro.wuyuexin.ui.fragment.InteractionFragment;
import com.drametro.wuyuexin.ui.fragment.UserFragment;

import java.util.List;

public class MainActivity extends BaseActivity {


    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.item1)
    LinearLayout item1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.item2)
    LinearLayout item2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.item3)
    LinearLayout item3;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Time of the last back press in ms; it starts at 0, so the first press always shows the exit
     * hint.
     */
    long lastBackPressTime;

    /**
     * Index i of fragments, tabIcons and tabTexts all refer to tab i, which switchTab relies on.
     */
    private Fragment[] fragments;
    private ImageView[] tabIcons;
    private TextView[] tabTexts;
    HomeFragment homeFragment;
    InteractionFragment interactionFragment;
    UserFragment userFragment;

    private Fragment currentFragment;

    private static String getVersionName(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 16384);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Concatenating "" turns a null versionName into the text "null".
        return packageInfo.versionName + "";
    }

     /**
      * For each tab, the selected one gets background level 2, text4 color and is shown, added
      * first if the manager lacks it; the others get level 1, text2 color and are hidden if added.
      * Example num = 1: fragments 0 and 2 are hidden if present and fragment 1 is shown. The
      * fragment list is read once before any commit.
      */
     private void switchTab(int num) {
         currentFragment = fragments[num];
         List<Fragment> list = getSupportFragmentManager().getFragments();
        for (int i = 0;i<tabIcons.length;i++){
            if (num == i) {
                tabIcons[num].getBackground().setLevel(2);
                tabTexts[num].setTextColor(getResources().getColor(R.color.text4_color));
                if (list != null && list.size() > 0 && list.contains(fragments[i])) {
                    getSupportFragmentManager().beginTransaction().show(fragments[i]).commit();
                } else {
                    // A fragment is added on its first selection only.
                    getSupportFragmentManager().beginTransaction().add(R.id.container, fragments[i]).commit();
                    getSupportFragmentManager().beginTransaction().show(fragments[i]).commit();
                }
            }else {
                tabIcons[i].getBackground().setLevel(1);
                tabTexts[i].setTextColor(getResources().getColor(R.color.text2_color));
                if(list!=null &&list.size()>0){
                    if(list.contains(fragments[i])) {
                        getSupportFragmentManager().beginTransaction().hide(fragments[i]).commit();
                    }
                }
            }
        }
    }

    /**
     * The dialog cannot be dismissed without a choice; "now" starts UpdateService with the apkUrl
     * extra, "next" just closes it.
     */
    private void showUpdateDialog(final VersionBean version) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.hint));
        builder.setMessage(getString(R.string.update_version));
        builder.setPositiveButton(getString(R.string.now_upgrade), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(MainActivity.this, UpdateService.class);
                intent.putExtra("apkUrl", version.getApk_url());
                startService(intent);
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

    @Override
    public void initView() {
        // The dot starts hidden until a show_point event.
        view2.setVisibility(View.INVISIBLE);
        homeFragment = new HomeFragment();
        interactionFragment = new InteractionFragment();
        userFragment = new UserFragment();
        // After recreation the manager still holds the old fragments; using them instead of the
        // fresh ones keeps switchTab's contains check true and avoids adding a second copy.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        if (restored != null) {
            for (Fragment f : restored) {
                if (f instanceof HomeFragment) {
                    homeFragment = (HomeFragment) f;
                } else if (f instanceof InteractionFragment) {
                    interactionFragment = (InteractionFragment) f;
                } else if (f instanceof UserFragment) {
                    userFragment = (UserFragment) f;
                }
            }
        }
        tabIcons = new ImageView[]{iv1, iv2, iv3};
        tabTexts = new TextView[]{tv1, tv2, tv3};
        fragments = new Fragment[]{homeFragment, interactionFragment, userFragment};
        // load_type missing or empty opens tab 0, "3" opens tab 2, and any other value is stored
        // under Load_Type and opens tab 1.
        if (StringUtils.isEmpty(getIntent().getStringExtra("load_type"))) {
            switchTab(0);
        } else if ("3".equals(getIntent().getStringExtra("load_type"))) {
            switchTab(2);
        } else {
            SharedPrefsUtils.putObject(this, "Load_Type", getIntent().getStringExtra("load_type"));
            switchTab(1);
        }
        // Swipe-back, enabled by BaseActivity, is turned off for this screen.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        SwipeBackHelper.getCurrentPage(this).setDisallowInterceptTouchEvent(true);
        if(LoginHelper.getLoginBean(this)!=null){
            MyApplication.getInstance().setAlias(LoginHelper.getLoginBean(this).getTags());
        }
        // The result comes back later as a CHECK_VERSION event handled below.
        MineApi.checkVersion(this, LoginHelper.getUserId(this), "1");
    }

    @Override
    protected void onPreCreate() {
    }

    @Override
    public void onActivityReciveEvent(CommonEvent event) {
        // Super runs first so the code -3 logout still works.
        super.onActivityReciveEvent(event);
        if (event.getEventType().equals("PICTURE_CODE")) {
            if (event.getCode() == 1) {
                Logger.d("获取成功" + (String) event.getData());
            }
        } else if ("show_point".equals(event.getEventType())) {
            view2.setVisibility(View.VISIBLE);
        } else if (event.getEventType().equals("CHECK_VERSION")) {
            if (event.getCode() == 1) {
                VersionBean version = (VersionBean) event.getData();
                if (version != null) {
                    Logger.d(getVersionName(this));
                    // Exact string match: any difference, older or newer, opens the dialog, e.g.
                    // "1.2.0" against "1.2".
                    if (getVersionName(MainActivity.this).equals(version.getVersion())) {
                        hideLoading();
                    } else {
                        showUpdateDialog(version);
                    }
                }
            } else {
                showToast(event.getMessage());
            }
        }
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: a press at 10000 ms shows the hint and is stored; a press at 11500 (1500 apart)
        // finishes all activities, one at 13000 would show the hint again.
        if (currentTimeMillis - this.lastBackPressTime > 2000) {
            showToast(getString(R.string.exit_app));
            this.lastBackPressTime = currentTimeMillis;
            return;
        } else {
            ActivityStack.getInstance().finishAll();
            return;
        }

    }

    @OnClick({R.id.item1, R.id.item2, R.id.item3})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item1:
                // The stored key is removed before the banner is requested again.
                if (SharedPrefsUtils.contains2(this, "get_banner")){
                    SharedPrefsUtils.remove(this, "get_banner");
                }
                HomeApi.loadMainBanner(this, LoginHelper.getUserId(this));
                switchTab(0);
                break;
            case R.id.item2:
                // Opening tab 2 hides the dot that show_point revealed.
                view2.setVisibility(View.INVISIBLE);
                switchTab(1);
                break;
            case R.id.item3:
                if (SharedPrefsUtils.contains2(this, "get_user_info")){
                    SharedPrefsUtils.remove(this, "get_user_info");
                }
                MineApi.loadUserInfo(this, LoginHelper.getUserId(this), "GET_USER_INFO");
                switchTab(2);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // setContentView above has already run initView; the temp dir is then deleted and the
        // cache dirs re-created.
        FileUtils.deleteDir(AppCacheDirs.getTempDir(this));
        AppCacheDirs.initDirs(this);
        AppCacheDirs.createDirs(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

}
