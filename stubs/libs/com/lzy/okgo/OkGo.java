// Stand-in for OkGo 2.x (com.lzy.okgo), not served by any registry: only the members this app calls.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

/**
 * Entry point: builds a request for a URL. The request is sent through OkHttp when execute() is
 * called on it.
 */
public class OkGo {

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
