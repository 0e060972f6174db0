/*
 * Shows a bottom-anchored, full-width share sheet and sends content to WeChat, WeChat Moments, QQ
 * or Sina Weibo through JShare. Tapping a platform dismisses the sheet, checks that platform's
 * client is installed, then picks a helper by type: "1" shares the image at path, "2" a fixed web
 * page, "3" a video link with name as its description. Every share reports its result through the
 * shared mPlatActionListener as a toast.
 */
package com.drametro.wuyuexin.tools;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.drametro.wuyuexin.R;
import com.drametro.wuyuexin.constant.Global;

import java.util.HashMap;

public class DialogUtils {

    /**
     * Shared by all three share helpers; each outcome only shows a toast, and errors include the
     * throwable's message.
     */
    public static PlatActionListener mPlatActionListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            ToastUtils.showShortToast("分享成功");
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            ToastUtils.showShortToast("分享失败:" + error.getMessage());
        }

        @Override
        public void onCancel(Platform platform, int action) {
            ToastUtils.showShortToast("分享取消");
        }
    };

    /**
     * path is an image file path for "1" or a video URL for "3"; for "2" path and name play no
     * part, and any other type just closes the sheet after the client check.
     */
    public static void showShare(final Context context, final String type, final String path, final String name) {
        final Dialog dialog = new Dialog(context, R.style.map_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        View wx = view.findViewById(R.id.share_wx);
        View wx_circle = view.findViewById(R.id.share_wx_circle);
        View qq = view.findViewById(R.id.share_qq);
        View sina = view.findViewById(R.id.share_sina);
        TextView cancel = (TextView) view.findViewById(R.id.share_cancel);

        dialog.setContentView(view);
        // A tap outside the sheet is not taken as cancel, so it closes through a platform or
        // cancel button.
        dialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Stretch the window to the screen width and pin it to the bottom; the edited attributes
        // are written back so the change takes effect.
        lp.width = ScreenUtils.getScreenWidth();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        dialog.show();

        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss first so the sheet is gone whether the share starts or the client is
                // missing.
                dialog.dismiss();
                // isClientValid checks that the WeChat app is installed; the same
                // check-then-dispatch pattern repeats for each platform below.
                if (JShareInterface.isClientValid(Wechat.Name)) {
                    if ("1".equals(type)) {
                        showShareBitmap(context,Wechat.Name, path);
                    } else if ("2".equals(type)) {
                        showShareUrl(context,Wechat.Name);
                    } else if ("3".equals(type)) {
                        showShareVideo(context,Wechat.Name, path, name);//分享视频
                    }
                } else {
                    ToastUtils.showShortToast("您还未安装微信客户端");
                }
            }
        });
        // Same dispatch as WeChat, but with the WechatMoments platform name.
        wx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (JShareInterface.isClientValid(WechatMoments.Name)) {
                    if ("1".equals(type)) {
                        showShareBitmap(context,WechatMoments.Name, path);
                    } else if ("2".equals(type)) {
                        showShareUrl(context,WechatMoments.Name);
                    } else if ("3".equals(type)) {
                        showShareVideo(context,WechatMoments.Name, path, name);//分享视频
                    }
                } else {
                    ToastUtils.showShortToast("您还未安装微信客户端");
                }
            }
        });
        // QQ follows the same pattern; only the platform name and the missing-client message
        // change.
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (JShareInterface.isClientValid(QQ.Name)) {
                    if ("1".equals(type)) {
                        showShareBitmap(context,QQ.Name, path);
                    } else if ("2".equals(type)) {
                        showShareUrl(context,QQ.Name);
                    } else if ("3".equals(type)) {
                        showShareVideo(context,QQ.Name, path, name);//分享视频
                    }
                } else {
                    ToastUtils.showShortToast("您还未安装QQ客户端");
                }
            }
        });
        sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (JShareInterface.isClientValid(SinaWeibo.Name)) {
                    if ("1".equals(type)) {
                        showShareBitmap(context,SinaWeibo.Name, path);
                    } else if ("2".equals(type)) {
                        showShareUrl(context,SinaWeibo.Name);
                    } else if ("3".equals(type)) {
                        showShareVideo(context,SinaWeibo.Name, path, name);//分享视频
                    }
                } else {
                    ToastUtils.showShortToast("您还未安装新浪客户端");
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shares a web page built from the API base URL, with the app name as title and text and the
     * app logo as thumbnail; only the platform varies, so every caller sends the same link.
     */
    public static void showShareUrl(Context context,String name) {
        String url = Global.getApiUrl() + "/api/v1/share.html?type=1";

        ShareParams oks = new ShareParams();
        oks.setTitle(context.getString(R.string.app_name));
        oks.setText(context.getString(R.string.app_name));

        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logo);
        oks.setImageData(bmp);

        // The same URL fills both the site URL and the link.
        oks.setSiteUrl(url);

        oks.setUrl(url);
        // 分享网页
        oks.setShareType(3);

        JShareInterface.share(name, oks, mPlatActionListener);
    }

    /**
     * Sends just the image file at path, with no title or text, as share type 2.
     */
    public static void showShareBitmap(Context context,String name, String path) {
        ShareParams oks = new ShareParams();
        oks.setImagePath(path);
        // 分享图片
        oks.setShareType(2);

        JShareInterface.share(name, oks, mPlatActionListener);
    }

    /**
     * Shares url as a video link, with the app name as title, text as the description and the
     * decoded app logo as thumbnail; share type 5 marks it as video.
     */
    public static void showShareVideo(Context context,String name, String url, String text) {
        ShareParams oks1 = new ShareParams();
        oks1.setTitle(context.getString(R.string.app_name));
        oks1.setText(text); // 分享描述
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logo);
        oks1.setImageData(bmp);
        oks1.setUrl(url); // 视频网络地址连接
        // 分享视频
        oks1.setShareType(5);
        JShareInterface.share(name, oks1, mPlatActionListener);
    }
}
