/*
 * Holds the latest version as a version string and an apk_url string.
 */
package com.drametro.wuyuexin.model;

/**
 * 最新版本: data of latest_version.html.
 */
public class VersionBean {

    /**
     * version is text, so comparing it as a string ranks "1.10" below "1.9"; ordering versions
     * needs numeric parts.
     */
    private String version;
    private String apk_url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }
}
