/*
 * Sends a POST through OkGo to a full URL given by the caller. uploadSingle first checks
 * connectivity. When offline, it posts a CommonEvent with code 100013 and the tag as its event
 * type to the default EventBus, and no request is made. When online, it adds the access_code
 * header if LoginHelper has a code, copies the map into the request through parserMap, and passes
 * the outcome to CommonHttp.parseData on success or CommonHttp.parseFail on error, keyed by the
 * same tag.
 */
package com.drametro.wuyuexin.net;

import com.blankj.utilcode.utils.NetworkUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.BaseBodyRequest;
import com.drametro.wuyuexin.MyApplication;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.tools.LoginHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class UploadHttp {


    public static void uploadSingle(final String tag, String api, HashMap<String, Object> params) {
        boolean netStatus = NetworkUtils.isConnected();
        if (!netStatus) {
            CommonEvent ce = new CommonEvent();
            ce.setCode(100013);
            ce.setEventType(tag);
            ce.setMessage("网络已断开，请连接");
            ce.setData(null);
            EventBus.getDefault().post(ce);
        } else {
            HttpHeaders headers = new HttpHeaders();
            // api is used as the complete URL, unlike the helper classes, which prefix a
            // LoginHelper base to a fixed path.
            String url = api;
            // The header is added only when an access code exists; the code is read twice, once
            // for the test and once to store it.
            if (LoginHelper.getAccessCode(MyApplication.app)!=null)
                headers.put("access_code", LoginHelper.getAccessCode(MyApplication.app));
            // tag(tag) marks the OkGo request with the same string that serves as the event type
            // in both callbacks.
            parserMap(OkGo.post(url).headers(headers), params)
                    .tag(tag)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The raw response string is passed on with false and null, so any
                            // reading into a model happens inside parseData.
                            CommonHttp.parseData(tag, false, null, s);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // No response: the server was not reached (as in CommonHttp, code 100013).
                            CommonHttp.parseFail(tag, response == null ? "网络连接异常！" : e.getMessage(), response == null ? 100013 : response.code());
                        }
                    });
        }
    }

    /**
     * File values become file parts and any other value is cast to String, so a map holding an
     * Integer, for example, throws ClassCastException here. A null or empty map returns the
     * request unchanged.
     */
    private static BaseBodyRequest parserMap(BaseBodyRequest request, Map<String, Object> bodyMap) {
        if (bodyMap != null && bodyMap.size() > 0) {
            Iterator it = bodyMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Object o = entry.getValue();
                if (o instanceof File)
                    request.params((String) entry.getKey(), (File) o);
                else
                    request.params((String) entry.getKey(), (String) o);
            }
        }
        return request;
    }
}
