package com.drametro.wuyuexin.model;

/**
 * 系统消息详情: one element of sys_msg.html, {"content": html text}.
 */
public class SysNewsDetail {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
