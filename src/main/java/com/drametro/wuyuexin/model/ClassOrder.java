/*
 * Mutable holder with the same shape as CityOrder, except that its maximum is a boxed Double
 * rather than an int. The setters store the caller's lists without copying, so later changes to
 * them show through the getters.
 */
package com.drametro.wuyuexin.model;

import java.util.List;

public class ClassOrder {

    /**
     * Unlike an int field, this stays null until it is set, and unboxing a null into a double
     * throws NullPointerException.
     */
    private Double maxOrder;
    private String orderShow;
    private List<Double> classorderList;
    private List<String> papernameList;

    public Double getMaxOrder() {
        return maxOrder;
    }

    public void setMaxOrder(Double maxOrder) {
        this.maxOrder = maxOrder;
    }

    public String getOrderShow() {
        return orderShow;
    }

    public void setOrderShow(String orderShow) {
        this.orderShow = orderShow;
    }

    public List<Double> getClassorderList() {
        return classorderList;
    }

    public void setClassorderList(List<Double> classorderList) {
        this.classorderList = classorderList;
    }

    public List<String> getPapernameList() {
        return papernameList;
    }

    public void setPapernameList(List<String> papernameList) {
        this.papernameList = papernameList;
    }
}
