// Stand-in for OkGo 2.x (com.lzy.okgo.callback.StringCallback), not served by any registry: only the members this app calls.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Receives the outcome of a request on the main thread: the body as a string on success, or the
 * failure. response is null in onError when no HTTP reply arrived.
 */
public abstract class StringCallback {

    public abstract void onSuccess(String s, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }
}
