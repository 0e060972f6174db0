/*
 * Response envelope: code "1" marks success, data holds the payload and message explains a
 * failure.
 */
package com.drametro.wuyuexin.net.http;

public class HttpResult<T> {
    public String code;
    public T data;
    public String message;
}
