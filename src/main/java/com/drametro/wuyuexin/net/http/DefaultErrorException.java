/*
 * Unchecked exception whose message ApiSubscriber passes straight to onFailure.
 */
package com.drametro.wuyuexin.net.http;

public class DefaultErrorException extends RuntimeException {

    public DefaultErrorException(String msg) {
        super(msg);
    }
}
