/*
 * Wraps the grade list as an outer object with a single grades list, where each entry is a gradeid
 * and gradename pair of strings.
 */
package com.drametro.wuyuexin.model;

import java.util.List;

/**
 * 年级列表: data of grades.html, {"grades": [{"gradeid", "gradename"}]}.
 */
public class GradeBean {

    /**
     * Stays null until setGrades runs, so getGrades can return null rather than an empty list.
     */
    private List<GradesBean> grades;

    public List<GradesBean> getGrades() {
        return grades;
    }

    public void setGrades(List<GradesBean> grades) {
        this.grades = grades;
    }

    /**
     * One grade.
     */
    public static class GradesBean {

        private String gradeid;
        private String gradename;

        public String getGradeid() {
            return gradeid;
        }

        public void setGradeid(String gradeid) {
            this.gradeid = gradeid;
        }

        public String getGradename() {
            return gradename;
        }

        public void setGradename(String gradename) {
            this.gradename = gradename;
        }
    }
}
