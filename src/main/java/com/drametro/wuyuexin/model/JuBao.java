/*
 * Holds one report type as a typeid and typename pair of strings, stored and read back without
 * checks.
 */
package com.drametro.wuyuexin.model;

/**
 * 举报类型: one element of report_type_list.html.
 */
public class JuBao {

    private String typeid;
    private String typename;

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
