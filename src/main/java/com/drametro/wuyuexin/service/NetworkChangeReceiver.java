/*
 * Shows a toast on each connectivity change: one when no network is connected, another when
 * connected over anything but Wi-Fi. Switching to Wi-Fi shows nothing, and other broadcast actions
 * are ignored.
 */
package com.drametro.wuyuexin.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShortToast("网络已断开，请连接");
            } else if (!NetworkUtils.NetworkType.NETWORK_WIFI.equals(NetworkUtils.getNetworkType())) {
                ToastUtils.showShortToast("您当前正在使用移动数据");
            }
        }
    }
}
