/*
 * Handles JPush broadcasts. Registration IDs are only logged, and the extra JSON of each custom
 * message is stored in a static map keyed by message id. A received notification of type "2" posts
 * a show_point event over EventBus. An opened notification has its extra JSON parsed into a
 * PushBean and starts the matching page. Which page opens depends on whether the app is in the
 * foreground, whether any activity is on the ActivityStack, and whether the user is logged in.
 */
package com.drametro.wuyuexin.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.StringUtils;
import com.drametro.wuyuexin.model.PushBean;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.tools.ActivityStack;
import com.drametro.wuyuexin.tools.LoginHelper;
import com.drametro.wuyuexin.tools.ScreenshotUtils;
import com.drametro.wuyuexin.ui.activity.interaction.InteractionDetailActivity;
import com.drametro.wuyuexin.ui.activity.login.LoginActivity;
import com.drametro.wuyuexin.ui.activity.main.AllAnalyseActivity;
import com.drametro.wuyuexin.ui.activity.raise.RaiseDetailActivity;
import com.drametro.wuyuexin.ui.activity.usercenter.SysNewsDetailActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class PushReceiver extends BroadcastReceiver {
    /**
     * Static, so the map lives as long as the process rather than one receiver instance. A
     * repeated message id replaces the earlier extra.
     */
    private static Map<String, String> pushExtras = new HashMap<>();

    /**
     * Decides where an opened notification leads. Empty extras, unparsable JSON, a null bean or a
     * null type all return without starting anything. In the foreground, or in the background with
     * activities still on the stack, the login state picks the target. In the background with an
     * empty stack, the app is relaunched and the extras go with it as notice_data.
     */
    private void openTargetPage(Context context, String pushExtra) {
        if (!StringUtils.isEmpty(pushExtra)) {
            PushBean bean = null;
            // fastjson throws on malformed input; the exception is printed and the tap is dropped.
            try {
                bean = JSON.parseObject(pushExtra, PushBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (bean == null) {
                return;
            }
            if (bean.getType() == null) {
                return;
            }
//            通知内容类型 1 数据分析 2 互动空间 3 直播 4 系统消息
            // 已登录则打开推送对应的页面；未登录时仅当前页为登录页才把推送数据交给登录页
            if (ScreenshotUtils.isAppForeground(context)) {
                Activity currentActivity = ActivityStack.getInstance().currentActivity();
                if(LoginHelper.isLoggedIn(context)) {
                    Intent intent = new Intent();
                    // A BroadcastReceiver context is not an Activity, so Android requires
                    // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if ("1".equals(bean.getType())) {
                        intent.setClass(context, AllAnalyseActivity.class);
                    } else if ("2".equals(bean.getType())) {
                        intent.setClass(context, InteractionDetailActivity.class);
                        // The loadtype picks the title extra for the interaction page. "0", "1"
                        // and "2" map to three titles, and any other loadtype leaves title unset.
                        if ("0".equals(bean.getLoadtype())) {
                            //通知
                            intent.putExtra("title", "通知");
                        } else if ("1".equals(bean.getLoadtype())) {
                            //作业
                            intent.putExtra("title", "作业");
                        } else if ("2".equals(bean.getLoadtype())) {
                            //问答
                            intent.putExtra("title", "问答");
                        }
                        // The interaction page receives the push's tid under tid, while type "4"
                        // below passes the same field under sys_tid.
                        intent.putExtra("tid", bean.getTid());
                    } else if ("3".equals(bean.getType())) {
                        intent.setClass(context, RaiseDetailActivity.class);
                        // The live page takes the video id under the key video_ids.
                        intent.putExtra("video_ids", bean.getVideoid());
                    } else if ("4".equals(bean.getType())) {
                        intent.setClass(context, SysNewsDetailActivity.class);
                        intent.putExtra("sys_tid", bean.getTid());
                    }
                    context.startActivity(intent);
                }else {
                    if(currentActivity instanceof LoginActivity){
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(context, LoginActivity.class);
                        // LoginActivity receives the unparsed extras string, not the parsed bean.
                        intent.putExtra("notice_data", pushExtra);
                        context.startActivity(intent);
                    }
                }
            } else {
                // An empty ActivityStack takes the relaunch path. Otherwise the same rules as in
                // the foreground branch apply.
                Activity currentActivity = ActivityStack.getInstance().currentActivity();
                if (currentActivity == null) {
                    // The launch intent for the app's own package starts its entry activity, which
                    // gets the extras under notice_data. This path runs whether or not the user is
                    // logged in.
                    Intent restartApplication = context.getPackageManager().getLaunchIntentForPackage("com.drametro.wuyuexin");
                    restartApplication.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    restartApplication.putExtra("notice_data", pushExtra);
                    context.startActivity(restartApplication);
                } else {
                    // Same type-to-page mapping as in the foreground branch, so a change to one
                    // copy has to be made in the other as well.
                    if(LoginHelper.isLoggedIn(context)) {
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if ("1".equals(bean.getType())) {
                            intent.setClass(context, AllAnalyseActivity.class);
                        } else if ("2".equals(bean.getType())) {
                            intent.setClass(context, InteractionDetailActivity.class);
                            if ("0".equals(bean.getLoadtype())) {
                                //通知
                                intent.putExtra("title", "通知");
                            } else if ("1".equals(bean.getLoadtype())) {
                                //作业
                                intent.putExtra("title", "作业");
                            } else if ("2".equals(bean.getLoadtype())) {
                                //问答
                                intent.putExtra("title", "问答");
                            }
                            intent.putExtra("tid", bean.getTid());
                        } else if ("3".equals(bean.getType())) {
                            intent.setClass(context, RaiseDetailActivity.class);
                            intent.putExtra("video_ids", bean.getVideoid());
                        } else if ("4".equals(bean.getType())) {
                            intent.setClass(context, SysNewsDetailActivity.class);
                            intent.putExtra("sys_tid", bean.getTid());
                        }
                        context.startActivity(intent);
                    }else {
                        if(currentActivity instanceof LoginActivity){
                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setClass(context, LoginActivity.class);
                            intent.putExtra("notice_data", pushExtra);
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs when a notification arrives, before any tap. Only type "2" is acted on: it posts a
     * CommonEvent with event type show_point and empty data on the default EventBus. Empty extras
     * and parse failures are ignored as in openTargetPage. Unlike there, a null type is not
     * checked separately; it simply matches no branch.
     */
    private void postShowPoint(Context context, String pushExtra) {
        if (!StringUtils.isEmpty(pushExtra)) {
            PushBean bean;
            try {
                bean = JSON.parseObject(pushExtra, PushBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (bean == null) {
                return;
            }
//            通知内容类型 1 数据分析 2 互动空间 3 直播 4 系统消息
            if ("2".equals(bean.getType())) {
                CommonEvent event = new CommonEvent();
                event.setEventType("show_point");
                event.setData("");
                EventBus.getDefault().post(event);
            }
        }
    }

    /**
     * Dispatches on the intent action, since JPush sends each kind of event as its own action.
     * Actions that match no branch are only logged.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d("JPush", "[MyReceiver] 接收Registration Id : " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            String msgId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
            // Custom messages show nothing; their extras are only kept in pushExtras under the
            // message id.
            pushExtras.put(msgId, extra);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            //通知内容类型:1-数据分析;2-互动空间;3-直播;4-系统消息
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // Arrival only posts the show_point event; pages open only when the notification is
            // tapped.
            postShowPoint(context, extra);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 用户点击打开了通知");
            String msgId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // A tap goes through openTargetPage with the notification's extra JSON.
            openTargetPage(context, extra);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w("JPush", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }
}
