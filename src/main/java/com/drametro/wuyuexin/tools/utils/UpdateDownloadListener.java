/*
 * Callbacks that report a download's start, progress, completion size or failure.
 */
package com.drametro.wuyuexin.tools.utils;

public interface UpdateDownloadListener {
    void onStarted();
    void onProgressChanged(int progress, String downloadUrl);
    void onFinished(float completeSize, String downloadUrl);
    void onFailure(String error);
}
