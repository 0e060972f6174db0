/*
 * Shared base for API classes that unwraps the HttpResult envelope into its data.
 */
package com.drametro.wuyuexin.net.http;

import android.accounts.NetworkErrorException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BaseApi {

    /**
     * Runs the request on the io scheduler and delivers on the main thread, so the flatMap below
     * also runs on the main thread. A null result fails with NetworkErrorException, and code "1"
     * emits only data. Any other code fails with DefaultErrorException carrying result.message,
     * which ApiSubscriber shows unchanged.
     */
    protected <T> Observable<T> applySchedulers(Observable<HttpResult<T>> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<HttpResult<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(HttpResult<T> result) {

                        if (result == null) {
                            return Observable.error(new NetworkErrorException());
                        } else if (result.code.equals("1")) {
                            return Observable.just(result.data);
                        } else {
                            return Observable.error(new DefaultErrorException(result.message));
                        }
                    }
                });
    }


}
