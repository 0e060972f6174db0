/*
 * Builds request maps for exam score screens. These cover full-mark scores and their class, school
 * and city rankings, personal scores, project lists, per-paper item, error and knowledge lists,
 * and the check and save of a single paper item. Each method starts a fresh map with userid and,
 * in every method except loadProjects, projectid. It then calls HttpClient.getInstance().post with
 * a string tag, the full URL, the map and, in all but loadPaperItemStatus, a model class. No state
 * is kept between calls.
 */
package com.drametro.wuyuexin.net;

import android.content.Context;

import com.drametro.wuyuexin.model.CityOrder;
import com.drametro.wuyuexin.model.ClassOrder;
import com.drametro.wuyuexin.model.FullScore;
import com.drametro.wuyuexin.model.Knowlage;
import com.drametro.wuyuexin.model.MyScoreBean;
import com.drametro.wuyuexin.model.PaperDetail;
import com.drametro.wuyuexin.model.PaperList;
import com.drametro.wuyuexin.model.PerProject;
import com.drametro.wuyuexin.model.ProjectBean;
import com.drametro.wuyuexin.model.SchoolOrder;
import com.drametro.wuyuexin.tools.LoginHelper;

import java.util.HashMap;

/**
 * 成绩相关
 */

public class ScoreApi {
    /**
     * Score queries append "api/v1/..." directly to getScoreUrl. loadPaperItemStatus and savePaperItem use
     * getErritemUrl instead.
     */
    public static void loadFullMarkScore(Context context, String mUserid, String projectId) {
        // The four full-mark methods send the same userid and projectid pair and differ only in
        // tag, path and model class: this one, plus the class, school and city ones.
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserid);
        map.put("projectid", projectId);
        HttpClient.getInstance().post("GET_FULL_MARK_SCORE", LoginHelper.getScoreUrl(context) + "api/v1/fullmark_score.html", map, FullScore.class);
    }

    /**
     * The tag is the caller's; only the user and project identify the score.
     */
    public static void loadMyScore(Context context, String mUserId, String project_id, String eventType) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserId);
        map.put("projectid", project_id);
        HttpClient.getInstance().post(eventType, LoginHelper.getScoreUrl(context) + "api/v1/my_score.html", map, MyScoreBean.class);
    }

    /**
     * year is sent as exam_time, and there is no projectid because this call lists projects.
     */
    public static void loadProjects(Context context, String mUserid, String year, String keyword, String eventType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserid);
        map.put("exam_time", year);
        map.put("keyword", keyword);
        HttpClient.getInstance().post(eventType, LoginHelper.getScoreUrl(context) + "api/v1/projects.html", map, ProjectBean.class);

    }

    /**
     * Checks exist_item.html under tag IS_EXIST_PAPER and passes no response
     * class. mPositon is sent as itemid, subPosition as subitemid, stype as cardtype and mGrade as
     * gradeid.
     */
    public static void loadPaperItemStatus(Context context, String mUserid, String project_id, String paperId, String mPositon, String subPosition, String stype, String mGrade, String eitype, String clienttype) {

        HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserid);
        map.put("projectid", project_id);
        map.put("paperid", paperId);
        map.put("itemid", mPositon);
        map.put("subitemid", subPosition);
        map.put("cardtype", stype);
        map.put("gradeid", mGrade);
        map.put("eitype", eitype);
        map.put("clienttype", clienttype);
        HttpClient.getInstance().post("IS_EXIST_PAPER", LoginHelper.getErritemUrl(context) + "api/v1/exist_item.html", map);
    }

    /**
     * Sends the same nine keys as loadPaperItemStatus, plus pointid, versionid, the
     * item, question and answer text and image URLs, and description. It posts to save_item.html
     * under tag SAVE_PAPER_ITEM. Keep the shared keys identical in both methods.
     */
    public static void savePaperItem(Context context, String mUserid, String project_id, String paperId, String mPositon, String subPosition, String stype, String mGrade, String mPointId, String versionId, String eitype, String clienttype, String itemcontent, String itemimgurl, String questioncontent, String questionimgurl, String answercontent, String answerimgurl, String description) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserid);
        map.put("projectid", project_id);
        map.put("paperid", paperId);
        map.put("itemid", mPositon);
        map.put("subitemid", subPosition);
        map.put("cardtype", stype);
        map.put("gradeid", mGrade);
        // pointid and versionid are extra keys. Their placement among the shared keys has no
        // effect, because HashMap keeps no insertion order and only the keys matter.
        map.put("pointid", mPointId);
        map.put("versionid", versionId);
        map.put("eitype", eitype);
        map.put("clienttype", clienttype);
        // A null argument is still stored here as a null value, because HashMap accepts nulls; how
        // it is sent depends on HttpClient.
        map.put("itemcontent", itemcontent);
        map.put("itemimgurl", itemimgurl);
        map.put("questioncontent", questioncontent);
        map.put("questionimgurl", questionimgurl);
        map.put("answercontent", answercontent);
        map.put("answerimgurl", answerimgurl);
        map.put("description", description);
        // The response is read as CityOrder, the same model class loadFullMarkCityScore uses.
        HttpClient.getInstance().post("SAVE_PAPER_ITEM", LoginHelper.getErritemUrl(context) + "api/v1/save_item.html", map, CityOrder.class);
    }

    public static void loadFullMarkClassScore(Context context, String mUserid, String projectId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserid);
        map.put("projectid", projectId);
        HttpClient.getInstance().post("GET_FULL_MARK_CLASS_SCORE", LoginHelper.getScoreUrl(context) + "api/v1/fullmark_class_order.html", map, ClassOrder.class);

    }

    /**
     * paper_id narrows the query to one paper, and the error items are typed as PerProject.
     */
    public static void loadErrorList(Context context, String mUserid, String project_id, String paper_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserid);
        map.put("projectid", project_id);
        map.put("paperid", paper_id);
        HttpClient.getInstance().post("GET_ERROR_LIST", LoginHelper.getScoreUrl(context) + "api/v1/paper_error_item.html", map, PerProject.class);

    }

    /**
     * position is sent as itemid, the same key that loadPaperItemStatus fills from mPositon.
     */
    public static void loadPaperItemDetail(Context context, String mUserid, String project_id, String paper_id, String position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserid);
        map.put("projectid", project_id);
        map.put("paperid", paper_id);
        map.put("itemid", position);
        HttpClient.getInstance().post("GET_PAPER_ITEM_DETAIL", LoginHelper.getScoreUrl(context) + "api/v1/paper_item.html", map, PaperDetail.class);
    }


    public static void loadFullMarkSchoolScore(Context context, String mUserid, String projectId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserid);
        map.put("projectid", projectId);
        HttpClient.getInstance().post("GET_FULL_MARK_SCHOOL_SCORE", LoginHelper.getScoreUrl(context) + "api/v1/fullmark_school_order.html", map, SchoolOrder.class);

    }

    /**
     * Knowledge points are read as Knowlage, a different class from the Knowledge that
     * SubjectApi.loadKnowledge uses.
     */
    public static void loadKnowledgeList(Context context, String mUserid, String project_id, String paper_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserid);
        map.put("projectid", project_id);
        map.put("paperid", paper_id);
        HttpClient.getInstance().post("GET_KNOWLEDGE_LIST", LoginHelper.getScoreUrl(context) + "api/v1/paper_knowledge.html", map, Knowlage.class);
    }

    public static void loadFullMarkCityScore(Context context, String mUserid, String projectId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserid);
        map.put("projectid", projectId);
        HttpClient.getInstance().post("GET_FULL_MARK_CITY_SCORE", LoginHelper.getScoreUrl(context) + "api/v1/fullmark_city_order.html", map, CityOrder.class);
    }

    /**
     * Lists the items of one paper. A single item from this list is then fetched by
     * loadPaperItemDetail using the same projectid and paperid.
     */
    public static void loadPaperItemList(Context context, String mUserid, String project_id, String paper_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserid);
        map.put("projectid", project_id);
        map.put("paperid", paper_id);
        HttpClient.getInstance().post("GET_PAPER_ITEM_LIST", LoginHelper.getScoreUrl(context) + "api/v1/paper_items.html", map, PaperList.class);

    }
}
