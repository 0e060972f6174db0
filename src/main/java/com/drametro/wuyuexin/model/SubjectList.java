/*
 * Carries one row of the wrong-question list: its eid, grade and subject as ids and names, the
 * knowledgename, and the title, desc, img and time text. Every field is a string stored and
 * returned unchanged. Since the JSON keys are matched to field names, renaming a field silently
 * leaves it null.
 */
package com.drametro.wuyuexin.model;

/**
 * 错题列表的一项: one element of item_list.html. Read by fastjson and by Gson (Retrofit), so
 * the field names are the JSON keys.
 */
public class SubjectList {

    private String eid;
    /**
     * gradeid and subjectid are strings, while SubjectBean has an int subjectid, so comparing them
     * needs a conversion.
     */
    private String gradeid;
    private String subjectid;
    private String gradename;
    private String subjectname;
    private String knowledgename;
    private String title;
    private String desc;
    private String img;
    /**
     * time is kept as the raw string, with no date parsing.
     */
    private String time;

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getGradeid() {
        return gradeid;
    }

    public void setGradeid(String gradeid) {
        this.gradeid = gradeid;
    }

    public String getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(String subjectid) {
        this.subjectid = subjectid;
    }

    public String getGradename() {
        return gradename;
    }

    public void setGradename(String gradename) {
        this.gradename = gradename;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public String getKnowledgename() {
        return knowledgename;
    }

    public void setKnowledgename(String knowledgename) {
        this.knowledgename = knowledgename;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
