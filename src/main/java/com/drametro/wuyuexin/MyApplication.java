package com.drametro.wuyuexin;

import android.app.Application;
import android.util.Log;

import com.blankj.utilcode.utils.Utils;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.HashSet;
import java.util.Set;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

/**
 * The application: sets up the libraries once per process and keeps the push alias in step with
 * the signed-in user.
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    public static MyApplication app;
    /** True while one of the app's screens is in front (written by BaseActivity). */
    public static boolean enabled;

    private final TagAliasCallback aliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            Log.d("JPush", "alias/tags result " + code + " alias=" + alias + " tags=" + tags);
        }
    };

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        app = this;
        Utils.init(this);
        Logger.init();
        JPushInterface.init(this);
        JShareInterface.init(this);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    /** Pushes for the signed-in user are addressed to this alias. */
    public void setAlias(String alias) {
        JPushInterface.setAlias(this, alias, aliasCallback);
    }

    /** On sign-out: clears the alias set from these tags, and the tags, so no more pushes arrive. */
    public void removeTags(String tags) {
        Log.d("JPush", "remove alias/tags " + tags);
        JPushInterface.setAliasAndTags(this, "", new HashSet<String>(), aliasCallback);
    }
}
