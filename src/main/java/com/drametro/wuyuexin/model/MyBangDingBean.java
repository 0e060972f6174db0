/*
 * Pairs one BangDingBean reference with a boolean flag.
 */
package com.drametro.wuyuexin.model;

public class MyBangDingBean {

    private BangDingBean bangDingBean;
    /**
     * The accessors are isState and setState, so bean tools see a property named state, not
     * isState.
     */
    private boolean isState;

    public BangDingBean getBangDingBean() {
        return bangDingBean;
    }

    public void setBangDingBean(BangDingBean bangDingBean) {
        this.bangDingBean = bangDingBean;
    }

    public boolean isState() {
        return isState;
    }

    public void setState(boolean state) {
        isState = state;
    }
}
