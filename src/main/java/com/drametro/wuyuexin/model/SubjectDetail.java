/*
 * Holds one wrong question in full: its eid and title, the question pictures, the user's answers
 * and the correct answers, an analysis, and the grade and subject it belongs to. It also holds the
 * item ids before and after it. Every field is a string stored and returned unchanged. Splitting
 * the joined picture lists happens elsewhere.
 */
package com.drametro.wuyuexin.model;

/**
 * 错题详情: data of item_detail.html. img, myanswers and answers are lists of picture URLs
 * joined in one string.
 */
public class SubjectDetail {

    private String eid;
    private String title;
    /**
     * img, myanswers and answers are single strings that each hold several picture URLs, so a
     * reader must split them before use.
     */
    private String img;
    private String myanswers;
    private String answers;
    /**
     * myanswer and answer are separate fields from the plural myanswers and answers, and nothing
     * here keeps the two forms consistent.
     */
    private String myanswer;
    private String answer;
    private String analysis;
    /**
     * gradeid and subjectid are strings, unlike the int subjectid in SubjectBean.
     */
    private String gradeid;
    private String subjectid;
    /**
     * previous_itemid and next_itemid point to the neighbouring items. When one is absent it stays
     * null, since nothing here fills it.
     */
    private String previous_itemid;
    private String next_itemid;

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMyanswers() {
        return myanswers;
    }

    public void setMyanswers(String myanswers) {
        this.myanswers = myanswers;
    }

    public String getAnswers() {
        return answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public String getMyanswer() {
        return myanswer;
    }

    public void setMyanswer(String myanswer) {
        this.myanswer = myanswer;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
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

    public String getPrevious_itemid() {
        return previous_itemid;
    }

    public void setPrevious_itemid(String previous_itemid) {
        this.previous_itemid = previous_itemid;
    }

    public String getNext_itemid() {
        return next_itemid;
    }

    public void setNext_itemid(String next_itemid) {
        this.next_itemid = next_itemid;
    }
}
