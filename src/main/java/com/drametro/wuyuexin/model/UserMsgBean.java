/*
 * Holds a single avatar string, the user's picture, stored and returned unchanged.
 */
package com.drametro.wuyuexin.model;

/**
 * 用户头像: data of userinfo_avatar.html, {"avatar"}.
 */
public class UserMsgBean {

    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
