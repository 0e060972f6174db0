/*
 * Fetches home-screen content. The banner comes from the app base URL for the context, while the
 * agreement and about texts use fixed addresses from ApiUrls. Each result arrives on the EventBus
 * as a CommonEvent under its tag, parsed into the given bean.
 */
package com.drametro.wuyuexin.net;

import android.content.Context;

import com.drametro.wuyuexin.constant.ApiUrls;
import com.drametro.wuyuexin.model.AboutBean;
import com.drametro.wuyuexin.model.AgreementBean;
import com.drametro.wuyuexin.model.BannerBean;
import com.drametro.wuyuexin.tools.LoginHelper;

import java.util.HashMap;

public class HomeHttpHelper {
    public static void getBannerAd(Context context, String userid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userid);
        CommonHttp.getInstance().commonPost("GET_MAIN_BANNER", LoginHelper.getAppUrl(context) + "api/v1/banner_ad.html", params, BannerBean.class);
    }


    public static void getServiceAgreement(Context context) {
        HashMap<String, String> params = new HashMap<>();
        // The empty map is still serialized, so the body carries jsonstr={}.
        CommonHttp.getInstance().commonPost("SERVICE_AGREEMENT", ApiUrls.SERVICE_AGREEMENT_API, params, AgreementBean.class);
    }


    public static void getAbout() {
        HashMap<String, String> params = new HashMap<>();
        CommonHttp.getInstance().commonPost("GET_ABOUT", ApiUrls.GET_ABOUT_API, params, AboutBean.class);
    }


}
