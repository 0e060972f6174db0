/*
 * Wraps the exam list as an outer object with a single projects list, where each entry is a
 * projectid and projectname pair of strings.
 */
package com.drametro.wuyuexin.model;

import java.util.List;

/**
 * 考试项目: data of projects.html, {"projects": [{"projectid", "projectname"}]}.
 */
public class ProjectBean {

    /**
     * Stays null until setProjects runs, so readers of getProjects must allow a null list.
     */
    private List<ProjectsBean> projects;

    public List<ProjectsBean> getProjects() {
        return projects;
    }

    public void setProjects(List<ProjectsBean> projects) {
        this.projects = projects;
    }

    /**
     * One exam.
     */
    public static class ProjectsBean {

        /**
         * projectid is a string here, while SubjectBean's subjectid is an int.
         */
        private String projectid;
        private String projectname;

        public String getProjectid() {
            return projectid;
        }

        public void setProjectid(String projectid) {
            this.projectid = projectid;
        }

        public String getProjectname() {
            return projectname;
        }

        public void setProjectname(String projectname) {
            this.projectname = projectname;
        }
    }
}
