/*
 * Integer result codes: 1 means success, -3 another device logged in, 100011 to 100013 business,
 * JSON-parse and network failures.
 */
package com.drametro.wuyuexin.constant;

public class HttpErrorCode {
    //操作成功
    public static final int OK = 1;
    //其他设备登录
    public static final int OTHER_LOGIN = -3;
    //错误码（业务）
    public static final int COMMON_ERROR = 100011;
    //错误码(json解析异常)
    public static final int JSON_PARSE_EXCEPTION = 100012;
    //网络连接异常
    public static final int NET_ERROR = 100013;
}
