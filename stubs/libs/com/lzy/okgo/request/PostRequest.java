// Stand-in for OkGo 2.x (com.lzy.okgo.request.PostRequest), not served by any registry: only the members this app calls.
package com.lzy.okgo.request;

/**
 * POST with a form body (multipart when a file parameter is given).
 */
public class PostRequest extends BaseBodyRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }
}
