/*
 * Reads the LoginBean stored under "login_key" through SPUtils and exposes its fields: login
 * state, access code, user id and several URLs. Each getter reads the stored object, then checks
 * isLogin, which reads it again, and returns the field or null when nothing is stored.
 */
package com.drametro.wuyuexin.tools;

import android.content.Context;

import com.drametro.wuyuexin.model.LoginBean;

public class LoginHelper {


    public static boolean isLogin(Context context) {
        return SPUtils.readObject(context, "login_key") != null;
    }

    /**
     * Alias of isLogin with the same stored-object test.
     */
    public static boolean isLoggedIn(Context context) {
        return isLogin(context);
    }

    /**
     * The bean is dereferenced only when isLogin finds a stored object; a stored object that is
     * not a LoginBean throws ClassCastException on the cast.
     */
    public static String getAccessCode(Context context) {
        LoginBean loginBean = (LoginBean) SPUtils.readObject(context, "login_key");
        return isLogin(context) ? loginBean.getAccess_code() : null;
    }

    public static String getUserId(Context context) {
        LoginBean loginBean = (LoginBean) SPUtils.readObject(context, "login_key");
        return isLogin(context) ? loginBean.getUserid() : null;
    }

    /**
     * Returns the stored bean as is, null when nothing is stored, with no isLogin check.
     */
    public static LoginBean getLoginBean(Context context) {
        LoginBean loginBean = (LoginBean) SPUtils.readObject(context, "login_key");
        return loginBean;
    }

    /**
     * The URL getters below all share this read-check-return pattern with different LoginBean
     * fields.
     */
    public static String getAppUrl(Context context) {
        LoginBean loginBean = (LoginBean) SPUtils.readObject(context, "login_key");
        return isLogin(context) ? loginBean.getApp_url() : null;
    }

    public static String getMyownUrl(Context context) {
        LoginBean loginBean = (LoginBean) SPUtils.readObject(context, "login_key");
        return isLogin(context) ? loginBean.getMyown_url() : null;
    }

    public static String getInteractionUrl(Context context) {
        LoginBean loginBean = (LoginBean) SPUtils.readObject(context, "login_key");
        return isLogin(context) ? loginBean.getInteraction_url() : null;
    }


    public static String getScoreUrl(Context context) {
        LoginBean loginBean = (LoginBean) SPUtils.readObject(context, "login_key");
        return isLogin(context) ? loginBean.getScore_url() : null;
    }

    public static String getAnalysisUrl(Context context) {
        LoginBean loginBean = (LoginBean) SPUtils.readObject(context, "login_key");
        return isLogin(context) ? loginBean.getAnalysis_url() : null;
    }

    public static String getErritemUrl(Context context) {
        LoginBean loginBean = (LoginBean) SPUtils.readObject(context, "login_key");
        return isLogin(context) ? loginBean.getErritem_url() : null;
    }

    public static String getImproveUrl(Context context) {
        LoginBean loginBean = (LoginBean) SPUtils.readObject(context, "login_key");
        return isLogin(context) ? loginBean.getImprove_url() : null;
    }
}
