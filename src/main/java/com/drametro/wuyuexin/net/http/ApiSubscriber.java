/*
 * Base subscriber for API calls. onNext forwards each item to onSuccess, and onError maps the
 * throwable to a message for the user, logs it and hands it to onFailure. Subclasses implement
 * only those two callbacks, and onCompleted does nothing.
 */
package com.drametro.wuyuexin.net.http;

import android.accounts.NetworkErrorException;
import android.util.Log;

import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class ApiSubscriber<T> extends Subscriber<T> {

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {
    String errorMsg;
    if (e instanceof JsonSyntaxException) {
      errorMsg = "数据格式化错误";
    } else if (e instanceof HttpException) {
      errorMsg = "http异常";
    } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
      errorMsg = "未连接网络";
    } else if (e instanceof NetworkErrorException) {
      errorMsg = "网络错误";
    } else if (e instanceof SocketException) {
      errorMsg = "连接超时";
    } else if (e instanceof DefaultErrorException) {
      // Carries the server's own message, as set by BaseApi or by the response converter.
      errorMsg = e.getMessage();
    } else if (e instanceof SocketTimeoutException) {
      errorMsg = "连接超时";
    } else {
      errorMsg = "好像出了点问题，请稍后再试";
    }
    Log.e("error", String.valueOf(errorMsg));
    Log.e("error", "------" + e.toString());
    onFailure(errorMsg);
  }

  public abstract void onSuccess(T result);

  public abstract void onFailure(String errorMsg);

  @Override
  public void onNext(T t) {
    onSuccess(t);
  }
}
