/*
 * Holds one video comment: its commentid, the author's userid, the text, createtime and replayid,
 * all strings stored and returned unchanged. UsersComment extends it to add the author's name and
 * avatar.
 */
package com.drametro.wuyuexin.model;

/**
 * 视频评论: one element of video_comment.html.
 */
public class VideoComment {

    private String commentid;
    /**
     * userid is the only link to the author, and the name and avatar live only in the UsersComment
     * subclass.
     */
    private String userid;
    private String content;
    private String createtime;
    /**
     * replayid is spelt as it stands, and it stays null when the data leaves it unset.
     */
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

    public String getReplayid() {
        return replayid;
    }

    public void setReplayid(String replayid) {
        this.replayid = replayid;
    }
}
