package com.drametro.wuyuexin.model;

/**
 * A choice in the chip lists (month, subject, grade, knowledge point): its id, its text and
 * whether it is the selected one. Built in code, not parsed.
 */
public class MonthBean {

    private int id;
    private String name;
    private boolean click;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
