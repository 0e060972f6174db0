/*
 * Serializable list-item record for a posted notice. It has seven String fields, including the
 * view and comment counts, plus two boolean flags.
 */
package com.drametro.wuyuexin.model;

import java.io.Serializable;

public class InteractionBean implements Serializable {

    private String tid;
    /**
     * The counts are kept as text. Any arithmetic on them needs Integer.parseInt or similar, which
     * throws NumberFormatException on text that is not a number.
     */
    private String view_count;
    private String comment_count;
    private String author_id;
    private String noticetitle;
    private String author;
    /**
     * Held as a plain String, so ordering by this value compares characters, not times, unless the
     * caller parses it first.
     */
    private String last_update_time;
    /**
     * Both flags default to false until set.
     */
    private boolean isTop;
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

    /**
     * The accessor name keeps the field's is prefix, giving isIsTop and setIsTop. Bean
     * introspection derives the property name isTop from these, which matches the field name.
     */
    public boolean isIsTop() {
        return isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public boolean isIsHot() {
        return isHot;
    }

    public void setIsHot(boolean isHot) {
        this.isHot = isHot;
    }
}
