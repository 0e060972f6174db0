package com.drametro.wuyuexin.model;

/**
 * 开屏广告: data of launch_ad.html, {"img", "action"}: the picture and the link it opens ("#" for none).
 */
public class LaunchBean {

    private String img;
    private String action;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
