/*
 * Holds a maxOrder int, an orderShow String and two lists, papernameList and schoolorderList. The
 * lists are set separately and nothing keeps their lengths equal, so code reading them by a shared
 * index must check both sizes. schoolorderList holds Doubles although maxOrder is an int.
 */
package com.drametro.wuyuexin.model;

import java.util.List;

public class SchoolOrder {

    private int maxOrder;
    private String orderShow;
    private List<String> papernameList;
    private List<Double> schoolorderList;

    public int getMaxOrder() {
        return maxOrder;
    }

    public String getOrderShow() {
        return orderShow;
    }

    public List<String> getPapernameList() {
        return papernameList;
    }

    public List<Double> getSchoolorderList() {
        return schoolorderList;
    }

    public void setMaxOrder(int maxOrder) {
        this.maxOrder = maxOrder;
    }

    public void setOrderShow(String orderShow) {
        this.orderShow = orderShow;
    }

    public void setPapernameList(List<String> papernameList) {
        this.papernameList = papernameList;
    }

    public void setSchoolorderList(List<Double> schoolorderList) {
        this.schoolorderList = schoolorderList;
    }
}
