/*
 * Starts the home screen's network requests. Each method builds a parameter map and hands it to
 * the shared HttpClient. HttpClient posts it and later delivers the parsed result on the EventBus
 * under the given event type, so nothing is returned here.
 */
package com.drametro.wuyuexin.net;

import android.content.Context;

import com.drametro.wuyuexin.constant.ApiUrls;
import com.drametro.wuyuexin.model.AboutBean;
import com.drametro.wuyuexin.model.AgreementBean;
import com.drametro.wuyuexin.model.BannerBean;
import com.drametro.wuyuexin.tools.LoginHelper;

import java.util.HashMap;
import java.util.Map;

public class HomeApi {


    /**
     * 加载关于我们
     */
    public static void loadAbout(){
        // An empty map is still sent; it is serialized as an empty JSON object in the jsonstr
        // field.
        Map<String, Object> params = new HashMap<>();
        HttpClient.getInstance().post("GET_ABOUT", ApiUrls.aboutUsUrl, params, AboutBean.class);
    }


    /**
     * 加载服务协议
     * @param context
     */
    public static void loadServiceAgreement(Context context){
        Map<String, Object> params = new HashMap<>();
        // Like loadAbout, the URL is a constant from ApiUrls, and the reply's data is decoded as
        // one AgreementBean.
        HttpClient.getInstance().post("SERVICE_AGREEMENT", ApiUrls.appLicenseUrl, params, AgreementBean.class);
    }


    /**
     * 加载首页轮播图
     * @param context
     * @param uid
     */
    public static void loadMainBanner(Context context, String uid){
        Map<String, Object> params = new HashMap<>();
        params.put("userid", uid);
        // The banner endpoint sits under the app base URL from LoginHelper, unlike the two
        // constant URLs above.
        HttpClient.getInstance().post("GET_MAIN_BANNER", LoginHelper.getAppUrl(context) + "api/v1/banner_ad.html", params, BannerBean.class);
    }

}
