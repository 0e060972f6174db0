/*
 * Describes one paper by name with a table: one TableHeadBean and a list of ItemInfoBean rows that
 * share the column names itemName, classAvg, df, dfl, Dvalue and fullmark. Every head field is a
 * String, while rows store df and fullmark as int and Dvalue as double, keeping classAvg and dfl
 * as Strings. Values are stored as given; nothing checks that df stays within fullmark or that the
 * head matches the rows.
 */
package com.drametro.wuyuexin.model;

import java.util.List;

public class PerProject {

    private String papername;
    private TableHeadBean tableHead;
    private List<ItemInfoBean> itemInfo;

    public List<ItemInfoBean> getItemInfo() {
        return itemInfo;
    }

    public String getPapername() {
        return papername;
    }

    public TableHeadBean getTableHead() {
        return tableHead;
    }

    public void setItemInfo(List<ItemInfoBean> itemInfo) {
        this.itemInfo = itemInfo;
    }

    public void setPapername(String papername) {
        this.papername = papername;
    }

    public void setTableHead(TableHeadBean tableHead) {
        this.tableHead = tableHead;
    }

    public static class TableHeadBean {

        /**
         * The field name starts with a capital D, but the accessors are getDvalue and setDvalue,
         * so bean-style tools see a property named dvalue while code that maps fields by name sees
         * Dvalue.
         */
        private String Dvalue;
        private String classAvg;
        private String df;
        private String dfl;
        private String fullmark;
        private String itemName;

        public String getClassAvg() {
            return classAvg;
        }

        public String getDf() {
            return df;
        }

        public String getDfl() {
            return dfl;
        }

        public String getDvalue() {
            return Dvalue;
        }

        public String getFullmark() {
            return fullmark;
        }

        public String getItemName() {
            return itemName;
        }

        public void setClassAvg(String classAvg) {
            this.classAvg = classAvg;
        }

        public void setDf(String df) {
            this.df = df;
        }

        public void setDfl(String dfl) {
            this.dfl = dfl;
        }

        public void setDvalue(String Dvalue) {
            this.Dvalue = Dvalue;
        }

        public void setFullmark(String fullmark) {
            this.fullmark = fullmark;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }

    public static class ItemInfoBean {

        private String classAvg;
        /**
         * df and fullmark are ints, so a value with a fraction cannot be held here, while Dvalue
         * is a double and classAvg stays text.
         */
        private int df;
        private String dfl;
        /**
         * Defaults to 0.0 when unset, which cannot be told apart from a real zero.
         */
        private double Dvalue;
        private int fullmark;
        private String itemName;

        public String getClassAvg() {
            return classAvg;
        }

        public int getDf() {
            return df;
        }

        public String getDfl() {
            return dfl;
        }

        public double getDvalue() {
            return Dvalue;
        }

        public int getFullmark() {
            return fullmark;
        }

        public String getItemName() {
            return itemName;
        }

        public void setClassAvg(String classAvg) {
            this.classAvg = classAvg;
        }

        public void setDf(int df) {
            this.df = df;
        }

        public void setDfl(String dfl) {
            this.dfl = dfl;
        }

        public void setDvalue(double Dvalue) {
            this.Dvalue = Dvalue;
        }

        public void setFullmark(int fullmark) {
            this.fullmark = fullmark;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }
}
