package com.drametro.wuyuexin.model;

/**
 * 关于我们: data of about_us.html, {"about": html text}.
 */
public class AboutBean {

    private String about;

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }
}
