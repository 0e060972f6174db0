package com.drametro.wuyuexin.model;

/**
 * One element of an address list, {"id", "name"}: the level beans below extend it.
 */
public class AdressItem {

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
