/*
 * Builds the requests for login, three-step registration, SMS codes, password reset, account
 * binding and the region-to-class picker. Fixed endpoints come from ApiUrls constants. The
 * binding, area and init calls instead append /api/v1 paths to LoginHelper.getAppUrl(context), so
 * only those methods take a Context. Each method creates a fresh map and calls
 * HttpClient.getInstance().post with a tag, URL and map, sometimes followed by a true flag and a
 * model class. After loadAdressPro, each picker loader sends one parent id under its own key:
 * provinceId, cityId, districtId, schoolId, then gradeId.
 */
package com.drametro.wuyuexin.net;

import android.content.Context;

import com.drametro.wuyuexin.constant.ApiUrls;
import com.drametro.wuyuexin.model.AdressCityBean;
import com.drametro.wuyuexin.model.AdressClassBean;
import com.drametro.wuyuexin.model.AdressDistinctBean;
import com.drametro.wuyuexin.model.AdressGradeBean;
import com.drametro.wuyuexin.model.AdressInitBean;
import com.drametro.wuyuexin.model.AdressProBean;
import com.drametro.wuyuexin.model.AdressSchoolBean;
import com.drametro.wuyuexin.model.BangDingBean;
import com.drametro.wuyuexin.model.CodeBean;
import com.drametro.wuyuexin.model.LaunchBean;
import com.drametro.wuyuexin.model.LoginBean;
import com.drametro.wuyuexin.model.RegistThreeBean;
import com.drametro.wuyuexin.model.RegistTwoBean;
import com.drametro.wuyuexin.model.UserMsgBean;
import com.drametro.wuyuexin.model.UsersPhoto;
import com.drametro.wuyuexin.tools.LoginHelper;

import java.util.HashMap;

/**
 * 用户相关
 */

public class UserApi {

    /**
     * The map is empty and the URL is a fixed constant, so this call needs no Context or user id.
     */
    public static void loadLaunchAd() {
        final HashMap<String, String> map = new HashMap<>();
        HttpClient.getInstance().post("GET_LAUNCH_AD", ApiUrls.launchAdUrl, map, LaunchBean.class);
    }

    public static void loadAdressInit(Context context, String userid) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid);
        HttpClient.getInstance().post("GET_ADRESS_INIT", LoginHelper.getAppUrl(context) + "/api/v1/getJdAdressSelectInit.html", map, AdressInitBean.class);

    }

    /**
     * relieveUserid is sent under relievebingdinguserid, beside the caller's own userid.
     */
    public static void relieveBingding(Context context, String userid, String relieveUserid) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid);
        map.put("relievebingdinguserid", relieveUserid);
        HttpClient.getInstance().post("RELIEVE_BINGDING", LoginHelper.getAppUrl(context) + "/api/v1/relieveBingding.html", map);

    }

    /**
     * zkzh and area are sent under those names; area is the same key registerTwo and editStuArea
     * use.
     */
    public static void ownBingding(Context context, String userid, String zkzh, String area, boolean isEditUserAreaFlag) {
        // raw map: the flag is sent as a Boolean value
        final HashMap map = new HashMap<>();
        map.put("userid", userid);
        map.put("zkzh", zkzh);
        map.put("area", area);
        map.put("isEditUserAreaFlag", isEditUserAreaFlag);
        HttpClient.getInstance().post("OWN_BINGDING", LoginHelper.getAppUrl(context) + "/api/v1/ownBingding.html", map);

    }

    /**
     * This is the first picker level: only userid is sent, to a fixed ApiUrls address rather than
     * the getAppUrl base used by loadAdressInit.
     */
    public static void loadAdressPro(String userid) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid);
        HttpClient.getInstance().post("GET_ADRESS_PRO", ApiUrls.jdProvinceUrl, map, true, AdressProBean.class);
    }


    /**
     * 用户登陆
     *
     * @param username 用户ID
     * @param password 密码
     */
    public static void userLogin(String username, String password) {
        // The username argument is sent under userid, and the password is passed as given.
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", username);
        map.put("password", password);

        HttpClient.getInstance().post("USER_LOGIN", ApiUrls.loginUrl, map, LoginBean.class);
    }


    /**
     * Step two sends userid, area and name, and reads the response as RegistTwoBean with the true
     * flag.
     */
    public static void registerTwo(String userid, String area, String name) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid);
        map.put("area", area);
        map.put("name", name);
        HttpClient.getInstance().post("USER_REGISTER_TWO", ApiUrls.regSubmitTwoUrl, map, true, RegistTwoBean.class);

    }

    /**
     * Step one carries no userid. The SMS code goes under captcha, unlike updatePhone,
     * validateUser and setPassword, which use sms_code.
     */
    public static void registerOne(String password, String repassword, String tel, String sms_code) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("password", password);
        map.put("repassword", repassword);
        map.put("phone", tel);
        map.put("captcha", sms_code);
        HttpClient.getInstance().post("USER_REGISTER_ONE", ApiUrls.regSubmitOneUrl, map);
    }

    /**
     * Unlike relieveBingding, this sends only userid and reads a BangDingBean response.
     */
    public static void toRelieveBingding(Context context, String userid) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid);
        HttpClient.getInstance().post("TO_RELIEVE_BINGDING", LoginHelper.getAppUrl(context) + "/api/v1/toRelieveBingding.html", map, true, BangDingBean.class);

    }

    public static void editStuArea(Context context, String mUserid, String area) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", mUserid);
        map.put("area", area);
        HttpClient.getInstance().post("EDITSTUAREA", LoginHelper.getAppUrl(context) + "/api/v1/editStuArea.html", map);
    }

    /**
     * Reads the user's info from the fixed avatar URL as UserMsgBean, with no Context needed.
     */
    public static void loadUserMsg(String userid) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid);
        HttpClient.getInstance().post("GET_USER_MSG", ApiUrls.userinfoAvatarUrl, map, UserMsgBean.class);
    }

    /**
     * sendSmsCode, sendSmsCodeOne, sendSmsCodeTwo and sendSmsCodeThree post the same phone and
     * type map to the same smsCodeUrl. They differ only in their tag, and sendSmsCodeOne alone
     * passes no CodeBean class.
     */
    public static void sendSmsCode(String tel, String type) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("phone", tel);
        map.put("type", type);
        HttpClient.getInstance().post("SMS_CODE", ApiUrls.smsCodeUrl, map, CodeBean.class);
    }


    /**
     * Sends phone, username and sms_code together in one request to testPhoneUrl.
     */
    public static void validateUser(String tel, String username, String sms_code) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("phone", tel);
        map.put("username", username);
        map.put("sms_code", sms_code);
        HttpClient.getInstance().post("VALIDATE_USER", ApiUrls.testPhoneUrl, map);
    }

    public static void sendSmsCodeOne(String tel, String type) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("phone", tel);
        map.put("type", type);
        HttpClient.getInstance().post("SMS_CODE1", ApiUrls.smsCodeUrl, map);
    }

    /**
     * The account is named by phone rather than userid, so this call has no user id.
     */
    public static void setPassword(String phone, String password, String sms_code) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("sms_code", sms_code);
        HttpClient.getInstance().post("SETTING_PWD", ApiUrls.resetPasswordUrl, map);

    }

    public static void sendSmsCodeTwo(String tel, String type) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("phone", tel);
        map.put("type", type);
        HttpClient.getInstance().post("SMS_CODE2", ApiUrls.smsCodeUrl, map, CodeBean.class);
    }

    public static void sendSmsCodeThree(String tel, String type) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("phone", tel);
        map.put("type", type);
        HttpClient.getInstance().post("SMS_CODE3", ApiUrls.smsCodeUrl, map, CodeBean.class);
    }

    /**
     * optionuserid is sent beside userid in step three, read as RegistThreeBean.
     */
    public static void registerThree(String optionuserid, String userid) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("optionuserid", optionuserid);
        map.put("userid", userid);
        HttpClient.getInstance().post("USER_REGISTER_THREE", ApiUrls.regSubmitThreeUrl, map, RegistThreeBean.class);

    }

    /**
     * provinceId is the only new key; the other picker loaders follow the same pattern one level
     * down.
     */
    public static void loadAdressCity(String userid, String provinceId) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid);
        map.put("provinceId", provinceId);
        HttpClient.getInstance().post("GET_ADRESS_CITY", ApiUrls.jdCityUrl, map, true, AdressCityBean.class);

    }

    public static void loadAdressDistrict(String userid, String cityId) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid);
        map.put("cityId", cityId);
        HttpClient.getInstance().post("GET_ADRESS_DISTRICT", ApiUrls.jdDistrictUrl, map, true, AdressDistinctBean.class);
    }

    public static void loadAdressSchool(String userid, String districtId) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid);
        map.put("districtId", districtId);
        HttpClient.getInstance().post("GET_ADRESS_SCHOOL", ApiUrls.jdSchoolUrl, map, true, AdressSchoolBean.class);

    }

    /**
     * schoolId selects the school whose grades are listed.
     */
    public static void loadAdressGrade(String userid, String schoolId) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid);
        map.put("schoolId", schoolId);
        HttpClient.getInstance().post("GET_ADRESS_GRADE", ApiUrls.jdGradeUrl, map, true, AdressGradeBean.class);

    }

    public static void loadAdressClass(String userid, String gradeId) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid);
        map.put("gradeId", gradeId);
        HttpClient.getInstance().post("GET_ADRESS_CLASS", ApiUrls.jdClassUrl, map, true, AdressClassBean.class);
    }

    /**
     * userids is one string holding all requested ids, so the caller decides how they are joined.
     */
    public static void loadUsersPhotos(String userid, String userids) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid);
        map.put("userids", userids);
        HttpClient.getInstance().post("GET_USERS_PHOTOS", ApiUrls.userinfoAvatarListUrl, map, true, UsersPhoto.class);

    }

    /**
     * Only phone is sent, to phoneOccupiedUrl, under the caller's tag and with no model class.
     */
    public static void sendCustomSms(String phone, String eventType) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        HttpClient.getInstance().post(eventType,ApiUrls.phoneOccupiedUrl, map);
    }
}
