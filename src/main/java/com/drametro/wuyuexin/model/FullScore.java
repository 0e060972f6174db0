/*
 * Holds a score table: an int maximum, a display string, one TableHeadBean with the column
 * headings, and a list of MarkInfoBean rows. The heading and the rows use the same field names.
 * The heading stores every field as text, while each row stores typed numbers. Both setters keep
 * the given object or list by reference.
 */
package com.drametro.wuyuexin.model;

import java.util.List;

public class FullScore {

    /**
     * An int, unlike the Double used by ClassOrder, so it cannot be null and reads 0 until set.
     */
    private int maxscore;
    private String orderShow;
    private TableHeadBean tableHead;
    /**
     * Each element is one row of the table. The setter stores this list without copying it, so a
     * caller that edits the list later also changes what getMarkInfo returns.
     */
    private List<MarkInfoBean> markInfo;

    public int getMaxscore() {
        return maxscore;
    }

    public void setMaxscore(int maxscore) {
        this.maxscore = maxscore;
    }

    public String getOrderShow() {
        return orderShow;
    }

    public void setOrderShow(String orderShow) {
        this.orderShow = orderShow;
    }

    public TableHeadBean getTableHead() {
        return tableHead;
    }

    public void setTableHead(TableHeadBean tableHead) {
        this.tableHead = tableHead;
    }

    public List<MarkInfoBean> getMarkInfo() {
        return markInfo;
    }

    public void setMarkInfo(List<MarkInfoBean> markInfo) {
        this.markInfo = markInfo;
    }

    /**
     * Column headings for the table. It has the same field names as MarkInfoBean except classwz
     * and schoolwz, and every field is a String, so a heading can hold any text whatever type the
     * matching row field has.
     */
    public static class TableHeadBean {

        private String papername;
        private String fullmark;
        private String df;
        private String avg;
        private String classorder;
        private String scAvg;
        private String schoolorder;

        public String getPapername() {
            return papername;
        }

        public void setPapername(String papername) {
            this.papername = papername;
        }

        public String getFullmark() {
            return fullmark;
        }

        public void setFullmark(String fullmark) {
            this.fullmark = fullmark;
        }

        public String getDf() {
            return df;
        }

        public void setDf(String df) {
            this.df = df;
        }

        public String getAvg() {
            return avg;
        }

        public void setAvg(String avg) {
            this.avg = avg;
        }

        public String getClassorder() {
            return classorder;
        }

        public void setClassorder(String classorder) {
            this.classorder = classorder;
        }

        public String getScAvg() {
            return scAvg;
        }

        public void setScAvg(String scAvg) {
            this.scAvg = scAvg;
        }

        public String getSchoolorder() {
            return schoolorder;
        }

        public void setSchoolorder(String schoolorder) {
            this.schoolorder = schoolorder;
        }
    }

    /**
     * One row of the table. Its counts and orders are ints, its two averages are doubles, and
     * classwz and schoolwz are free text. The order-sensitive reading of these values is left to
     * the caller.
     */
    public static class MarkInfoBean {

        private String papername;
        /**
         * fullmark and df are ints here, but the matching heading fields are Strings. Converting
         * between them needs parsing, which fails on non-numeric text.
         */
        private int fullmark;
        private String classwz;
        private int df;
        /**
         * A double, so averages keep their fraction. An unset value reads 0.0.
         */
        private double avg;
        private int classorder;
        private String schoolwz;
        private double scAvg;
        private int schoolorder;

        public String getPapername() {
            return papername;
        }

        public void setPapername(String papername) {
            this.papername = papername;
        }

        public int getFullmark() {
            return fullmark;
        }

        public void setFullmark(int fullmark) {
            this.fullmark = fullmark;
        }

        public String getClasswz() {
            return classwz;
        }

        public void setClasswz(String classwz) {
            this.classwz = classwz;
        }

        public int getDf() {
            return df;
        }

        public void setDf(int df) {
            this.df = df;
        }

        public double getAvg() {
            return avg;
        }

        public void setAvg(double avg) {
            this.avg = avg;
        }

        public int getClassorder() {
            return classorder;
        }

        public void setClassorder(int classorder) {
            this.classorder = classorder;
        }

        public String getSchoolwz() {
            return schoolwz;
        }

        public void setSchoolwz(String schoolwz) {
            this.schoolwz = schoolwz;
        }

        public double getScAvg() {
            return scAvg;
        }

        public void setScAvg(double scAvg) {
            this.scAvg = scAvg;
        }

        public int getSchoolorder() {
            return schoolorder;
        }

        public void setSchoolorder(int schoolorder) {
            this.schoolorder = schoolorder;
        }

    }
}
