package com.drametro.wuyuexin.tools;

import android.content.Context;

import com.drametro.wuyuexin.model.UserBean;

public class UserHelper {


    public static boolean isEmptyUserInfo(Context context) {
        return SPUtils.readObject(context, "user_key") != null;
    }

    public static String getNickName(Context context) {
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

    public static String getUserPhone(Context context) {
        UserBean userBean = (UserBean) SPUtils.readObject(context, "user_key");
        return isEmptyUserInfo(context) ? userBean.getTelelphone() : null;
    }

    public static UserBean getUserBean(Context context) {
        UserBean userBean = (UserBean) SPUtils.readObject(context, "user_key");
        return userBean;
    }

    public static String getAvatars(Context context) {
        UserBean userBean = (UserBean) SPUtils.readObject(context, "user_key");
        return isEmptyUserInfo(context) ? userBean.getAvatar() : null;
    }


}
