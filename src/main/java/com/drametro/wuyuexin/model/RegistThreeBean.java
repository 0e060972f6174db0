package com.drametro.wuyuexin.model;

import com.google.gson.Gson;

public class RegistThreeBean  {

    private String msg;
    private String flag;
    private String userid;

    /**
     * A new Gson is built on every call, so no instance is shared between calls. The result is typed
     * as RegistThreeBean.
     */
    public static RegistThreeBean objectFromData(String str) {

        return new Gson().fromJson(str, RegistThreeBean.class);
    }

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public String getUserid() {
        return userid;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
