package com.drametro.wuyuexin.model;

/**
 * 软件协议: data of app_license.html, {"license": html text}.
 */
public class AgreementBean {

    private String license;

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }
}
