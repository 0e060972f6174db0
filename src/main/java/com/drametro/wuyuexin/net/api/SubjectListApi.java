/*
 * Builds the subject list request and returns it as an Observable that BaseApi has already
 * unwrapped. getInstance creates one shared instance on first use, with double-checked locking on
 * the volatile field. getSubjectList packs its filters into a JSON string and sends it through a
 * freshly initialised ApiClient for the given base URL.
 */
package com.drametro.wuyuexin.net.api;

import com.alibaba.fastjson.JSON;
import com.drametro.wuyuexin.model.SubjectList;
import com.drametro.wuyuexin.net.http.BaseApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SubjectListApi extends BaseApi {

    private static volatile SubjectListApi instance;

    public static SubjectListApi getInstance() {
        if (instance == null) {
            synchronized (SubjectListApi.class) {
                if (instance == null) {
                    instance = new SubjectListApi();
                }
            }
        }
        return instance;
    }

    public Observable<List<SubjectList>> getSubjectList(String baseUrl, String userid, String keyword, String gradeid,
                                                           String pageno, String subjectid) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", userid);
        map.put("keyword", keyword);
        map.put("gradeid", gradeid);
        map.put("pageno", pageno);
        map.put("subjectid", subjectid);
        // The five filters become one JSON object with the keys userid, keyword, gradeid, pageno
        // and subjectid, which is sent as the jsonstr form field.
        String jsonstr = JSON.toJSONString(map);
        return applySchedulers(ApiClient.init(baseUrl).
                getItemService(baseUrl).getItemList(
                jsonstr));
    }
}
