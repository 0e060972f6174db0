/*
 * Wraps the notice and comment endpoints, all resolved against LoginHelper's interaction base URL.
 * Each method fills a map keyed by the server's parameter names and passes it to HttpClient;
 * results come back only as EventBus events. The notice detail is decoded as one object, and the
 * two list loaders decode lists under event types named by the caller. The posting, deleting and
 * reporting actions use fixed event types and pass no class, so their data arrives as raw text.
 */
package com.drametro.wuyuexin.net;

import android.content.Context;

import com.drametro.wuyuexin.model.CommentBean;
import com.drametro.wuyuexin.model.InteractionBean;
import com.drametro.wuyuexin.model.InteractionDetailBean;
import com.drametro.wuyuexin.tools.LoginHelper;

import java.util.HashMap;
import java.util.Map;

public class NoticeApi {


    /**
     * 加载公告详情
     * @param context
     * @param uid
     * @param tid
     */
    public static void loadNoticeDetail(Context context, String uid, String tid){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        // tid selects the notice; the reply is decoded as one InteractionDetailBean.
        params.put("tid", tid);
        HttpClient.getInstance().post("GET_NOTICE_DETAIL", LoginHelper.getInteractionUrl(context) + "api/v1/notice.html", params, InteractionDetailBean.class);
    }


    /**
     * 发表评论
     * @param context
     * @param uid
     * @param tid
     * @param comment
     */
    public static void postComment(Context context, String uid, String tid, String comment){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        params.put("tid", tid);
        params.put("comment", comment);
        // No class is given, so a subscriber to POST_COMMENT reads code and message, with data
        // left as raw text.
        HttpClient.getInstance().post("POST_COMMENT", LoginHelper.getInteractionUrl(context) + "api/v1/post_comment.html", params);
    }


    /**
     * 加载公告列表
     * @param context
     * @param uid
     * @param notice_type
     * @param pageno
     * @param time
     * @param eventType
     */
    public static void loadNotices(Context context, String uid, String notice_type, String pageno, String time, String eventType){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        params.put("notice_type", notice_type);
        params.put("pageno", pageno);
        params.put("time", time);
        // isList true makes the reply's data decode as an ArrayList of InteractionBean, or null
        // when data is empty.
        HttpClient.getInstance().post(eventType, LoginHelper.getInteractionUrl(context) + "api/v1/notices.html", params, true, InteractionBean.class);
    }


    /**
     * 删除评论
     * @param context
     * @param uid
     * @param cid
     */
    public static void deleteComment(Context context, String uid, String cid){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        // Deletion is keyed by cid alone, with no tid.
        params.put("cid", cid);
        HttpClient.getInstance().post("DEL_COMMENT", LoginHelper.getInteractionUrl(context) + "api/v1/delete_comment.html", params);
    }


    /**
     * 加载评论列表
     * @param context
     * @param uid
     * @param tid
     * @param pageno
     * @param time
     * @param eventType
     */
    public static void loadComments(Context context, String uid, String tid, String pageno, String time, String eventType){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        params.put("tid", tid);
        params.put("pageno", pageno);
        params.put("time", time);
        // Same paging pattern as loadNotices, keyed by tid and decoded as a list of CommentBean.
        HttpClient.getInstance().post(eventType, LoginHelper.getInteractionUrl(context) + "api/v1/comments.html", params, true, CommentBean.class);
    }

    /**
     * 删除公告
     * @param context
     * @param uid
     * @param tid
     */
    public static void deleteNotice(Context context, String uid, String tid){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        params.put("tid", tid);
        // Uses DEL_NOTICE, distinct from DEL_COMMENT, so subscribers can handle the two deletions
        // apart.
        HttpClient.getInstance().post("DEL_NOTICE", LoginHelper.getInteractionUrl(context) + "api/v1/delete_notice.html", params);
    }


    /**
     * 发送公告
     * @param context
     * @param uid
     * @param title
     * @param content
     * @param imgs
     * @param notice_type
     */
    public static void postNotice(Context context, String uid, String title, String content, String imgs, String notice_type){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        params.put("title", title);
        params.put("content", content);
        // imgs is sent as one string, as given.
        params.put("imgs", imgs);
        params.put("notice_type", notice_type);
        HttpClient.getInstance().post("POST_NOTICE", LoginHelper.getInteractionUrl(context) + "api/v1/post_notice.html", params);
    }


    /**
     * 举报
     * @param context
     * @param uid
     * @param tid
     * @param cid
     * @param content
     * @param reporttype
     */
    public static void postReport(Context context, String uid, String tid, String cid, String content, String reporttype){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        params.put("tid", tid);
        // Both tid and cid are put in the map; a null value stays in the HashMap but fastjson
        // omits null entries from jsonstr by default.
        params.put("cid", cid);
        params.put("reporttype", reporttype);
        params.put("content", content);
        HttpClient.getInstance().post("POST_REPORT", LoginHelper.getInteractionUrl(context) + "api/v1/post_report.html", params);
    }

}
