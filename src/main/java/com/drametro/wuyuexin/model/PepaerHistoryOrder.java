/*
 * Holds one ranking table in two forms: top-level lists gradeOrder, classOrder and projectName,
 * and a tableInfo list whose entries each carry a projectName with its own classOrder, gradeOrder,
 * df, classPjf and gradePjf. The two forms are set independently, so nothing keeps list lengths or
 * values matched between them. maxOrder and orderShow sit beside them as a single int and String.
 */
package com.drametro.wuyuexin.model;

import java.util.List;

public class PepaerHistoryOrder {


    private int maxOrder;
    private String orderShow;
    /**
     * Elements are boxed Integers, so a null element throws NullPointerException when unboxed to
     * int, for example when it is compared or added to a total.
     */
    private List<Integer> gradeOrder;
    private List<Integer> classOrder;
    private List<String> projectName;
    private List<TableInfoBean> tableInfo;

    public List<Integer> getClassOrder() {
        return classOrder;
    }

    public List<Integer> getGradeOrder() {
        return gradeOrder;
    }

    public int getMaxOrder() {
        return maxOrder;
    }

    public String getOrderShow() {
        return orderShow;
    }

    public List<String> getProjectName() {
        return projectName;
    }

    public List<TableInfoBean> getTableInfo() {
        return tableInfo;
    }

    public void setClassOrder(List<Integer> classOrder) {
        this.classOrder = classOrder;
    }

    public void setGradeOrder(List<Integer> gradeOrder) {
        this.gradeOrder = gradeOrder;
    }

    public void setMaxOrder(int maxOrder) {
        this.maxOrder = maxOrder;
    }

    public void setOrderShow(String orderShow) {
        this.orderShow = orderShow;
    }

    public void setProjectName(List<String> projectName) {
        this.projectName = projectName;
    }

    public void setTableInfo(List<TableInfoBean> tableInfo) {
        this.tableInfo = tableInfo;
    }

    public static class TableInfoBean {

        /**
         * Unlike the top-level lists, these fields are primitives, so an entry whose values were
         * never set reads 0 for classOrder, gradeOrder and df and 0.0 for classPjf and gradePjf.
         */
        private int classOrder;
        private double classPjf;
        private int df;
        private int gradeOrder;
        private double gradePjf;
        private String projectName;

        public int getClassOrder() {
            return classOrder;
        }

        public double getClassPjf() {
            return classPjf;
        }

        public int getDf() {
            return df;
        }

        public int getGradeOrder() {
            return gradeOrder;
        }

        public double getGradePjf() {
            return gradePjf;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setClassOrder(int classOrder) {
            this.classOrder = classOrder;
        }

        public void setClassPjf(double classPjf) {
            this.classPjf = classPjf;
        }

        public void setDf(int df) {
            this.df = df;
        }

        public void setGradeOrder(int gradeOrder) {
            this.gradeOrder = gradeOrder;
        }

        public void setGradePjf(double gradePjf) {
            this.gradePjf = gradePjf;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }
}
