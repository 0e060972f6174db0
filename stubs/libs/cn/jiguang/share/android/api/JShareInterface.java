// Stand-in for the JShare SDK (cn.jiguang.share), a sharing service that can't be had here and is not
// served by any registry: only the members this app calls.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

/**
 * A platform's client counts as valid when its app is installed. No share ever reaches a
 * platform here: {@link #share} reports an error to the listener.
 */
public class JShareInterface {
    private static final int ACTION_SHARE = 9;
    private static final int ERROR_NO_SERVICE = -1;
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean isClientValid(String platformName) {
        String clientPackage = clientPackage(platformName);
        if (appContext == null || clientPackage == null) {
            return false;
        }
        try {
            appContext.getPackageManager().getPackageInfo(clientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void share(String platformName, ShareParams params, final PlatActionListener listener) {
        if (listener == null) {
            return;
        }
        final Platform platform = new Platform(platformName);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, ACTION_SHARE, ERROR_NO_SERVICE,
                        new IllegalStateException("no sharing service here"));
            }
        });
    }

    private static String clientPackage(String platformName) {
        if (Wechat.Name.equals(platformName) || WechatMoments.Name.equals(platformName)) {
            return "com.tencent.mm";
        } else if (QQ.Name.equals(platformName)) {
            return "com.tencent.mobileqq";
        } else if (SinaWeibo.Name.equals(platformName)) {
            return "com.sina.weibo";
        }
        return null;
    }
}
