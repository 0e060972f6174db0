// Stand-in for OkGo 2.x (com.lzy.okgo.request.BaseRequest), not served by any registry: only the members this app calls.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request under construction: headers, parameters and a tag, sent asynchronously by execute().
 * The callback always runs on the main thread. HTTP 404 and any status of 500 or above are
 * reported to onError with the response; any other status is a success with the body text.
 * A call that gets no HTTP reply is reported to onError with a null response.
 */
public abstract class BaseRequest<R extends BaseRequest> {

    private static final long TIMEOUT_SECONDS = 60;
    private static OkHttpClient client;

    protected final String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders httpHeaders) {
        headers.headersMap.putAll(httpHeaders.headersMap);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams httpParams) {
        params.urlParamsMap.putAll(httpParams.urlParamsMap);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Builds the OkHttp request for this method and these parameters. */
    protected abstract Request generateRequest(Request.Builder builder);

    public void execute(final StringCallback callback) {
        Request.Builder builder = new Request.Builder().tag(tag);
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        getClient().newCall(generateRequest(builder)).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    response.close();
                    deliverError(mainHandler, callback, call, response, new Exception("服务器数据异常!"));
                    return;
                }
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    deliverError(mainHandler, callback, call, response, e);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(body, call, response);
                    }
                });
            }
        });
    }

    private static void deliverError(Handler mainHandler, final StringCallback callback, final Call call,
                                     final Response response, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
            }
        });
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
