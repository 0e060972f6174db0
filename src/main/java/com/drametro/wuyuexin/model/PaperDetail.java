/*
 * Holds one record of fourteen String fields, each read and written through its own getter and
 * setter with no other logic. Nothing is validated or converted: ids such as paperid, itemid and
 * userid stay text, so any numeric comparison is left to callers. A field that was never set reads
 * back as null, and a setter stores exactly the reference it is given, so null or empty input
 * passes through unchanged.
 */
package com.drametro.wuyuexin.model;

public class PaperDetail {

    /**
     * Answer, item and question each have a content field and an imgurl field that are set
     * separately; nothing requires either one to be filled, so both may be null.
     */
    private String answercontent;
    private String answerimgurl;
    private String cardtype;
    private String gradeid;
    private String itemcontent;
    private String itemid;
    private String itemimgurl;
    /**
     * paperid, pointid, projectid, subitemid and gradeid are not checked against each other, so a
     * record can hold a subitemid without an itemid.
     */
    private String paperid;
    private String pointid;
    private String projectid;
    private String questioncontent;
    private String questionimgurl;
    private String subitemid;
    private String userid;

    public String getAnswercontent() {
        return answercontent;
    }

    public String getAnswerimgurl() {
        return answerimgurl;
    }

    public String getCardtype() {
        return cardtype;
    }

    public String getGradeid() {
        return gradeid;
    }

    public String getItemcontent() {
        return itemcontent;
    }

    public String getItemid() {
        return itemid;
    }

    public String getItemimgurl() {
        return itemimgurl;
    }

    public String getPaperid() {
        return paperid;
    }

    public String getPointid() {
        return pointid;
    }

    public String getProjectid() {
        return projectid;
    }

    public String getQuestioncontent() {
        return questioncontent;
    }

    public String getQuestionimgurl() {
        return questionimgurl;
    }

    public String getSubitemid() {
        return subitemid;
    }

    public String getUserid() {
        return userid;
    }

    public void setAnswercontent(String answercontent) {
        this.answercontent = answercontent;
    }

    public void setAnswerimgurl(String answerimgurl) {
        this.answerimgurl = answerimgurl;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public void setGradeid(String gradeid) {
        this.gradeid = gradeid;
    }

    public void setItemcontent(String itemcontent) {
        this.itemcontent = itemcontent;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public void setItemimgurl(String itemimgurl) {
        this.itemimgurl = itemimgurl;
    }

    public void setPaperid(String paperid) {
        this.paperid = paperid;
    }

    public void setPointid(String pointid) {
        this.pointid = pointid;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }

    public void setQuestioncontent(String questioncontent) {
        this.questioncontent = questioncontent;
    }

    public void setQuestionimgurl(String questionimgurl) {
        this.questionimgurl = questionimgurl;
    }

    public void setSubitemid(String subitemid) {
        this.subitemid = subitemid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
