package com.drametro.wuyuexin.model;

/**
 * A video comment joined with its author's name and avatar, built in code for the comment list.
 */
public class UsersComment extends VideoComment {

    private String username;
    private String avatar;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
