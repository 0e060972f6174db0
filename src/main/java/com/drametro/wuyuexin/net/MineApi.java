/*
 * Builds the requests for the user's own account screens: package, profile, avatar, phone change,
 * viewing history, collections, help questions, system messages and version check. Each method
 * hands its map to the shared HttpClient.getInstance().post. Every URL is the base from
 * LoginHelper.getMyownUrl(context) followed by an api/v1 path, and every map carries userid. Each
 * call passes a string tag first, either a fixed constant or the caller's eventType. Most calls
 * also pass a model class, some with a true flag before it, and the rest pass only the map. The
 * methods return nothing and keep no state, so they can be called in any order.
 */
package com.drametro.wuyuexin.net;

import android.content.Context;

import com.drametro.wuyuexin.model.HelpBean;
import com.drametro.wuyuexin.model.HelpDeatil;
import com.drametro.wuyuexin.model.MyMeal;
import com.drametro.wuyuexin.model.SysNews;
import com.drametro.wuyuexin.model.SysNewsDetail;
import com.drametro.wuyuexin.model.UserBean;
import com.drametro.wuyuexin.model.VersionBean;
import com.drametro.wuyuexin.model.Video;
import com.drametro.wuyuexin.tools.LoginHelper;

import java.util.HashMap;

/**
 * 我的
 */

public class MineApi {

    public static void loadMyMeal(Context context, String userid) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid);
        HttpClient.getInstance().post("GET_MY_PACKAGE", LoginHelper.getMyownUrl(context) + "api/v1/mypackage.html", map, MyMeal.class);

    }

    /**
     * The tag comes from the caller, so different screens can issue this same userinfo request
     * under different tags.
     */
    public static void loadUserInfo(Context context, String mUserid, String eventType) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserid);
        HttpClient.getInstance().post(eventType, LoginHelper.getMyownUrl(context) + "api/v1/userinfo.html", map, UserBean.class);

    }

    /**
     * The image must already be in string form; encode is sent unchanged under the key imgarray,
     * and no conversion happens here.
     */
    public static void uploadAvatar(Context context, String mUserId, String encode, String eventType) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserId);
        map.put("imgarray", encode);
        HttpClient.getInstance().post(eventType, LoginHelper.getMyownUrl(context) + "api/v1/upload_avatar.html", map);
    }

    /**
     * The new number goes under phone, the SMS code under sms_code and flag under is_update. All
     * of them are posted to the verify_sms_code endpoint.
     */
    public static void updatePhone(Context context, String mUserId, String tel, String sms_code, String flag) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserId);
        map.put("phone", tel);
        map.put("sms_code", sms_code);
        map.put("is_update", flag);
        HttpClient.getInstance().post("UPDATE_PHONE", LoginHelper.getMyownUrl(context) + "api/v1/verify_sms_code.html", map);

    }

    public static void loadMyView(Context context, String mUserid) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserid);
        HttpClient.getInstance().post("GET_MY_VIEW", LoginHelper.getMyownUrl(context) + "api/v1/my_view.html", map, true, Video.class);

    }

    /**
     * videoids2 is sent as one string under videoids, so when several ids are deleted the caller
     * decides how they are joined.
     */
    public static void deleteMyView(Context context, String mUserId, String videoids2) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserId);
        map.put("videoids", videoids2);
        HttpClient.getInstance().post("DEL_MY_VIEW", LoginHelper.getMyownUrl(context) + "api/v1/delete_view.html", map);

    }

    /**
     * questionId is sent as problemid, the same key loadHelpQuestionDetail uses, and isHepful goes
     * under is_helpful.
     */
    public static void setHelpQuestion(Context context, String mUserId, String questionId, String isHepful) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserId);
        map.put("problemid", questionId);
        map.put("is_helpful", isHepful);
        HttpClient.getInstance().post("SET_HELP_QUESTION", LoginHelper.getMyownUrl(context) + "api/v1/problem_helpful.html", map);

    }

    /**
     * tel is sent under phone, the same key updatePhone uses for the number.
     */
    public static void postHelpQuestion(Context context, String mUserid, String title, String content, String tel) {

        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserid);
        map.put("title", title);
        map.put("content", content);
        map.put("phone", tel);
        HttpClient.getInstance().post("POST_HELP_QUESTION", LoginHelper.getMyownUrl(context) + "api/v1/post_problem.html", map);

    }

    /**
     * Mirrors loadMyView: it has the same true flag and Video model, with only the tag and path
     * changed. deleteMyCollection mirrors deleteMyView in the same way.
     */
    public static void loadMyCollection(Context context, String mUserid) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserid);
        HttpClient.getInstance().post("GET_MY_COLLECTION", LoginHelper.getMyownUrl(context) + "api/v1/my_collection.html", map, true, Video.class);

    }

    public static void deleteMyCollection(Context context, String mUserId, String videoids2) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserId);
        map.put("videoids", videoids2);
        HttpClient.getInstance().post("DEL_MY_COLLECTION", LoginHelper.getMyownUrl(context) + "api/v1/delete_collection.html", map);

    }

    /**
     * load_page_number is sent as pageno, the paging key SubjectApi.loadSubjectList also uses. The
     * tag is the caller's.
     */
    public static void loadSysMsgs(Context context, String mUserid, String load_page_number, String eventType) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserid);
        map.put("pageno", load_page_number);
        HttpClient.getInstance().post(eventType, LoginHelper.getMyownUrl(context) + "api/v1/sys_msgs.html", map, SysNews.class);

    }

    /**
     * The version argument is sent under the key terrace, not under version.
     */
    public static void checkVersion(Context context, String mUserId, String version) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserId);
        map.put("terrace", version);
        HttpClient.getInstance().post("CHECK_VERSION", LoginHelper.getMyownUrl(context) + "api/v1/latest_version.html", map, VersionBean.class);

    }

    /**
     * tid picks the message. Unlike loadSysMsgs, this call passes true before the model class.
     */
    public static void loadSysMsgDetail(Context context, String userId, String tid, String eventType) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", userId);
        map.put("tid", tid);
        HttpClient.getInstance().post(eventType, LoginHelper.getMyownUrl(context) + "api/v1/sys_msg.html", map, true, SysNewsDetail.class);

    }

    /**
     * The keyword is sent unchanged, and an empty string is posted as is, since nothing here
     * checks it.
     */
    public static void searchHelpQuestion(Context context, String mUserid, String keyword) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserid);
        map.put("keyword", keyword);
        HttpClient.getInstance().post("HELP_QUESTION", LoginHelper.getMyownUrl(context) + "api/v1/problems.html", map, true, HelpBean.class);

    }

    /**
     * questionId becomes problemid, the key setHelpQuestion also sends.
     */
    public static void loadHelpQuestionDetail(Context context, String mUserid, String questionId) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserid);
        map.put("problemid", questionId);
        HttpClient.getInstance().post("HELP_QUESTION_DETAIL", LoginHelper.getMyownUrl(context) + "api/v1/problem.html", map, HelpDeatil.class);

    }
}
