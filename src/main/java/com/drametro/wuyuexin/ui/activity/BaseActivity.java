/*
 * Base for the app's screens. onCreate sets up a title-less window, the screen size and
 * swipe-back. Each later setContentView binds views, registers the activity on the default
 * EventBus, pushes it onto ActivityStack and calls initView; onDestroy removes the bus
 * registration and the stack entry. A CommonEvent with code -3 opens a logout dialog that cannot
 * be dismissed without confirming; confirming clears the stored login entries, finishes the
 * stacked activities and starts LoginActivity. Touches outside a focused EditText hide the soft
 * keyboard, and resume and pause set MyApplication.enabled and report to the analytics agent.
 */
package com.drametro.wuyuexin.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.jude.swipbackhelper.SwipeListener;
import com.umeng.analytics.MobclickAgent;
import com.drametro.wuyuexin.MyApplication;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.tools.ActivityStack;
import com.drametro.wuyuexin.tools.DisplayUtils;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.SharedPrefsUtils;
import com.drametro.wuyuexin.ui.activity.login.LoginActivity;
import com.drametro.wuyuexin.widget.LoadingToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {


    /**
     * Created on the first showLoading call and reused by later calls.
     */
    public LoadingToast loadingDialog;
    public int screenHeight;
    public int screenWidth;
    /**
     * Set in onCreate so anonymous listeners, where this means the listener, can reach the
     * activity.
     */
    protected Activity activity;
    private AlertDialog alertDialog;


    private void showLogoutDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.login_out_hint));
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // Tags come from the current login before the stored login and user entries are
                // removed below.
                MyApplication.getInstance().removeTags(LoginHelper.getLoginBean(activity).getTags());
                SharedPrefsUtils.remove(activity, "login_key");
                SharedPrefsUtils.remove(activity, "user_key");
                // All stacked activities are finished before LoginActivity starts, so back cannot
                // return to screens of the logged-out session.
                ActivityStack.getInstance().finishAll();
                startActivity(new Intent(activity, LoginActivity.class));
                dialogInterface.dismiss();

            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    public abstract void initView();

    /**
     * Runs after super.setContentView, so the views exist when ButterKnife binds them and initView
     * uses them; the isRegistered check keeps a second setContentView from registering on the bus
     * twice.
     */
    private void initButterKnife() {
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ActivityStack.getInstance().push(this);
        initView();
    }

    /**
     * Empty hooks for subclasses; the swipe-back listener set up in onCreate forwards its
     * callbacks here.
     */
    public void onSwipeScroll(float finish, int swipeDice) {

    }

    public void onEdgeTouch2() {
    }

    public void onScrollToClose2() {
    }

    protected void onPreCreate() {

    }

    /**
     * True only when v is an EditText and the touch lies outside its window rectangle; edges count
     * as outside. Example: an EditText at left 100, top 200, 300 wide and 50 high covers x 101 to
     * 399 and y 201 to 249, so a touch at (50, 220) returns true.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            boolean isInsidehor = ev.getX() > left && ev.getX() < right,
                    isInsideVer = ev.getY() > top && ev.getY() < bottom;
            return isInsidehor && isInsideVer ? false : true;
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    public void showToast(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard check runs only on the first finger down, before normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Non-down events skip super.dispatchTouchEvent and reach onTouchEvent only when no view
        // in the window consumed them.
        return onTouchEvent(ev);
    }


    /**
     * Cancel-on-outside and the message are reset on every call, and show is skipped when already
     * visible, so repeated calls leave a single dialog.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingToast(BaseActivity.this, R.style.BaseDialog, R.layout.custom_toast_layout);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage(getResources().getString(R.string.loading));
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Package-private hooks with empty defaults, so only subclasses in this package can override
     * them.
     */
    void onPermissionGranted() {

    }

    void onPermissionDenied() {
        Toast.makeText(this, R.string.perssion_deny, Toast.LENGTH_SHORT).show();
    }

    void onPermissionsChecked(){

    }

    /**
     * Delivered on the main thread because it may show a dialog; subclasses that override it must
     * call super to keep the logout handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityReciveEvent(CommonEvent event) {
        if (event.getCode() == -3) {
            showLogoutDialog(event.getMessage());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any content is added; subclasses call setContentView only after
        // super.onCreate returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity = this;
        screenWidth = DisplayUtils.getScreenSize(this).x;
        screenHeight = DisplayUtils.getScreenHeight(this);
        // Runs after the screen size is known and before swipe-back is configured.
        onPreCreate();
        SwipeBackHelper.onCreate(this);
        // Swipe-back is enabled for every screen; the listener forwards to the overridable hooks
        // above.
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(true)
                .setSwipeEdge(30)
                .setSwipeSensitivity(0.5f)
                .setSwipeRelateEnable(true)
                .setSwipeRelateOffset(300)
                .addListener(new SwipeListener() {
                    @Override
                    public void onEdgeTouch() {
                        onEdgeTouch2();
                    }

                    @Override
                    public void onScroll(float percent, int px) {
                        onSwipeScroll(percent, px);
                    }

                    @Override
                    public void onScrollToClose() {
                        onScrollToClose2();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to, and holding, a destroyed
        // activity.
        SwipeBackHelper.onDestroy(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Removes this activity from ActivityStack's stack.
        ActivityStack.getInstance().getStack().remove(this);
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause and set again in onResume.
        MyApplication.enabled = false;
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // delegate the permission handling to the dispatcher
        PermissionResultDispatcher.dispatchPermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        MyApplication.enabled = true;
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after each layout is set, so every setContentView call repeats binding, bus
        // registration, the stack push and initView.
        initButterKnife();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initButterKnife();
    }

}
