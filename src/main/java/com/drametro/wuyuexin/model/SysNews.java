/*
 * Holds one page of system messages: an int total and a list of messages, each with a tid, a
 * title, a contentdesc and a createTime string.
 */
package com.drametro.wuyuexin.model;

import java.util.List;

/**
 * 系统消息: data of sys_msgs.html, {"total", "information": [...]}.
 */
public class SysNews {

    /**
     * total is a separate count from the list, and nothing here keeps it equal to
     * information.size(). For example, total can read 30 while the list holds 10 entries.
     */
    private int total;
    /**
     * Stays null until setInformation runs, so callers must allow a null list.
     */
    private List<InformationBean> information;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<InformationBean> getInformation() {
        return information;
    }

    public void setInformation(List<InformationBean> information) {
        this.information = information;
    }

    /**
     * One message.
     */
    public static class InformationBean {

        private String tid;
        private String title;
        private String contentdesc;
        /**
         * createTime is camel-cased, unlike the lower-case createtime in other beans, so the key
         * matched for it differs.
         */
        private String createTime;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContentdesc() {
            return contentdesc;
        }

        public void setContentdesc(String contentdesc) {
            this.contentdesc = contentdesc;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
