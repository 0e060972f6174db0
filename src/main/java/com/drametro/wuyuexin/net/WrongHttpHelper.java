/*
 * Builds the requests for the knowledge base and the wrong-question book: subjects, knowledge
 * points, grades, and the list, detail and deletion of wrong items. Each static method fills a new
 * String map and calls commonPost on the CommonHttp singleton. Subject, knowledge and grade calls
 * use the LoginHelper.getAppUrl base. The list, detail and delete calls use getErritemUrl, the
 * same base ScoreHttpHelper uses for saving items. Nothing is shared between calls.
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

public class WrongHttpHelper {


    /**
     * 获取知识库科目
     */
    public static void getSubjectsList(Context context,String userid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        CommonHttp.getInstance().commonPost("GET_SUBJECTS"
                , LoginHelper.getAppUrl(context) + "api/v1/subjects.html", params, SubjectBean.class);
    }

    /**
     * 获取知识库科目1
     */
    public static void getSubjectsList1(Context context,String userid,String eventType) {
        // Same request as getSubjectsList, except that the caller supplies the event type, so the
        // subject list can be fetched under an event type other than GET_SUBJECTS.
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        CommonHttp.getInstance().commonPost(eventType
                , LoginHelper.getAppUrl(context) + "api/v1/subjects.html", params, SubjectBean.class);
    }

    /**
     * 获取知识点
     */
    public static void getKnowledgeList(Context context,String userid, String subjectid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        // subjectid is sent next to userid with no paging key, unlike getWrognList, and the reply
        // is read as Knowledge.
        params.put("subjectid", subjectid);
        CommonHttp.getInstance().commonPost("GET_KNOWLEDGE"
                , LoginHelper.getAppUrl(context) + "api/v1/knowledge.html", params, Knowledge.class);
    }

    /**
     * 获取年级
     */
    public static void getGradesList(Context context,String userid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        CommonHttp.getInstance().commonPost("GET_GRADE"
                , LoginHelper.getAppUrl(context) + "api/v1/grades.html", params, GradeBean.class);
    }

    /**
     * 错题列表
     *
     * @param userid
     * @param keyword
     * @param gradeid
     * @param pageno
     */
    public static void getWrognList(Context context,String userid, String keyword, String gradeid, String pageno, String subjectid,String eventType) {
        // pageno travels as a string. keyword, gradeid and subjectid are put even when null, since
        // HashMap keeps null values.
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("keyword", keyword);
        params.put("gradeid", gradeid);
        params.put("pageno", pageno);
        params.put("subjectid", subjectid);
        // Uses the commonPost overload with the extra true flag and the event type chosen by the
        // caller.
        CommonHttp.getInstance().commonPost(eventType
                , LoginHelper.getErritemUrl(context) + "api/v1/item_list.html", params, true, SubjectList.class);
    }

    /**
     * 错题详情
     *
     * @param userid
     * @param eid
     * @param keyword
     * @param gradeid
     * @param subjectid
     */
    public static void getWrongDetail(Context context,String userid, String eid, String keyword, String gradeid, String subjectid) {
        // The detail call repeats the list parameters keyword, gradeid and subjectid next to eid.
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("eid", eid);
        params.put("keyword", keyword);
        params.put("gradeid", gradeid);
        params.put("subjectid", subjectid);
        CommonHttp.getInstance().commonPost("GET_WRONG_DETAIL"
                , LoginHelper.getErritemUrl(context) + "api/v1/item_detail.html", params, SubjectDetail.class);
    }

    /**
     * 错题删除
     *
     * @param userid
     * @param eid
     */
    public static void delWrong(Context context,String userid, String eid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("eid", eid);
        // Deletion sends only userid and eid, passes no reply class, and uses the fixed DEL_WRONG
        // event type.
        CommonHttp.getInstance().commonPost("DEL_WRONG"
                , LoginHelper.getErritemUrl(context) + "api/v1/item_delete.html", params);
    }

}
