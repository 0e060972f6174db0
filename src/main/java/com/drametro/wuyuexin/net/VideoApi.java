/*
 * Issues every video request: lists, detail, counts, likes, dislikes, collections, comments,
 * reports and play-time updates. All but one go to LoginHelper's improve base URL; the report-type
 * list uses the interaction base URL instead. Each method only builds a parameter map starting
 * with userid and calls HttpClient, so outcomes arrive later as EventBus events. Methods that pass
 * a class get data decoded into beans, as lists when isList is true. The action and count methods
 * pass no class and leave data as raw text in the event.
 */
package com.drametro.wuyuexin.net;

import android.content.Context;

import com.drametro.wuyuexin.model.JuBao;
import com.drametro.wuyuexin.model.NewVideo;
import com.drametro.wuyuexin.model.VideoComment;
import com.drametro.wuyuexin.model.VideoDetail;
import com.drametro.wuyuexin.tools.LoginHelper;

import java.util.HashMap;
import java.util.Map;

public class VideoApi {


    /**
     * 加载新视频列表
     * @param context
     * @param uid
     */
    public static void loadNewVideos(Context context, String uid){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        // Decoded as a list of NewVideo; the search, hot, banner and relative lists below reuse
        // the same bean, each under its own event type.
        HttpClient.getInstance().post("GET_NEW_VEDIO", LoginHelper.getImproveUrl(context) + "api/v1/new_video.html", params, true, NewVideo.class);
    }

    /**
     * 加载视频详情
     * @param context
     * @param uid
     * @param videoid
     */
    public static void loadVideoDetail(Context context, String uid, String videoid){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        params.put("videoid", videoid);
        // Decoded as a single VideoDetail object, or null if the reply's data is empty.
        HttpClient.getInstance().post("GET_VEDIO_DETAIL", LoginHelper.getImproveUrl(context) + "api/v1/watch_video.html", params, VideoDetail.class);
    }


    /**
     * 喜欢视频
     * @param context
     * @param uid
     * @param videoid
     * @param actionflag
     */
    public static void likeVideo(Context context, String uid, String videoid, String actionflag){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        params.put("videoid", videoid);
        // actionflag is forwarded unchanged; likeVideo, dislikeVideo and collectVideo share this
        // shape and differ only in endpoint and event type.
        params.put("actionflag", actionflag);
        HttpClient.getInstance().post("LINK_VEDIO", LoginHelper.getImproveUrl(context) + "api/v1/like_video.html", params);
    }


    /**
     * 举报视频
     * @param context
     * @param uid
     * @param videoid
     * @param reason
     * @param reporttype
     */
    public static void reportVideo(Context context, String uid, String videoid, String reason, String reporttype){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        params.put("videoid", videoid);
        // Video reports send the text as reason, while NoticeApi.postReport sends it as content.
        params.put("reason", reason);
        params.put("reporttype", reporttype);
        HttpClient.getInstance().post("REPORT_VEDIO", LoginHelper.getImproveUrl(context) + "api/v1/report_video.html", params);
    }


    /**
     * 加载视频评论
     * @param context
     * @param uid
     * @param videoid
     * @param pageno
     * @param time
     * @param eventType
     */
    public static void loadVideoComments(Context context, String uid, String videoid, String pageno, String time, String eventType){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        params.put("videoid", videoid);
        params.put("pageno", pageno);
        params.put("time", time);
        // Paged by pageno and time like the notice comment list, decoding a list of VideoComment
        // under the caller's event type.
        HttpClient.getInstance().post(eventType, LoginHelper.getImproveUrl(context) + "api/v1/video_comment.html", params, true, VideoComment.class);
    }


    /**
     * 搜索视频
     * @param context
     * @param uid
     * @param subjectid
     * @param pointid
     * @param pageno
     * @param keyword
     * @param eventType
     */
    public static void searchVideos(Context context, String uid, String subjectid, String pointid, String pageno, String keyword, String eventType){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        params.put("subjectid", subjectid);
        params.put("pointid", pointid);
        // Search pages by pageno only, with no time; subjectid, pointid and keyword may be null
        // and are then left out of jsonstr.
        params.put("pageno", pageno);
        params.put("keyword", keyword);
        HttpClient.getInstance().post(eventType, LoginHelper.getImproveUrl(context) + "api/v1/list_video.html", params, true, NewVideo.class);
    }


    /**
     * 加载热门视频
     * @param context
     * @param uid
     */
    public static void loadHotVideos(Context context, String uid){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        // Hot videos come back as a NewVideo list under the fixed GET_HOT_VEDIO type.
        HttpClient.getInstance().post("GET_HOT_VEDIO", LoginHelper.getImproveUrl(context) + "api/v1/hot_video.html", params, true, NewVideo.class);
    }


    /**
     * 加载视频观看次数
     * @param context
     * @param uid
     * @param videoid
     */
    public static void loadVideoViewCount(Context context, String uid, String videoid){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        params.put("videoid", videoid);
        // No class is given, so the view count reaches subscribers of GET_VEDIO_NUM as the raw
        // data string and is parsed there.
        HttpClient.getInstance().post("GET_VEDIO_NUM", LoginHelper.getImproveUrl(context) + "api/v1/video_viewcn.html", params);
    }


    /**
     * 收藏视频
     * @param context
     * @param uid
     * @param videoid
     * @param actionflag
     */
    public static void collectVideo(Context context, String uid, String videoid, String actionflag){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        params.put("videoid", videoid);
        params.put("actionflag", actionflag);
        // Collect results post COLLECT_VEDIO, separate from the like and dislike events.
        HttpClient.getInstance().post("COLLECT_VEDIO", LoginHelper.getImproveUrl(context) + "api/v1/collect_video.html", params);
    }

    
    /**
     * 评论视频
     * @param context
     * @param uid
     * @param videoid
     * @param comment 评论内容
     * @param replayid 回复id
     */
    public static void postVideoComment(Context context, String uid, String videoid, String comment, String replayid){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        params.put("videoid", videoid);
        params.put("comment", comment);
        // replayid is put in the map even when null; fastjson then leaves it out of the JSON.
        params.put("replayid", replayid);
        HttpClient.getInstance().post("POST_VEDIO_COMMENT", LoginHelper.getImproveUrl(context) + "api/v1/post_comment.html", params);
    }


    /**
     * 加载轮播视频
     * @param context
     * @param uid
     */
    public static void loadBannerVideos(Context context, String uid){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        // Banner videos share the NewVideo list shape.
        HttpClient.getInstance().post("GET_BANNER_VIDEO", LoginHelper.getImproveUrl(context) + "api/v1/banner_video.html", params, true, NewVideo.class);
    }


    /**
     * 加载视频赞的次数
     * @param context
     * @param uid
     * @param videoid
     */
    public static void loadVideoLikeCount(Context context, String uid, String videoid){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        params.put("videoid", videoid);
        // Like the view count, the like count comes back as raw text.
        HttpClient.getInstance().post("GET_VEDIO_LINK_NUM", LoginHelper.getImproveUrl(context) + "api/v1/video_likecn.html", params);
    }


    /**
     * 踩视频
     * @param context
     * @param uid
     * @param videoid
     * @param actionflag
     */
    public static void dislikeVideo(Context context, String uid, String videoid, String actionflag){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        params.put("videoid", videoid);
        params.put("actionflag", actionflag);
        // Same parameters as likeVideo but posts DISLINK_VEDIO, so subscribers can tell like and
        // dislike results apart.
        HttpClient.getInstance().post("DISLINK_VEDIO", LoginHelper.getImproveUrl(context) + "api/v1/dislike_video.html", params);
    }


    /**
     * 举报视频评论
     * @param context
     * @param uid
     * @param commentid
     * @param reason
     * @param reporttype
     */
    public static void reportVideoComment(Context context, String uid, String commentid, String reason, String reporttype){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        // Keyed by commentid rather than videoid; the endpoint is report_comment.html on the
        // improve base URL.
        params.put("commentid", commentid);
        params.put("reason", reason);
        params.put("reporttype", reporttype);
        HttpClient.getInstance().post("REPORT_VEDIO_COMMENT", LoginHelper.getImproveUrl(context) + "api/v1/report_comment.html", params);
    }


    /**
     * 加载视频踩的次数
     * @param context
     * @param uid
     * @param videoid
     */
    public static void loadVideoDislikeCount(Context context, String uid, String videoid){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        params.put("videoid", videoid);
        // The dislike count also arrives as raw text.
        HttpClient.getInstance().post("GET_VEDIO_DISLINK_NUM", LoginHelper.getImproveUrl(context) + "api/v1/video_dislikecn.html", params);
    }


    /**
     * 更新视频播放时间
     * @param context
     * @param uid
     * @param videoid
     * @param playtime
     * @param totaltime
     */
    public static void updateVideoPlayTime(Context context, String uid, String videoid, String playtime, String totaltime){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        params.put("videoid", videoid);
        // playtime and totaltime are strings in whatever unit the caller uses; nothing here
        // converts or checks them.
        params.put("playtime", playtime);
        params.put("totaltime", totaltime);
        HttpClient.getInstance().post("UPDATE_VIDEO_TIME", LoginHelper.getImproveUrl(context) + "api/v1/update_video_playtime.html", params);
    }


    /**
     * 加载相关视频
     * @param context
     * @param uid
     * @param videoid
     */
    public static void loadRelativeVideos(Context context, String uid, String videoid){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        params.put("videoid", videoid);
        // Related videos for videoid, again decoded as a NewVideo list.
        HttpClient.getInstance().post("RELATIVE_VEDIO", LoginHelper.getImproveUrl(context) + "api/v1/relative_video.html", params, true, NewVideo.class);
    }


    /**
     * 加载视频收藏次数
     * @param context
     * @param uid
     * @param videoid
     */
    public static void loadVideoCollectCount(Context context, String uid, String videoid){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        params.put("videoid", videoid);
        // The collect count arrives as raw text like the other counts.
        HttpClient.getInstance().post("GET_VEDIO_COLLECT_NUM", LoginHelper.getImproveUrl(context) + "api/v1/video_collectcn.html", params);
    }


    /**
     * 加载举报类型列表
     * @param context
     * @param eventType
     */
    public static void loadReportTypes(Context context, String uid, String eventType){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        // This is the only call here on the interaction base URL; the JuBao list is delivered
        // under the caller's event type, so each caller chooses the event it listens for.
        HttpClient.getInstance().post(eventType, LoginHelper.getInteractionUrl(context) + "api/v1/report_type_list.html", params, true, JuBao.class);
    }


    /**
     * 删除视频评论
     * @param context
     * @param uid
     * @param commentid
     */
    public static void deleteVideoComment(Context context, String uid, String commentid){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        params.put("commentid", commentid);
        // Deletes by commentid under DEL_VIDEO_COMMENT, separate from NoticeApi's DEL_COMMENT.
        HttpClient.getInstance().post("DEL_VIDEO_COMMENT", LoginHelper.getImproveUrl(context) + "api/v1/delete_video_comment.html", params);
    }

}
