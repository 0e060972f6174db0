/*
 * Builds the requests for exam scores and paper items. Each static method copies its arguments
 * into a new String map under keys equal to the parameter names. It then calls commonPost on the
 * CommonHttp singleton with an event type and a URL. Most methods build the URL from
 * LoginHelper.getScoreUrl, but savePaperItem and isExistPaperItem use getErritemUrl and so go to a
 * different base. Only getProjects and getMyScore take the event type from the caller; the rest
 * use fixed strings. No state is kept between calls.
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

public class ScoreHttpHelper {


    /**
     * exam_time and keyword are forwarded as given, null included, and the reply is read as
     * ProjectBean.
     */
    public static void getProjects(Context context, String userid, String exam_time, String keyword,String eventType)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",userid);
        params.put("exam_time",exam_time);
        params.put("keyword",keyword);
        // The path is appended directly, so the base from getScoreUrl must end in a slash for a
        // well-formed URL.
        CommonHttp.getInstance().commonPost(eventType
                , LoginHelper.getScoreUrl(context)+ "api/v1/projects.html",params, ProjectBean.class);
    }

    public static void getMyScore(Context context,String userid,String projectid,String eventType)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",userid);
        params.put("projectid",projectid);
        CommonHttp.getInstance().commonPost(eventType
                , LoginHelper.getScoreUrl(context)+ "api/v1/my_score.html",params, MyScoreBean.class);
    }

    /**
     * The four fullmark methods send the same userid and projectid pair. They differ only in path,
     * fixed event type and reply class: FullScore, ClassOrder, SchoolOrder and CityOrder.
     */
    public static void getFullmark(Context context,String userid,String projectid)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",userid);
        params.put("projectid",projectid);
        CommonHttp.getInstance().commonPost("GET_FULL_MARK_SCORE"
                , LoginHelper.getScoreUrl(context)+ "api/v1/fullmark_score.html",params, FullScore.class);
    }

    public static void getFullmarkClass(Context context,String userid,String projectid)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",userid);
        params.put("projectid",projectid);
        CommonHttp.getInstance().commonPost("GET_FULL_MARK_CLASS_SCORE"
                , LoginHelper.getScoreUrl(context)+ "api/v1/fullmark_class_order.html",params, ClassOrder.class);
    }

    public static void getFullmarkSchool(Context context,String userid,String projectid)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",userid);
        params.put("projectid",projectid);
        CommonHttp.getInstance().commonPost("GET_FULL_MARK_SCHOOL_SCORE"
                , LoginHelper.getScoreUrl(context)+ "api/v1/fullmark_school_order.html",params, SchoolOrder.class);
    }

    public static void getFullmarkCity(Context context,String userid,String projectid)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",userid);
        params.put("projectid",projectid);
        CommonHttp.getInstance().commonPost("GET_FULL_MARK_CITY_SCORE"
                , LoginHelper.getScoreUrl(context)+ "api/v1/fullmark_city_order.html",params, CityOrder.class);
    }

    /**
     * getErrorList, getKnowledgeList and getPaperItems send the same three keys, userid, projectid
     * and paperid. They differ in path, fixed event type and reply class.
     */
    public static void getErrorList(Context context,String userid,String projectid,String paperid)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",userid);
        params.put("projectid",projectid);
        params.put("paperid",paperid);
        CommonHttp.getInstance().commonPost("GET_ERROR_LIST"
                , LoginHelper.getScoreUrl(context)+ "api/v1/paper_error_item.html",params, PerProject.class);
    }

    public static void getKnowledgeList(Context context,String userid,String projectid,String paperid)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",userid);
        params.put("projectid",projectid);
        params.put("paperid",paperid);
        CommonHttp.getInstance().commonPost("GET_KNOWLEDGE_LIST"
                , LoginHelper.getScoreUrl(context)+ "api/v1/paper_knowledge.html",params, Knowlage.class);
    }

    public static void getPaperItems(Context context,String userid,String projectid,String paperid)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",userid);
        params.put("projectid",projectid);
        params.put("paperid",paperid);
        CommonHttp.getInstance().commonPost("GET_PAPER_ITEM_LIST"
                , LoginHelper.getScoreUrl(context)+ "api/v1/paper_items.html",params, PaperList.class);
    }

    /**
     * Adds itemid to the projectid and paperid pair to request a single item, read as PaperDetail.
     */
    public static void getPaperItemDetail(Context context,String userid,String projectid,String paperid,String itemid)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",userid);
        params.put("projectid",projectid);
        params.put("paperid",paperid);
        params.put("itemid",itemid);
        CommonHttp.getInstance().commonPost("GET_PAPER_ITEM_DETAIL"
                , LoginHelper.getScoreUrl(context)+ "api/v1/paper_item.html",params, PaperDetail.class);
    }

    /**
     * Sends eighteen fields, each under a key equal to its parameter name. Because the map holds
     * only Strings, the imgurl values go as text and no file is attached, unlike UploadHttp, whose
     * parserMap can add File values.
     */
    public static void savePaperItem(Context context,String userid,String projectid,String paperid,String itemid,
                                     String subitemid,String cardtype,String gradeid,String pointid,String versionid,
                                     String eitype,String clienttype,String itemcontent,String itemimgurl,String questioncontent,
                                     String questionimgurl,String answercontent,String answerimgurl,String description)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",userid);
        params.put("projectid",projectid);
        params.put("paperid",paperid);
        params.put("itemid",itemid);
        params.put("subitemid",subitemid);
        params.put("cardtype",cardtype);
        params.put("gradeid",gradeid);
        params.put("pointid",pointid);
        params.put("versionid",versionid);
        params.put("eitype",eitype);
        params.put("clienttype",clienttype);
        params.put("itemcontent",itemcontent);
        params.put("itemimgurl",itemimgurl);
        params.put("questioncontent",questioncontent);
        params.put("questionimgurl",questionimgurl);
        params.put("answercontent",answercontent);
        params.put("answerimgurl",answerimgurl);
        params.put("description",description);
        // This write goes to the getErritemUrl base rather than getScoreUrl, under the fixed
        // SAVE_PAPER_ITEM event type.
        CommonHttp.getInstance().commonPost("SAVE_PAPER_ITEM"
                , LoginHelper.getErritemUrl(context)+ "api/v1/save_item.html",params, CityOrder.class);
    }

    /**
     * Sends nine of savePaperItem's keys to the same erritem base. It leaves out pointid,
     * versionid and every content, image and description field.
     */
    public static void isExistPaperItem(Context context, String userid, String projectid, String paperid
            , String itemid, String subitemid, String cardtype, String gradeid, String eitype, String clienttype)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",userid);
        params.put("projectid",projectid);
        params.put("paperid",paperid);
        params.put("itemid",itemid);
        params.put("subitemid",subitemid);
        params.put("cardtype",cardtype);
        params.put("gradeid",gradeid);
        params.put("eitype",eitype);
        params.put("clienttype",clienttype);
        // No reply class is passed, which selects the commonPost signature without one.
        CommonHttp.getInstance().commonPost("IS_EXIST_PAPER"
                , LoginHelper.getErritemUrl(context)+ "api/v1/exist_item.html",params);
    }
}
