/*
 * Builds the question-bank requests. Subjects, grades and knowledge points use the
 * LoginHelper.getAppUrl base, while wrong-item lists, details and deletion use the getErritemUrl
 * base. Each method puts userid first and calls HttpClient.getInstance().post with a tag, URL and
 * map, and every method except deleteWrong also passes a model class.
 */
package com.drametro.wuyuexin.net;

import android.content.Context;

import com.drametro.wuyuexin.model.GradeBean;
import com.drametro.wuyuexin.model.Knowledge;
import com.drametro.wuyuexin.model.SubjectBean;
import com.drametro.wuyuexin.model.SubjectDetail;
import com.drametro.wuyuexin.model.SubjectList;
import com.drametro.wuyuexin.tools.LoginHelper;

import java.util.HashMap;

/**
 * 题库请求
 */

public class SubjectApi {
    public static void loadSubjects(Context context, String mUserid) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserid);
        HttpClient.getInstance().post("GET_SUBJECTS", LoginHelper.getAppUrl(context) + "api/v1/subjects.html", map, SubjectBean.class);

    }

    /**
     * keyword is passed only as the tag and is not put in the map, so the request body is
     * identical to loadSubjects.
     */
    public static void loadSubjectsByKey(Context context, String mUserid, String keyword) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserid);
        HttpClient.getInstance().post(keyword, LoginHelper.getAppUrl(context) + "api/v1/subjects.html", map, SubjectBean.class);

    }

    /**
     * itemid is sent under the key keyword, not itemid. eid names the entry, the same key
     * deleteWrong sends.
     */
    public static void loadWrongDetail(Context context, String mUserid, String eid, String itemid, String gradeid, String subjectid) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserid);
        map.put("eid", eid);
        map.put("keyword", itemid);
        map.put("gradeid", gradeid);
        map.put("subjectid", subjectid);
        HttpClient.getInstance().post("GET_WRONG_DETAIL", LoginHelper.getErritemUrl(context) + "api/v1/item_detail.html", map, SubjectDetail.class);

    }

    /**
     * As in loadWrongDetail, itemid goes under keyword and s under gradeid. pageno carries the
     * page to load.
     */
    public static void loadSubjectList(Context context, String mUserid, String itemid, String s, String load_page_number, String subjectid, String eventType) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserid);
        map.put("keyword", itemid);
        map.put("gradeid", s);
        map.put("pageno", load_page_number);
        map.put("subjectid", subjectid);
        HttpClient.getInstance().post(eventType, LoginHelper.getErritemUrl(context) + "api/v1/item_list.html", map, true, SubjectList.class);

    }

    public static void loadGrades(Context context, String mUserid) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserid);
        HttpClient.getInstance().post("GET_GRADE", LoginHelper.getAppUrl(context) + "api/v1/grades.html", map, GradeBean.class);

    }

    /**
     * subjectid limits the knowledge points to one subject.
     */
    public static void loadKnowledge(Context context, String userid, String subjectid) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid);
        map.put("subjectid", subjectid);
        HttpClient.getInstance().post("GET_KNOWLEDGE", LoginHelper.getAppUrl(context) + "api/v1/knowledge.html", map, Knowledge.class);
    }

    public static void deleteWrong(Context context, String userid, String eid) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid);
        map.put("eid", eid);
        HttpClient.getInstance().post("DEL_WRONG", LoginHelper.getErritemUrl(context) + "api/v1/item_delete.html", map);

    }
}
