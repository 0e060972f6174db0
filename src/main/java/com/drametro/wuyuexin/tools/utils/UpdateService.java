/*
 * Runs as a started service that fetches an apk URL into a fixed file, shows the download in one
 * ongoing notification and hands the finished file to the system installer. The downloader calls
 * back on its own thread, so each callback is posted to the main thread through handler, where the
 * notification, Toast and installer start happen. onStartCommand sets notificationManager and
 * builder before the download begins, and the callbacks reuse them. The service stops itself after
 * starting the installer or after an error.
 */
package com.drametro.wuyuexin.tools.utils;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import com.drametro.wuyuexin.R;

import java.io.File;

/**
 * Downloads the new version's apk (extra "apkUrl") through UpdateDownloader, shows the progress in
 * a notification, and when the file is complete opens the system installer on it.
 */
public class UpdateService extends Service {
    private static final int NOTIFY_ID = 0x100;

    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    /**
     * Tied to the main looper so the posted callbacks can touch the notification, show a Toast and
     * start an activity.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When the intent is missing or has no URL, the service stops at once and downloads
        // nothing.
        String apkUrl = intent == null ? null : intent.getStringExtra("apkUrl");
        if (TextUtils.isEmpty(apkUrl)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // The installer reads the file from outside the app, so it goes to the external cache.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        // The name is fixed, so each download writes over the previous update.apk.
        String apkPath = new File(dir, "update.apk").getAbsolutePath();

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在下载新版本")
                .setProgress(100, 0, false)
                .setOngoing(true);
        // Posts the 0% notification. Later updates use the same NOTIFY_ID and replace it.
        notificationManager.notify(NOTIFY_ID, builder.build());

        UpdateDownloader.getInstance().download(apkUrl, apkPath, new DownloadListener() {
            @Override
            public void onProgress(final float progress, String path) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The cast truncates, so 57.8 shows as 57%.
                        builder.setProgress(100, (int) progress, false)
                                .setContentText("正在下载新版本 " + (int) progress + "%");
                        notificationManager.notify(NOTIFY_ID, builder.build());
                    }
                });
            }

            @Override
            public void onStatus(int status, final String path) {
                // STATUS_STARTED is ignored here. Only the finished file leads to the installer.
                if (status == UpdateDownloadRequest.STATUS_FINISHED) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The notification is removed before the installer opens, and the
                            // service stops right after starting it.
                            notificationManager.cancel(NOTIFY_ID);
                            install(new File(path));
                            stopSelf();
                        }
                    });
                }
            }

            @Override
            public void onError(final String e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        notificationManager.cancel(NOTIFY_ID);
                        Toast.makeText(UpdateService.this, "新版本下载失败：" + e, Toast.LENGTH_SHORT).show();
                        stopSelf();
                    }
                });
            }
        });
        // If the process is killed, the service is not restarted, so an interrupted download is
        // not resumed.
        return START_NOT_STICKY;
    }

    /** Opens the system installer on the apk; from Android 7 on through the app's FileProvider. */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Required because the installer is started from a Service, not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            // The authority must equal the one declared for the app's FileProvider: the package
            // name plus .fileprovider.
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
            // Lets the installer read the content URI, which it cannot open otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Before API 24 a file URI can be passed. From 24 on, doing so throws
            // FileUriExposedException.
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
