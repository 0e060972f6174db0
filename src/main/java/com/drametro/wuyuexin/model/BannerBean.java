package com.drametro.wuyuexin.model;

import java.util.List;

/**
 * 首页轮播: data of banner_ad.html, {"ads": [{"img", "action"}]}.
 */
public class BannerBean {

    private List<AdsBean> ads;

    public List<AdsBean> getAds() {
        return ads;
    }

    public void setAds(List<AdsBean> ads) {
        this.ads = ads;
    }

    /**
     * One banner: the picture and the link it opens ("#" for none), as in the launch ad.
     */
    public static class AdsBean extends LaunchBean {
    }
}
