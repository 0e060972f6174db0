/*
 * Calls its listener in a fixed order. A non-200 response gets a single onError. Otherwise
 * onStatus(STARTED) comes first, then onProgress calls, then onStatus(FINISHED). An exception
 * thrown after STARTED ends in onError instead of FINISHED. Both streams are closed before
 * FINISHED is sent, and the connection is disconnected on every path.
 */
package com.drametro.wuyuexin.tools.utils;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One download: GETs the url and writes the body to localPath, telling the listener the progress
 * in percent (only when the server sends the length), the start and the end, or the error.
 * Runs on the downloader's pool thread, so the listener is called on that thread.
 */
class UpdateDownloadRequest implements Runnable {
    public static final int STATUS_STARTED = 0;
    public static final int STATUS_FINISHED = 1;

    private final String url;
    private final String localPath;
    private final DownloadListener listener;

    UpdateDownloadRequest(String url, String localPath, DownloadListener listener) {
        this.url = url;
        this.localPath = localPath;
        this.listener = listener;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            // For a response other than 200, the code goes into the error text and STARTED is
            // never sent, so no file is opened.
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                listener.onError("下载失败(" + code + ")");
                return;
            }
            // getContentLength returns -1 when the server sends no length, and then no progress is
            // reported.
            long total = connection.getContentLength();
            listener.onStatus(STATUS_STARTED, localPath);
            InputStream in = connection.getInputStream();
            try {
                OutputStream out = new FileOutputStream(localPath);
                try {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        // Progress is reported only when the whole percent changes. For example,
                        // 1,000,000 bytes read 8192 at a time gives one call per percent step, at
                        // most 101 calls, instead of one per chunk.
                        if (total > 0 && (int) (done * 100 / total) != lastPercent) {
                            lastPercent = (int) (done * 100 / total);
                            // The float keeps the fraction, for example 409600 of 1,000,000 bytes
                            // gives 40.96.
                            listener.onProgress(done * 100f / total, localPath);
                        }
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            listener.onStatus(STATUS_FINISHED, localPath);
        } catch (Exception e) {
            // getMessage can be null, and String.valueOf then passes the text "null".
            listener.onError(String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
