/*
 * Stores one record's fields with getters and setters; only videoid is numeric and only isDel is a
 * boolean, while the rest are Strings.
 */
package com.drametro.wuyuexin.model;

public class Video {

    private int videoid;
    private String videoname;
    private String videourl;
    /**
     * The upper-case names TOTALTIME, DESCRIP and THUMBNAIL are kept exactly by their accessors,
     * giving bean properties such as TOTALTIME.
     */
    private String TOTALTIME;
    private String DESCRIP;
    private String THUMBNAIL;
    private String playtime;
    /**
     * A String rather than a boolean, so checks on it compare text.
     */
    private String isCheck;
    /**
     * Defaults to false. The accessors are setDel and isDel, so the bean property is named del
     * while the field is isDel.
     */
    private boolean isDel;

    public void setDel(boolean del) {
        isDel = del;
    }

    public boolean isDel() {

        return isDel;
    }

    public String getDESCRIP() {
        return DESCRIP;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public String getPlaytime() {
        return playtime;
    }

    public String getTHUMBNAIL() {
        return THUMBNAIL;
    }

    public String getTOTALTIME() {
        return TOTALTIME;
    }

    public int getVideoid() {
        return videoid;
    }

    public String getVideoname() {
        return videoname;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setDESCRIP(String DESCRIP) {
        this.DESCRIP = DESCRIP;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public void setPlaytime(String playtime) {
        this.playtime = playtime;
    }

    public void setTHUMBNAIL(String THUMBNAIL) {
        this.THUMBNAIL = THUMBNAIL;
    }

    public void setTOTALTIME(String TOTALTIME) {
        this.TOTALTIME = TOTALTIME;
    }

    public void setVideoid(int videoid) {
        this.videoid = videoid;
    }

    public void setVideoname(String videoname) {
        this.videoname = videoname;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }
}
