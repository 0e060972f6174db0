/*
 * Holds a two-level table: points, each with a list of items. One TableHeadBean carries every
 * column heading, a point's three fields plus an item's five, as Strings. Each PointInfoBean
 * carries its own three values, an item count, and a list of IteminfoBean rows that repeat the
 * five item fields. Rendering walks pointInfo, then each point's iteminfo. Knowlages holds the
 * same fields flattened into one object.
 */
package com.drametro.wuyuexin.model;

import java.util.List;

public class Knowlage {

    /**
     * One heading object covers both levels: its first three fields match PointInfoBean and its
     * last five match IteminfoBean.
     */
    private TableHeadBean tableHead;
    private List<PointInfoBean> pointInfo;

    public TableHeadBean getTableHead() {
        return tableHead;
    }

    public void setTableHead(TableHeadBean tableHead) {
        this.tableHead = tableHead;
    }

    public List<PointInfoBean> getPointInfo() {
        return pointInfo;
    }

    public void setPointInfo(List<PointInfoBean> pointInfo) {
        this.pointInfo = pointInfo;
    }

    /**
     * Every field is a String, with names matching the point and item fields, so it can carry
     * heading text for each column.
     */
    public static class TableHeadBean {

        private String pointname;
        private String avgGraspDegree;
        private String graspDegree;
        private String itemid;
        private String fullmark;
        private String df;
        private String dfl;
        private String itemAvg;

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
    }

    /**
     * One point of the table. Its item rows live in iteminfo, and the setter stores that list by
     * reference.
     */
    public static class PointInfoBean {

        private String pointname;
        private String avgGraspDegree;
        private String graspDegree;
        /**
         * A separate int that nothing updates from iteminfo. It reads 0 until set, and it can
         * differ from iteminfo.size() unless the caller keeps the two in step.
         */
        private int itemlength;
        /**
         * May be null until set. Code that iterates it must check for null first.
         */
        private List<IteminfoBean> iteminfo;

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

        public int getItemlength() {
            return itemlength;
        }

        public void setItemlength(int itemlength) {
            this.itemlength = itemlength;
        }

        public List<IteminfoBean> getIteminfo() {
            return iteminfo;
        }

        public void setIteminfo(List<IteminfoBean> iteminfo) {
            this.iteminfo = iteminfo;
        }

        /**
         * Static nested inside PointInfoBean, so it is referred to as PointInfoBean.IteminfoBean
         * and can be created on its own. Its fields mirror the last five of TableHeadBean.
         */
        public static class IteminfoBean {

            private String itemid;
            private String fullmark;
            /**
             * All item values are Strings, even the numeric-looking ones, so any sums or
             * comparisons need parsing first.
             */
            private String df;
            private String dfl;
            private String itemAvg;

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
        }
    }
}
