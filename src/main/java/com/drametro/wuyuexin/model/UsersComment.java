package com.drametro.wuyuexin.model;

/**
 * A video comment joined with its author's name and avatar, built in code for the comment list.
 */
public class UsersComment {

    private String commentid;
    private String userid;
    private String username;
    private String avatar;
    private String content;
    private String createtime;
    private String replayid;

    public String getCommentid() {
        return commentid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setReplayid(String replayid) {
        this.replayid = replayid;
    }
}
