/*
 * Serializable detail record for a notice. It repeats the seven String fields of InteractionBean
 * and adds content and imgs, but of the two flags it keeps only isHot. Converting one record into
 * the other means copying the shared fields by hand and choosing a value for isTop.
 */
package com.drametro.wuyuexin.model;

import java.io.Serializable;

public class InteractionDetailBean implements Serializable {

    private String tid;
    private String view_count;
    private String comment_count;
    private String author_id;
    private String noticetitle;
    private String author;
    private String last_update_time;
    private String content;
    /**
     * Held as a single String, not a list, so any separation into several images is up to the
     * caller's parsing.
     */
    private String imgs;
    /**
     * Defaults to false until setIsHot is called.
     */
    private boolean isHot;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public String getNoticetitle() {
        return noticetitle;
    }

    public void setNoticetitle(String noticetitle) {
        this.noticetitle = noticetitle;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getLast_update_time() {
        return last_update_time;
    }

    public void setLast_update_time(String last_update_time) {
        this.last_update_time = last_update_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    /**
     * Named isIsHot, like its counterpart in InteractionBean. Bean introspection maps it to the
     * property isHot, which is also the field name.
     */
    public boolean isIsHot() {
        return isHot;
    }

    public void setIsHot(boolean isHot) {
        this.isHot = isHot;
    }
}
