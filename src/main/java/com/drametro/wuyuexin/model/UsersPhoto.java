/*
 * Carries one commenter's avatar and username as strings, stored and returned unchanged.
 */
package com.drametro.wuyuexin.model;

/**
 * 评论人的头像: one element of userinfo_avatar_list.html.
 */
public class UsersPhoto {

    private String avatar;
    /**
     * The username here can fill the name that UsersComment adds to a comment.
     */
    private String username;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
