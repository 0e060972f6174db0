/*
 * Carries one account offered for binding during the second registration step: its userid, zkzh
 * and createtime, all strings stored and returned unchanged.
 */
package com.drametro.wuyuexin.model;

/**
 * 注册第二步可绑定的账号: one element of regSubmitTwo.html (flag 2).
 */
public class RegistTwoBean {

    private String userid;
    private String zkzh;
    /**
     * createtime is the raw string from the data, with no date parsing.
     */
    private String createtime;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getZkzh() {
        return zkzh;
    }

    public void setZkzh(String zkzh) {
        this.zkzh = zkzh;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
