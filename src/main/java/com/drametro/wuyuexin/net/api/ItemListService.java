/*
 * Retrofit interface for the item list endpoint, which is resolved against the base URL given to
 * ApiClient. The whole query is sent as one form field that holds a JSON string.
 */
package com.drametro.wuyuexin.net.api;

import com.drametro.wuyuexin.model.SubjectList;
import com.drametro.wuyuexin.net.http.HttpResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ItemListService {
    @FormUrlEncoded
    @POST("api/v1/item_list.html")
    Observable<HttpResult<List<SubjectList>>> getItemList(@Field("jsonstr") String jsontr);
}
