/*
 * Holds one order summary in two shapes at once: three flat lists (names, grade orders and class
 * orders) and a list of ExamInfoBean rows that repeat those fields. Nothing links the two shapes.
 * Whoever fills this object must keep them consistent, and index i of each flat list must describe
 * the same entry.
 */
package com.drametro.wuyuexin.model;

import java.util.List;

public class FullMarkOrder {

    /**
     * An int, so it reads 0 until set, the same as an explicit zero.
     */
    private int maxOrder;
    private String orderShow;
    private List<String> projectnameList;
    private List<Integer> gradeorderList;
    private List<Integer> classorderList;
    /**
     * A row view of the same data as the three flat lists, with two double values and an int total
     * added. The setter stores the given list itself, without copying.
     */
    private List<ExamInfoBean> examInfo;

    public int getMaxOrder() {
        return maxOrder;
    }

    public void setMaxOrder(int maxOrder) {
        this.maxOrder = maxOrder;
    }

    public String getOrderShow() {
        return orderShow;
    }

    public void setOrderShow(String orderShow) {
        this.orderShow = orderShow;
    }

    public List<String> getProjectnameList() {
        return projectnameList;
    }

    public void setProjectnameList(List<String> projectnameList) {
        this.projectnameList = projectnameList;
    }

    public List<Integer> getGradeorderList() {
        return gradeorderList;
    }

    public void setGradeorderList(List<Integer> gradeorderList) {
        this.gradeorderList = gradeorderList;
    }

    public List<Integer> getClassorderList() {
        return classorderList;
    }

    public void setClassorderList(List<Integer> classorderList) {
        this.classorderList = classorderList;
    }

    public List<ExamInfoBean> getExamInfo() {
        return examInfo;
    }

    public void setExamInfo(List<ExamInfoBean> examInfo) {
        this.examInfo = examInfo;
    }

    /**
     * One entry of examInfo. Being a static nested class, it can be created without an enclosing
     * FullMarkOrder. All of its numeric fields default to 0, so a row that was never filled in
     * looks the same as one that holds zeros.
     */
    public static class ExamInfoBean {

        private String projectname;
        private int gradeorder;
        private int classorder;
        /**
         * These two averages are doubles, while the order fields beside them are ints.
         */
        private double gradepjf;
        private double classpjf;
        private int zf;

        public String getProjectname() {
            return projectname;
        }

        public void setProjectname(String projectname) {
            this.projectname = projectname;
        }

        public int getGradeorder() {
            return gradeorder;
        }

        public void setGradeorder(int gradeorder) {
            this.gradeorder = gradeorder;
        }

        public int getClassorder() {
            return classorder;
        }

        public void setClassorder(int classorder) {
            this.classorder = classorder;
        }

        public double getGradepjf() {
            return gradepjf;
        }

        public void setGradepjf(double gradepjf) {
            this.gradepjf = gradepjf;
        }

        public double getClasspjf() {
            return classpjf;
        }

        public void setClasspjf(double classpjf) {
            this.classpjf = classpjf;
        }

        public int getZf() {
            return zf;
        }

        public void setZf(int zf) {
            this.zf = zf;
        }
    }
}
