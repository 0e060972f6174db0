/*
 * Serializable record of score data: two free-text fields, a report string, a double full mark,
 * two int orders, a display string, and a list of ScoreListBean entries. The list is stored by
 * reference, so edits made through getScoreList change this object.
 */
package com.drametro.wuyuexin.model;

import java.io.Serializable;
import java.util.List;

public class MyScoreBean implements Serializable{

    private String schoolwz;
    private String classwz;
    private String report;
    /**
     * A double, unlike the int full marks in FullScore.MarkInfoBean, so fractional values survive.
     */
    private double fullmark;
    /**
     * Both order fields are ints that read 0 until set.
     */
    private int schoolorder;
    private String orderShow;
    private int classorder;
    /**
     * For Java serialization of this object to succeed, every element of this list must itself be
     * serializable. ScoreListBean implements Serializable for that reason.
     */
    private List<ScoreListBean> scoreList;

    public String getSchoolwz() {
        return schoolwz;
    }

    public void setSchoolwz(String schoolwz) {
        this.schoolwz = schoolwz;
    }

    public String getClasswz() {
        return classwz;
    }

    public void setClasswz(String classwz) {
        this.classwz = classwz;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public double getFullmark() {
        return fullmark;
    }

    public void setFullmark(double fullmark) {
        this.fullmark = fullmark;
    }

    public int getSchoolorder() {
        return schoolorder;
    }

    public void setSchoolorder(int schoolorder) {
        this.schoolorder = schoolorder;
    }

    public String getOrderShow() {
        return orderShow;
    }

    public void setOrderShow(String orderShow) {
        this.orderShow = orderShow;
    }

    public int getClassorder() {
        return classorder;
    }

    public void setClassorder(int classorder) {
        this.classorder = classorder;
    }

    public List<ScoreListBean> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<ScoreListBean> scoreList) {
        this.scoreList = scoreList;
    }

    /**
     * One entry of scoreList. Its id types differ: paperid is a String and subjectid is an int
     * that reads 0 until set. Lookups must compare paperid with equals and subjectid with ==.
     */
    public static class ScoreListBean implements Serializable {

        private String paperid;
        private int subjectid;
        private String papername;
        /**
         * A double, so fractional scores are kept. An unset entry reads 0.0.
         */
        private double score;

        public String getPaperid() {
            return paperid;
        }

        public void setPaperid(String paperid) {
            this.paperid = paperid;
        }

        public int getSubjectid() {
            return subjectid;
        }

        public void setSubjectid(int subjectid) {
            this.subjectid = subjectid;
        }

        public String getPapername() {
            return papername;
        }

        public void setPapername(String papername) {
            this.papername = papername;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }
    }
}
