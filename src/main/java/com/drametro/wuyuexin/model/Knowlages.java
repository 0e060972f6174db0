/*
 * Flat form of one row of the Knowlage table. A single object carries both the point-level fields
 * and the item-level fields, all as Strings, plus an int item count. Filling a list of these from
 * a Knowlage means copying each point's three fields into every item row built from its iteminfo.
 */
package com.drametro.wuyuexin.model;

public class Knowlages{

    /**
     * These eight String fields use the same names as Knowlage.TableHeadBean, so the two can be
     * filled field by field.
     */
    private String pointname;//考点
    private String avgGraspDegree;//平均掌握度
    private String graspDegree;//掌握度
    private String itemid;//题目编号
    private String fullmark;//满分
    private String df;//得分
    private String dfl;//得分率
    private String itemAvg;//平均分
    /**
     * Not one of the heading fields. It reads 0 until set, and this class does not derive it from
     * anything.
     */
    private int itemlength;

    public String getPointname() {
        return pointname;
    }

    public void setPointname(String pointname) {
        this.pointname = pointname;
    }

    public String getAvgGraspDegree() {
        return avgGraspDegree;
    }

    public void setAvgGraspDegree(String avgGraspDegree) {
        this.avgGraspDegree = avgGraspDegree;
    }

    public String getGraspDegree() {
        return graspDegree;
    }

    public void setGraspDegree(String graspDegree) {
        this.graspDegree = graspDegree;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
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

    public String getDfl() {
        return dfl;
    }

    public void setDfl(String dfl) {
        this.dfl = dfl;
    }

    public String getItemAvg() {
        return itemAvg;
    }

    public void setItemAvg(String itemAvg) {
        this.itemAvg = itemAvg;
    }

    public int getItemlength() {
        return itemlength;
    }

    public void setItemlength(int itemlength) {
        this.itemlength = itemlength;
    }
}
