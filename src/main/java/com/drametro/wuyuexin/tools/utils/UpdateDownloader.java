/*
 * Singleton that makes sure a target file and its folder exist, then wraps the URL, path and
 * listener in an UpdateDownloadRequest and submits it to a cached thread pool. Each call to
 * download builds and submits a new request. The listener is passed along with the request and is
 * not called here.
 */
package com.drametro.wuyuexin.tools.utils;

import android.util.Log;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class UpdateDownloader {
    private static UpdateDownloader INSTANCE = new UpdateDownloader();
    private ThreadPoolExecutor executor;
    private UpdateDownloadRequest request;

    private UpdateDownloader() {
        executor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
    }

    public static UpdateDownloader getInstance() {
        return INSTANCE;
    }

    // Makes sure the parent directory and the target file exist before downloading
    private void prepareFile(String path) {
        Log.e("tag",path);
        // Keeps everything up to and including the last slash, e.g. /sdcard/app/u.apk gives
        // /sdcard/app/; mkdir creates only that last folder, not missing parents above it.
        String dirPath = path.substring(0, path.lastIndexOf("/") + 1);
        File updateTempDir = new File(dirPath);
        if (!updateTempDir.exists()) {
            updateTempDir.mkdir();
        }

        File file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {

            }
        }
    }

    public void download(String url, String path, DownloadListener downloadListener) {
        if (request != null) {
            // Clearing the field only drops this reference; a request already submitted keeps
            // running in the pool.
            request = null;
        }
        prepareFile(path);
        request = new UpdateDownloadRequest(url, path, downloadListener);

        // A cached pool starts a new thread when none is idle, so requests from several calls can
        // run at the same time.
        executor.submit(request);
    }
}
