/*
 * Callbacks a download reports through: progress and status with the target path, errors as text
 * only.
 */
package com.drametro.wuyuexin.tools.utils;

public interface DownloadListener {
    void onProgress(float progress, String path);
    void onStatus(int status,String path);
    void onError(String e);
}
