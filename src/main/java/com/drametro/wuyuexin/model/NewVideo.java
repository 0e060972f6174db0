/*
 * Carries one video of a list: an int videoid, its name, a thumbnail and descrip text.
 */
package com.drametro.wuyuexin.model;

/**
 * 视频: one element of the video lists (new_video, hot_video, banner_video, list_video,
 * relative_video).
 */
public class NewVideo {

    /**
     * videoid is an int, so an unset id reads as 0, while the other fields stay null.
     */
    private int videoid;
    private String videoname;
    private String thumbnail;
    private String descrip;

    public int getVideoid() {
        return videoid;
    }

    public void setVideoid(int videoid) {
        this.videoid = videoid;
    }

    public String getVideoname() {
        return videoname;
    }

    public void setVideoname(String videoname) {
        this.videoname = videoname;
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
}
