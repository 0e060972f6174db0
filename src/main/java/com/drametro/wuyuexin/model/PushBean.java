/*
 * Carries four String fields, videoid, tid, loadtype and type, with plain getters and setters and
 * no checks. videoid is text here, whereas Video keeps its videoid as an int, so moving a value
 * between them needs parsing.
 */
package com.drametro.wuyuexin.model;

public class PushBean {
    private String videoid;
    private String tid;
    private String loadtype;
    private String type;

    public String getLoadtype() {
        return loadtype;
    }

    public String getTid() {
        return tid;
    }

    public String getType() {
        return type;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setLoadtype(String loadtype) {
        this.loadtype = loadtype;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }
}
