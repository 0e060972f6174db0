/*
 * Models a table as a type String, one TableHeadBean and a list of TableDataBean rows, each row in
 * turn holding a list of ProjectsBean entries. The head carries dfl, dflAvg and pointname as
 * Strings, while rows carry dflAvg and each project's dfl as doubles, so the head holds text to
 * show against the numeric columns. The classes only store what is set on them, and nothing ties
 * the number of projects in one row to that of another row.
 */
package com.drametro.wuyuexin.model;

import java.util.List;

public class PaperKnowledge {

    private TableHeadBean tableHead;
    private String type;
    /**
     * Stays null until setTableData is called, so callers iterating it need that check; an empty
     * list means a table with a head but no rows.
     */
    private List<TableDataBean> tableData;

    public List<TableDataBean> getTableData() {
        return tableData;
    }

    public TableHeadBean getTableHead() {
        return tableHead;
    }

    public String getType() {
        return type;
    }

    public void setTableData(List<TableDataBean> tableData) {
        this.tableData = tableData;
    }

    public void setTableHead(TableHeadBean tableHead) {
        this.tableHead = tableHead;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class TableDataBean {

        /**
         * A primitive double, so an unset value reads as 0.0 and cannot be told apart from a real
         * zero.
         */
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

    public static class TableHeadBean {

        private String dfl;
        private String dflAvg;
        private String pointname;

        public String getDfl() {
            return dfl;
        }

        public String getDflAvg() {
            return dflAvg;
        }

        public String getPointname() {
            return pointname;
        }

        public void setDfl(String dfl) {
            this.dfl = dfl;
        }

        public void setDflAvg(String dflAvg) {
            this.dflAvg = dflAvg;
        }

        public void setPointname(String pointname) {
            this.pointname = pointname;
        }
    }
}
