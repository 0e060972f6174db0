/*
 * Covers the interaction board: listing and reading notices; reading, posting and deleting
 * comments; posting and deleting notices; and reporting. Every method sends its arguments as one
 * JSON map through CommonHttp's POST to a path under the interaction base URL. The answer arrives
 * later as a CommonEvent on the EventBus under the method's tag. The two paged calls take their
 * event type from the caller and parse a list, the detail call parses one InteractionDetailBean,
 * and the write calls leave data as a raw string.
 */
package com.drametro.wuyuexin.net;

import android.content.Context;

import com.drametro.wuyuexin.model.CommentBean;
import com.drametro.wuyuexin.model.InteractionBean;
import com.drametro.wuyuexin.model.InteractionDetailBean;
import com.drametro.wuyuexin.tools.LoginHelper;

import java.util.HashMap;

/***
 * 互动区网络请求
 */
public class InteractionHttpHelper {
    /***
     * 获取互动区列表
     * @param context
     * @param userid
     * @param notice_type
     * @param pageno
     * @param time
     */
    public static void getNoticList(Context context,String userid,String notice_type,
                                    String pageno, String time,String eventType ) {
        HashMap<String,String> params = new HashMap<>();
        params.put("userid",userid);
        params.put("notice_type",notice_type);
        params.put("pageno",pageno);
        params.put("time", time);

        // Pages of notices parse into InteractionBean lists; because the caller supplies
        // eventType, two loads of the same notice_type can post under distinct tags.
        CommonHttp.getInstance().commonPost(eventType,LoginHelper.getInteractionUrl(context) + "api/v1/notices.html",params,true,InteractionBean.class);
    }

    public static void getNoticDetail(Context context,String userid,String tid) {
        HashMap<String,String> params = new HashMap<>();
        params.put("userid",userid);
        params.put("tid",tid);
        // A single notice is parsed as one InteractionDetailBean, so isJsonArray stays false.
        CommonHttp.getInstance().commonPost("GET_NOTICE_DETAIL",LoginHelper.getInteractionUrl(context) + "api/v1/notice.html",params, InteractionDetailBean.class);
    }

    public static void getNoticComment(Context context,String userid,String tid,String pageno ,String time,String eventType) {
        HashMap<String,String> params = new HashMap<>();
        params.put("userid",userid);
        params.put("tid",tid);
        params.put("pageno",pageno);
        params.put("time",time);
        // Comment pages are fetched per tid and parse into CommentBean lists under the caller's
        // eventType.
        CommonHttp.getInstance().commonPost(eventType,LoginHelper.getInteractionUrl(context) + "api/v1/comments.html",params,true,CommentBean.class);
    }

    public static void postComment(Context context,String userid,String tid,String comment) {
        HashMap<String,String> params = new HashMap<>();
        params.put("userid",userid);
        params.put("tid",tid);
        params.put("comment",comment);
        // The reply carries no model, only the raw data string with the server's flag and msg.
        CommonHttp.getInstance().commonPost("POST_COMMENT",LoginHelper.getInteractionUrl(context) + "api/v1/post_comment.html",params);
    }

    public static void delComment(Context context,String userid,String cid) {
        HashMap<String,String> params = new HashMap<>();
        params.put("userid",userid);
        params.put("cid",cid);

        CommonHttp.getInstance().commonPost("DEL_COMMENT",LoginHelper.getInteractionUrl(context) + "api/v1/delete_comment.html",params);
    }

    public static void postNotice(Context context,String userid, String title, String content, String imgs, String notice_type) {
        HashMap<String,String> params = new HashMap<>();
        params.put("userid",userid);
        params.put("title",title);
        params.put("content",content);
        // imgs is sent as one plain string field alongside title and content.
        params.put("imgs",imgs);
        params.put("notice_type",notice_type);
        CommonHttp.getInstance().commonPost("POST_NOTICE",LoginHelper.getInteractionUrl(context) + "api/v1/post_notice.html",params);
    }

    public static void delNotice(Context context,String userid,String tid) {
        HashMap<String,String> params = new HashMap<>();
        params.put("userid",userid);
        params.put("tid",tid);
        CommonHttp.getInstance().commonPost("DEL_NOTICE",LoginHelper.getInteractionUrl(context) + "api/v1/delete_notice.html",params);
    }

    public static void postReport(Context context,String userid,String tid,String cid,String content,String reporttype) {
        HashMap<String,String> params = new HashMap<>();
        params.put("userid",userid);
        params.put("tid",tid);
        // Both tid and cid are put into the same map, and the reply always arrives under the
        // single POST_REPORT tag.
        params.put("cid",cid);
        params.put("reporttype",reporttype);
        params.put("content", content);
        CommonHttp.getInstance().commonPost("POST_REPORT",LoginHelper.getInteractionUrl(context) + "api/v1/post_report.html",params);
    }


}
