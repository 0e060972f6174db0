/*
 * Response envelope: flag and msg strings plus a payload of type T.
 */
package com.drametro.wuyuexin.net.http;

public class BaseEntity<T> {

    public String flag;

    public String msg;

    public T data;
}
