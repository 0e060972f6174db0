package com.drametro.wuyuexin.model.eventbus;

/**
 * The result of one request, posted on the EventBus: the event type the caller chose, the code
 * (the server's flag, an HTTP status or the app's own error code), the message, the decoded data
 * and the envelope's time and userid.
 */
public class CommonEvent<T> extends BaseEvent {

    private int code;
    private String message;
    private T data;
    private String time;
    private String userid;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
