/*
 * Holds one comment on a notice as plain strings: its cid, the author's name, id and avatar, the
 * comment text and its creation time, each stored and returned unchanged.
 */
package com.drametro.wuyuexin.model;

/**
 * 公告评论: one element of comments.html.
 */
public class CommentBean {

    private String cid;
    private String author;
    /**
     * author_id and create_time keep their underscores, and so do their getters and setters, so
     * renaming them changes both the accessor names and the keys they match.
     */
    private String author_id;
    private String avatar;
    private String comment;
    private String create_time;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
