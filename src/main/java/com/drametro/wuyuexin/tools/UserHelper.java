/*
 * Reads the UserBean stored under "user_key" through SPUtils and returns its profile fields, or
 * null when nothing is stored; each getter reads the object once itself and once more through
 * isEmptyUserInfo.
 */
package com.drametro.wuyuexin.tools;

import android.content.Context;

import com.drametro.wuyuexin.model.UserBean;

public class UserHelper {


    /**
     * Returns true when a user object is stored under "user_key", false when none is.
     */
    public static boolean isEmptyUserInfo(Context context) {
        return SPUtils.readObject(context, "user_key") != null;
    }

    /** True when the user's info is stored (the same test as isEmptyUserInfo). */
    public static boolean isLoggedIn(Context context) {
        return isEmptyUserInfo(context);
    }

    /**
     * The nickname, class, school, phone and avatar getters all return null until a user object is
     * stored.
     */
    public static String getNickname(Context context) {
        UserBean userBean = (UserBean) SPUtils.readObject(context, "user_key");
        return isEmptyUserInfo(context) ? userBean.getNickname() : null;
    }

    public static String getClassName(Context context) {
        UserBean userBean = (UserBean) SPUtils.readObject(context, "user_key");
        return isEmptyUserInfo(context) ? userBean.getClassname() : null;
    }

    public static String getSchoolName(Context context) {
        UserBean userBean = (UserBean) SPUtils.readObject(context, "user_key");
        return isEmptyUserInfo(context) ? userBean.getSchoolname() : null;
    }

    public static String getTelephone(Context context) {
        UserBean userBean = (UserBean) SPUtils.readObject(context, "user_key");
        return isEmptyUserInfo(context) ? userBean.getTelelphone() : null;
    }

    /**
     * Returns the stored bean directly, null when nothing is stored.
     */
    public static UserBean getUser(Context context) {
        UserBean userBean = (UserBean) SPUtils.readObject(context, "user_key");
        return userBean;
    }

    public static String getAvatar(Context context) {
        UserBean userBean = (UserBean) SPUtils.readObject(context, "user_key");
        return isEmptyUserInfo(context) ? userBean.getAvatar() : null;
    }


}
