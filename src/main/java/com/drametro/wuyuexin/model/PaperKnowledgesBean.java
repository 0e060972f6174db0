/*
 * Stores a pointname, a dflAvg double and a list of ProjectsBean entries, the same shape as a row
 * in PaperKnowledge. Its nested ProjectsBean is a separate type from the one in PaperKnowledge, so
 * the two cannot be assigned to each other without copying fields.
 */
package com.drametro.wuyuexin.model;

import java.util.List;

public class PaperKnowledgesBean {

    private double dflAvg;
    private String pointname;
    private List<ProjectsBean> projects;

    public double getDflAvg() {
        return dflAvg;
    }

    public String getPointname() {
        return pointname;
    }

    public List<ProjectsBean> getProjects() {
        return projects;
    }

    public void setDflAvg(double dflAvg) {
        this.dflAvg = dflAvg;
    }

    public void setPointname(String pointname) {
        this.pointname = pointname;
    }

    public void setProjects(List<ProjectsBean> projects) {
        this.projects = projects;
    }

    public static class ProjectsBean {

        /**
         * Defaults to 0.0 when never set.
         */
        private double dfl;
        private String projectid;

        public double getDfl() {
            return dfl;
        }

        public String getProjectid() {
            return projectid;
        }

        public void setDfl(double dfl) {
            this.dfl = dfl;
        }

        public void setProjectid(String projectid) {
            this.projectid = projectid;
        }
    }
}
