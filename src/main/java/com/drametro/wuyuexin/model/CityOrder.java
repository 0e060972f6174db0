/*
 * Mutable holder for an order summary: an int maximum, a display string, and two lists, one of
 * Double values and one of String names. The setters store the caller's list objects without
 * copying them, and the getters return those same objects.
 */
package com.drametro.wuyuexin.model;

import java.util.List;

public class CityOrder {

    private int maxOrder;
    private String orderShow;
    /**
     * Nothing here keeps this list the same length as papernameList, so a caller that pairs them
     * by index must supply lists of equal size.
     */
    private List<Double> lkorderList;
    private List<String> papernameList;

    public int getMaxOrder() {
        return maxOrder;
    }

    public void setMaxOrder(int maxOrder) {
        this.maxOrder = maxOrder;
    }

    public String getOrderShow() {
        return orderShow;
    }

    public void setOrderShow(String orderShow) {
        this.orderShow = orderShow;
    }

    public List<Double> getLkorderList() {
        return lkorderList;
    }

    public void setLkorderList(List<Double> lkorderList) {
        this.lkorderList = lkorderList;
    }

    public List<String> getPapernameList() {
        return papernameList;
    }

    public void setPapernameList(List<String> papernameList) {
        this.papernameList = papernameList;
    }
}
