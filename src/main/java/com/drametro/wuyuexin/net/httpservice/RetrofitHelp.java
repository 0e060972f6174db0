/*
 * Builds a Retrofit client over OkHttp with a ten-second connect timeout, the
 * AccessCodeInterceptor, a Gson converter and an RxJava adapter, and creates service proxies from
 * it. getService and create store the base URL, build a new RetrofitHelp whose constructor
 * replaces the static mRetrofit, then create the proxy from that Retrofit.
 */
package com.drametro.wuyuexin.net.httpservice;

import com.drametro.wuyuexin.net.http.AccessCodeInterceptor;
import com.drametro.wuyuexin.net.http.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitHelp {

    private static volatile RetrofitHelp mClient;

    private static volatile Retrofit mRetrofit;

    private static String URL_BASE = "http://service.example/api/";

    private RetrofitHelp() {
        OkHttpClient.Builder mClientBuilder = new OkHttpClient.Builder();

        mClientBuilder.connectTimeout(10L, TimeUnit.SECONDS);//设置超时

        mClientBuilder.addInterceptor(new AccessCodeInterceptor());

        mRetrofit = new Retrofit.Builder()
                .client(mClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.createDefault())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(URL_BASE)
                .build();
    }

    /**
     * Builds a new instance on every call; URL_BASE is assigned first because the constructor
     * reads it.
     */
    public static RetrofitHelp getIns(String baseUrl) {
        URL_BASE = baseUrl;
        mClient = new RetrofitHelp();
        return mClient;
    }

    protected static <T> T create(String baseUrl, Class<T> apiService) {
        mClient = getIns(baseUrl);
        return mRetrofit.create(apiService);
    }

    public IAppService getService(String baseUrl) {
        URL_BASE = baseUrl;
        return create(baseUrl, IAppService.class);
    }
}
