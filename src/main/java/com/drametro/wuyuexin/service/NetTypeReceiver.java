/*
 * Reacts to connectivity-change broadcasts with a toast when the network is disconnected, or when
 * it is connected through anything but Wi-Fi.
 */
package com.drametro.wuyuexin.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;

public class NetTypeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShortToast("网络已断开，请连接");
            } else if (!NetworkUtils.NetworkType.NETWORK_WIFI.equals(NetworkUtils.getNetworkType())) {
                ToastUtils.showShortToast("您当前正在使用移动数据");
            }
        }

    }
}
