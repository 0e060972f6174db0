/*
 * Holds a single boolean flag, hasPackage, which defaults to false.
 */
package com.drametro.wuyuexin.model;

public class MyMeal {

    private boolean hasPackage;

    public boolean isHasPackage() {
        return hasPackage;
    }

    public void setHasPackage(boolean hasPackage) {
        this.hasPackage = hasPackage;
    }

}
