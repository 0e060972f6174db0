/*
 * Wraps the video-learning API: lists, details, counters, likes, dislikes, favourites, reports,
 * comments and playback progress. Each method puts its string arguments into a map keyed by the
 * server's field names and POSTs it through CommonHttp, mostly to paths under the improve base
 * URL. Results come back only as EventBus CommonEvents tagged with a fixed string or a
 * caller-supplied event type. List calls pass isJsonArray true with a model class so subscribers
 * receive a list, and detail passes a single class. The counter and action calls pass no class, so
 * their data is the raw string.
 */
package com.drametro.wuyuexin.net;

import android.content.Context;

import com.drametro.wuyuexin.model.JuBao;
import com.drametro.wuyuexin.model.NewVideo;
import com.drametro.wuyuexin.model.VideoComment;
import com.drametro.wuyuexin.model.VideoDetail;
import com.drametro.wuyuexin.tools.LoginHelper;

import java.util.HashMap;

public class ImproveHttpHelper {
    /**
     * 获取最新的视频列表
     */
    public static void getNewVedio(Context context, String userid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        // Newest, hottest and banner videos all parse into lists of NewVideo, so subscribers tell
        // them apart only by tag.
        CommonHttp.getInstance().commonPost("GET_NEW_VEDIO", LoginHelper.getImproveUrl(context) + "api/v1/new_video.html", params, true, NewVideo.class);
    }

    /**
     * 获取最热的视频列表
     */
    public static void getHotVedio(Context context, String userid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        CommonHttp.getInstance().commonPost("GET_HOT_VEDIO", LoginHelper.getImproveUrl(context) + "api/v1/hot_video.html", params, true, NewVideo.class);
    }

    /**
     * 获取轮播视频
     */
    public static void banner_video(Context context, String userid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        CommonHttp.getInstance().commonPost("GET_BANNER_VIDEO", LoginHelper.getImproveUrl(context) + "api/v1/banner_video.html", params, true, NewVideo.class);
    }


    /**
     * 获取视频分类查询
     */
    public static void getVedioList(Context context, String userid, String subjectid, String pointid, String pageno, String keyword, String evenType) {
        // Used for paged search: pageno is forwarded as a string, and the caller picks the event
        // type, so a first load and a later page can post under different tags.
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("subjectid", subjectid);
        params.put("pointid", pointid);
        params.put("pageno", pageno);
        params.put("keyword", keyword);
        // Each page arrives as a list of NewVideo under evenType; a page whose data field is empty
        // yields null data, not an empty list.
        CommonHttp.getInstance().commonPost(evenType, LoginHelper.getImproveUrl(context) + "api/v1/list_video.html", params, true, NewVideo.class);
    }

    /**
     * 获取视频详情
     */
    public static void getVedioDetail(Context context, String userid, String videoid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("videoid", videoid);
        // Detail is a single object, so isJsonArray stays false and data is one VideoDetail.
        CommonHttp.getInstance().commonPost("GET_VEDIO_DETAIL", LoginHelper.getImproveUrl(context) + "api/v1/watch_video.html", params, VideoDetail.class);
    }

    /**
     * 获取视频播放次数
     */
    public static void getVedioNum(Context context, String userid, String videoid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("videoid", videoid);
        // No class is given, so a successful event carries the data field unparsed and the
        // subscriber reads the count from that string itself.
        CommonHttp.getInstance().commonPost("GET_VEDIO_NUM", LoginHelper.getImproveUrl(context) + "api/v1/video_viewcn.html", params);
    }

    /**
     * 获取视频点赞次数
     */
    public static void getVedioLinkNum(Context context, String userid, String videoid) {

        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("videoid", videoid);
        // Same request shape as the view count; only the path and tag differ, and the tag is what
        // keeps the results apart on the bus.
        CommonHttp.getInstance().commonPost("GET_VEDIO_LINK_NUM", LoginHelper.getImproveUrl(context) + "api/v1/video_likecn.html", params);
    }
    /**
     * 获取视频点踩次数
     */
    public static void getVedioDisLinkNum(Context context, String userid, String videoid) {

        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("videoid", videoid);
        CommonHttp.getInstance().commonPost("GET_VEDIO_DISLINK_NUM", LoginHelper.getImproveUrl(context) + "api/v1/video_dislikecn.html", params);
    }
    /**
     * 获取视频评论次数
     */
    public static void getVedioCommentNum(Context context, String userid, String videoid) {

        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("videoid", videoid);
        CommonHttp.getInstance().commonPost("GET_VEDIO_COMMENT_NUM", LoginHelper.getImproveUrl(context) + "api/v1/video_commentcn.html", params);
    }

    /***
     * 点赞
     *
     * @param context
     * @param userid
     * @param videoid
     * @param actionflag
     */
    public static void linkVedio(Context context, String userid, String videoid, String actionflag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("videoid", videoid);
        // actionflag is forwarded as given, with no check in this method.
        params.put("actionflag", actionflag);
        CommonHttp.getInstance().commonPost("LINK_VEDIO", LoginHelper.getImproveUrl(context) + "api/v1/like_video.html", params);
    }

    /***
     * 收藏
     * @param context
     * @param userid
     * @param videoid
     * @param actionflag
     */
    public static void collectVedio(Context context, String userid, String videoid, String actionflag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("videoid", videoid);
        params.put("actionflag", actionflag);
        // Favourites use the same userid, videoid and actionflag fields as likes, under their own
        // path and tag.
        CommonHttp.getInstance().commonPost("COLLECT_VEDIO", LoginHelper.getImproveUrl(context) + "api/v1/collect_video.html", params);
    }

    /***
     * 举报
     * @param context
     * @param userid
     * @param videoid
     * @param reason
     * @param reporttype
     */
    public static void reportVedio(Context context, String userid, String videoid, String reason, String reporttype) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("videoid", videoid);
        params.put("reason", reason);
        // reason and reporttype are forwarded as given; the reply is a raw-string event under
        // REPORT_VEDIO.
        params.put("reporttype", reporttype);
        CommonHttp.getInstance().commonPost("REPORT_VEDIO", LoginHelper.getImproveUrl(context) + "api/v1/report_video.html", params);
    }

    /**
     * 相关视频
     *
     * @param context
     * @param userid
     * @param videoid
     */
    public static void relativeVedio(Context context, String userid, String videoid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("videoid", videoid);
        // Related videos reuse the NewVideo list model, so they parse exactly like the home-page
        // lists.
        CommonHttp.getInstance().commonPost("RELATIVE_VEDIO", LoginHelper.getImproveUrl(context) + "api/v1/relative_video.html", params, true, NewVideo.class);
    }

    /**
     * 获取视频评论
     * @param context
     * @param userid
     * @param videoid
     * @param pageno
     */
    public static void lookVedioComment(Context context, String userid, String videoid,String pageno,String time, String eventType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("videoid", videoid);
        params.put("pageno", pageno);
        // pageno and time are both sent, and the caller-chosen eventType keeps different loads
        // apart; each page parses into a list of VideoComment.
        params.put("time", time);
        CommonHttp.getInstance().commonPost(eventType, LoginHelper.getImproveUrl(context) + "api/v1/video_comment.html", params, true, VideoComment.class);
    }

    /***
     * 发表评论
     *
     * @param context
     * @param userid
     * @param videoid
     * @param comment   评论内容
     * @param replayid
     */
    public static void postVedioComment(Context context, String userid, String videoid, String comment, String replayid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("videoid", videoid);
        params.put("comment", comment);
        params.put("replayid", replayid);
        // No model is parsed here; subscribers to POST_VEDIO_COMMENT get the server's flag and msg
        // plus the raw data string.
        CommonHttp.getInstance().commonPost("POST_VEDIO_COMMENT", LoginHelper.getImproveUrl(context) + "api/v1/post_comment.html", params);
    }

    /**
     * 举报评论
     *
     * @param context
     * @param userid
     * @param commentid 评论id
     * @param reason
     * @param reporttype
     */
    public static void reportVedioComment(Context context, String userid, String commentid, String reason, String reporttype) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("commentid", commentid);
        params.put("reason", reason);
        params.put("reporttype", reporttype);
        // Uses the same improve base URL as video reports, but is keyed by commentid instead of
        // videoid.
        CommonHttp.getInstance().commonPost("REPORT_VEDIO_COMMENT", LoginHelper.getImproveUrl(context) + "api/v1/report_comment.html", params);
    }

    /**
     * 获取视频收藏次数
     * @param context
     * @param userid
     * @param videoid
     */
    public static void getVedioCollectNum(Context context, String userid, String videoid){
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("videoid", videoid);
        // The favourite count comes back as a raw string, like the other counters.
        CommonHttp.getInstance().commonPost("GET_VEDIO_COLLECT_NUM", LoginHelper.getImproveUrl(context) + "api/v1/video_collectcn.html", params);
    }

    /**
     * 点踩
     * @param context
     * @param userid
     * @param videoid
     * @param actionflag
     */
    public static void disLinkVedio(Context context, String userid, String videoid, String actionflag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("videoid", videoid);
        params.put("actionflag", actionflag);
        // Dislike mirrors linkVedio with its own path and tag, so the results of the two never mix
        // on the bus.
        CommonHttp.getInstance().commonPost("DISLINK_VEDIO", LoginHelper.getImproveUrl(context) + "api/v1/dislike_video.html", params);
    }

    /**
     * 更新视频播放时间
     * @param context
     * @param videoid
     * @param playtime
     * @param totaltime
     */
    public static void updateVideoTime(Context context,String userid, String videoid,String playtime,String totaltime){
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        params.put("videoid", videoid);
        params.put("playtime", playtime);
        params.put("totaltime", totaltime);
        // playtime and totaltime are sent exactly as the strings given; no conversion or range
        // check happens here, so the units are whatever the caller uses.
        CommonHttp.getInstance().commonPost("UPDATE_VIDEO_TIME", LoginHelper.getImproveUrl(context) + "api/v1/update_video_playtime.html", params);
    }

    /***
     * 获取举报类型
     */
    public static void getJubaoType(Context context,String userid,String eventType) {
        HashMap<String,String> params = new HashMap<>();
        params.put("userid",userid);
        // Unlike the other methods here, report types come from the interaction base URL; they
        // parse into a list of JuBao under the caller's event type.
        CommonHttp.getInstance().commonPost(eventType,LoginHelper.getInteractionUrl(context) + "api/v1/report_type_list.html",params,true,JuBao.class);
    }


    public static void del_video_comment(Context context,String userid,String commentid){
        HashMap<String,String> params = new HashMap<>();
        params.put("userid",userid);
        params.put("commentid",commentid);
        // Deletion reports under DEL_VIDEO_COMMENT; the event code carries the server flag, which
        // parseData treats as success only when it equals 1.
        CommonHttp.getInstance().commonPost("DEL_VIDEO_COMMENT",LoginHelper.getImproveUrl(context) + "api/v1/delete_video_comment.html",params);
    }
}
