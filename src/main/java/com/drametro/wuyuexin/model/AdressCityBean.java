package com.drametro.wuyuexin.model;

/**
 * 地址选择的一项（市）: one element of the address list, {"id", "name"}.
 */
public class AdressCityBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
