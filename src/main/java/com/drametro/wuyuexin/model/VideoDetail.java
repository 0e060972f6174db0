/*
 * Holds one video's details: its name, videourl, thumbnail, description, source, compere and
 * creation time. It also keeps three flags for this user's collect, like and dislike. Every field
 * is a string stored and returned unchanged.
 */
package com.drametro.wuyuexin.model;

/**
 * 视频详情: data of watch_video.html. The flags are "1" when this user has collected, liked or
 * disliked the video.
 */
public class VideoDetail {

    private String videoname;
    /**
     * videourl is kept as given, and nothing here checks it.
     */
    private String videourl;
    private String thumbnail;
    private String descrip;
    private String source;
    private String compere;
    private String createtime;
    /**
     * The flags are strings rather than booleans, so a reader must test for "1" explicitly. A null
     * or any other value, such as "0", means not set.
     */
    private String collectflag;
    private String likeflag;
    /**
     * likeflag and dislikeflag are independent fields, and nothing here prevents both from reading
     * "1".
     */
    private String dislikeflag;

    public String getVideoname() {
        return videoname;
    }

    public void setVideoname(String videoname) {
        this.videoname = videoname;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCompere() {
        return compere;
    }

    public void setCompere(String compere) {
        this.compere = compere;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCollectflag() {
        return collectflag;
    }

    public void setCollectflag(String collectflag) {
        this.collectflag = collectflag;
    }

    public String getLikeflag() {
        return likeflag;
    }

    public void setLikeflag(String likeflag) {
        this.likeflag = likeflag;
    }

    public String getDislikeflag() {
        return dislikeflag;
    }

    public void setDislikeflag(String dislikeflag) {
        this.dislikeflag = dislikeflag;
    }
}
