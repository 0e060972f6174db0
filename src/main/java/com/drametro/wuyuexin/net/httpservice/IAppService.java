/*
 * Declares the Retrofit API: one form-encoded POST to the item list path that sends a single
 * jsonstr field and emits the enveloped SubjectList list as an RxJava Observable.
 */
package com.drametro.wuyuexin.net.httpservice;

import com.drametro.wuyuexin.model.SubjectList;
import com.drametro.wuyuexin.net.http.BaseEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit配置类,所有网络访问的接口在此定义
 */
public interface IAppService {

    @FormUrlEncoded
    @POST("api/v1/item_list.html")
    Observable<BaseEntity<List<SubjectList>>> getWrongList(
            @Field("jsonstr") String jsonstr);

}
