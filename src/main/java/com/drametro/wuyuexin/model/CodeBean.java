package com.drametro.wuyuexin.model;

/**
 * 短信验证码: data of sms_code.html, {"code": the encrypted code}.
 */
public class CodeBean {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
