/*
 * Builds the Retrofit instance that the API classes create their service proxies from. Each init
 * call constructs a new ApiClient, and its constructor replaces the static retrofit, so
 * createService calls init before retrofit.create. The most recent base URL decides where every
 * service created afterwards points.
 */
package com.drametro.wuyuexin.net.api;

import com.drametro.wuyuexin.net.http.AccessCodeInterceptor;
import com.drametro.wuyuexin.net.http.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class ApiClient {
    private static volatile ApiClient instance;
    private static volatile Retrofit retrofit;
    private static String baseUrl = "http://api.example/api/";

    private ApiClient() {
        // The OkHttp client has a 10 second connect timeout and runs the interceptor that adds the
        // access_code header to every request.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.addInterceptor(new AccessCodeInterceptor());
        retrofit = new Retrofit.Builder().client(builder.build())
                .addConverterFactory(GsonConverterFactory.createDefault())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl).build();
    }

    public static ApiClient init(String url) {
        baseUrl = url;
        instance = new ApiClient();
        return instance;
    }

    protected static <T> T createService(String url, Class<T> clazz) {
        ApiClient init = instance;
        init = init(url);
        return retrofit.create(clazz);
    }


    public ItemListService getItemService(String baseUrl) {
        this.baseUrl = baseUrl;
        return createService(baseUrl, ItemListService.class);
    }
}
