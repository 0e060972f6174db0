/*
 * Builds the requests for the account area: profile, avatar, phone change, package, viewing
 * history, favourites, version check, help questions and system messages. Each static method puts
 * its arguments into a new HashMap under fixed keys. It then calls commonPost on the CommonHttp
 * singleton with an event-type string and a URL made of LoginHelper.getMyownUrl plus a fixed path.
 * The methods share no state and need no call order. All of them are void, so nothing comes back
 * from the call itself. Where a model class is passed, it names the type the reply is read as;
 * some methods pass none.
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

public class MineHttpHelper {


    /**
     * 用户个人信息
     */
    public static void getUserInfo(Context context,String userid,String eventType)
    {
        // The event type comes from the caller here, unlike the methods that hard-code it, so
        // different callers can use this endpoint under different event types.
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",userid);
        // The path is appended with no separator, so the base from getMyownUrl must end in a
        // slash; a base ending in /app/ gives /app/api/v1/userinfo.html.
        CommonHttp.getInstance().commonPost(eventType
                , LoginHelper.getMyownUrl(context)+ "api/v1/userinfo.html",params, UserBean.class);
    }

    /**
     * 修改头像
     */
    public static void updateUserPhoto(Context context,String userid,String imgarray,String eventType)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",userid);
        // imgarray is sent as a plain string field, so any encoding of the image data has to be
        // done by the caller before this call.
        params.put("imgarray",imgarray);
        CommonHttp.getInstance().commonPost(eventType
                , LoginHelper.getMyownUrl(context)+ "api/v1/upload_avatar.html",params);
    }

    /**
     * 修改手机
     */
    public static void updatePhone(Context context,String userid,String phone,String sms_code,String is_update)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",userid);
        params.put("phone",phone);
        params.put("sms_code",sms_code);
        // All four values go as strings, is_update included. The event type is fixed to
        // UPDATE_PHONE, so every call of this method shares it, and no reply class is passed.
        params.put("is_update",is_update);
        CommonHttp.getInstance().commonPost("UPDATE_PHONE"
                , LoginHelper.getMyownUrl(context)+ "api/v1/verify_sms_code.html",params);
    }

    /**
     * 套餐信息
     */
    public static void getMyPackage(Context context,String userid)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",userid);
        CommonHttp.getInstance().commonPost("GET_MY_PACKAGE"
                , LoginHelper.getMyownUrl(context)+ "api/v1/mypackage.html",params, MyMeal.class);
    }

    /**
     * 我的足迹
     * @param context
     * @param userid
     */
    public static void getMyView(Context context, String userid)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",userid);
        // Passing true selects the commonPost overload with an extra flag, as getMyCollection,
        // getProblems and getSysNewsDetail also do.
        CommonHttp.getInstance().commonPost("GET_MY_VIEW"
                , LoginHelper.getMyownUrl(context)+ "api/v1/my_view.html",params, true,Video.class);
    }

    /**
     * 我的足迹清空
     * @param context
     * @param userid
     * @param videoids
     */
    public static void delMyView(Context context, String userid, String videoids)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",userid);
        // videoids is sent as one string value, so any set of ids must already be packed into it
        // by the caller.
        params.put("videoids",videoids);
        CommonHttp.getInstance().commonPost("DEL_MY_VIEW"
                , LoginHelper.getMyownUrl(context)+ "api/v1/delete_view.html",params);

    }

    /**
     * 我的收藏
     * @param context
     * @param userid
     */
    public static void getMyCollection(Context context, String userid)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",userid);
        CommonHttp.getInstance().commonPost("GET_MY_COLLECTION"
                , LoginHelper.getMyownUrl(context)+ "api/v1/my_collection.html",params, true,Video.class);
    }

    /**
     * 我的收藏取消
     * @param context
     * @param userid
     * @param videoids
     */
    public static void delMyCollection(Context context, String userid, String videoids)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",userid);
        params.put("videoids",videoids);
        // Same shape as delMyView but against delete_collection.html, with its own fixed event
        // type.
        CommonHttp.getInstance().commonPost("DEL_MY_COLLECTION"
                , LoginHelper.getMyownUrl(context)+ "api/v1/delete_collection.html",params);

    }

    /**
     * 检查更新
     */
    public static void checkVersion(Context context, String userid, String terrace)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",userid);
        // terrace is forwarded unchanged as a string, and the reply is read as VersionBean.
        params.put("terrace",terrace);
        CommonHttp.getInstance().commonPost("CHECK_VERSION"
                , LoginHelper.getMyownUrl(context)+ "api/v1/latest_version.html",params, VersionBean.class);

    }

    /**
     * 帮助与反馈问题列表
     */
    public static void getProblems(Context context, String userid, String keyword)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",userid);
        // keyword is put even when null, since HashMap keeps null values; what is then sent
        // depends on commonPost.
        params.put("keyword",keyword);
        CommonHttp.getInstance().commonPost("HELP_QUESTION"
                , LoginHelper.getMyownUrl(context)+ "api/v1/problems.html",params, true,HelpBean.class);

    }

    /**
     * 获取问题详情
     */
    public static void getProblemsDetail(Context context,String userid,String problemid)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",userid);
        params.put("problemid",problemid);
        CommonHttp.getInstance().commonPost("HELP_QUESTION_DETAIL"
                , LoginHelper.getMyownUrl(context)+ "api/v1/problem.html",params,HelpDeatil.class);

    }

    /**
     * 设置是否已解决
     * @param context
     * @param userid
     * @param problemid
     * @param is_helpful
     */
    public static void setQuestions(Context context,String userid,String problemid,String is_helpful)
    {
        // From here on the map is typed String to Object, which selects a different commonPost
        // signature, though every value put is still a String.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid",userid);
        params.put("problemid",problemid);
        params.put("is_helpful",is_helpful);
        CommonHttp.getInstance().commonPost("SET_HELP_QUESTION"
                , LoginHelper.getMyownUrl(context)+ "api/v1/problem_helpful.html",params);
    }


    /**
     * 提交工单
     * @param context
     * @param userid
     * @param title
     * @param content
     * @param phone
     */
    public static void postQuestions(Context context,String userid,String title,String content,String phone)
    {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid",userid);
        params.put("title",title);
        params.put("content",content);
        params.put("phone",phone);
        CommonHttp.getInstance().commonPost("POST_HELP_QUESTION"
                , LoginHelper.getMyownUrl(context)+ "api/v1/post_problem.html",params);
    }

    /**
     * 获取系统消息
     * @param context
     * @param userid
     * @param pageno
     */
    public static void getSysNews(Context context,String userid,String pageno,String eventType)
    {
        // pageno is a page number carried as a string, and the caller chooses the event type for
        // each page request.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid",userid);
        params.put("pageno",pageno);
        CommonHttp.getInstance().commonPost(eventType
                , LoginHelper.getMyownUrl(context)+ "api/v1/sys_msgs.html",params,SysNews.class);
    }


    /**
     * 获取系统消息详情
     * @param context
     * @param userid
     * @param tid
     */
    public static void getSysNewsDetail(Context context,String userid,String tid,String eventType)
    {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid",userid);
        params.put("tid",tid);
        // Unlike the list call above, the detail call uses the flagged overload and reads the
        // reply as SysNewsDetail.
        CommonHttp.getInstance().commonPost(eventType
                , LoginHelper.getMyownUrl(context)+ "api/v1/sys_msg.html",params,true,SysNewsDetail.class);
    }

}
