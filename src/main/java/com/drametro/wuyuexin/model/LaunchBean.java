package com.drametro.wuyuexin.model;

/**
 * 开屏广告: data of launch_ad.html, {"img"}.
 */
public class LaunchBean {

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
