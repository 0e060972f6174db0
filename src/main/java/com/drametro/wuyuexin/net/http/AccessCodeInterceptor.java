/*
 * OkHttp interceptor that copies each outgoing request and sets an access_code header, read from
 * LoginHelper with the application instance. It keeps the method, body and URL unchanged, then
 * passes the copy down the chain.
 */
package com.drametro.wuyuexin.net.http;

import com.drametro.wuyuexin.MyApplication;
import com.drametro.wuyuexin.tools.LoginHelper;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AccessCodeInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url().newBuilder().build();

        String room = LoginHelper.getAccessCode(MyApplication.instance);

        // header() replaces any access_code header already on the request instead of adding a
        // second one.
        Request build = request.newBuilder().header("access_code", LoginHelper.getAccessCode(MyApplication.instance)).method(request.method(), request.body()).url(url).build();

        return chain.proceed(build);
    }
}
