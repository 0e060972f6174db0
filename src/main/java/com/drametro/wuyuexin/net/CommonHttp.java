/*
 * Shared HTTP layer that builds GET and POST requests through OkGo and turns every outcome into a
 * CommonEvent posted on the default EventBus, with the caller's tag as its event type. Each
 * request checks connectivity first; when offline it posts a code-100013 event at once and sends
 * nothing. On a reply, parseData reads the JSON envelope fields flag, msg, time and data. It
 * converts data into a list, a single bean or a raw string, depending on isJsonArray and tClass.
 * Transport errors go through parseFail instead.
 */
package com.drametro.wuyuexin.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.NetworkUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.drametro.wuyuexin.MyApplication;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.tools.LoginHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class CommonHttp {
    /**
     * Single shared instance, created lazily by getInstance; the class holds no other state, so
     * requests share only the OkGo client and the EventBus.
     */
    private static CommonHttp http;

    /**
     * Tests for null without locking, then again inside the class lock before creating the
     * instance.
     */
    public static CommonHttp getInstance() {
        if (http == null) {
            synchronized (CommonHttp.class) {
                if (http == null) {
                    http = new CommonHttp();
                }
            }
        }
        return http;
    }

    /**
     * get请求
     *
     * @param tag         取消请求用的tag
     * @param api         接口
     * @param param       参数
     * @param isJsonArray 是否是JsonArray
     * @param tClass      T的class
     */
    public <T> void commonGet(final String tag, String api, HashMap<String, String> param, final boolean isJsonArray, final Class<T> tClass) {

        // Connectivity is checked before anything is built, so even offline the caller still gets
        // an event under its own tag, with code 100013 and null data.
        boolean netStatus = NetworkUtils.isConnected();
        Logger.e("------参数-----" + param);
        if (!netStatus) {
            CommonEvent<T> commonEvent = new CommonEvent<>();
            commonEvent.setCode(100013);
            commonEvent.setEventType(tag);
            commonEvent.setMessage("网络已断开，请连接");
            commonEvent.setData(null);
            EventBus.getDefault().post(commonEvent);
        } else {
            String url = api;
            HttpHeaders headers = new HttpHeaders();
            HttpParams httpParams = new HttpParams();
            if (param != null && param.size() > 0) {
                //参数转为json字符串
                httpParams.put("jsonstr", JSON.toJSONString(param));
            }
            //判断是否有access_code，不为空加入请求头
            if (LoginHelper.getAccessCode(MyApplication.app) != null) {
                headers.put("access_code", LoginHelper.getAccessCode(MyApplication.app));
            }
            // parserMap appends the parameters as URL-encoded query pairs; the tag lets the
            // request be cancelled by the same string that later names the event.
            GetRequest request = OkGo.get(parserMap(url, param)).headers(headers).tag(tag);

            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    parseData(tag, isJsonArray, tClass, s);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // A null response means no HTTP reply arrived, so a fixed message and code
                    // 100013 are used; otherwise the HTTP status, such as 404, becomes the event
                    // code.
                    if (response == null) {
                        parseFail(tag, "网络连接异常！", 100013);
                    } else {
                        parseFail(tag, e.getMessage(), response.code());
                    }
                }
            });
        }

    }

    public void commonGet(final String tag, String api, HashMap<String, String> param) {
        commonGet(tag, api, param, false, null);
    }


    public <T> void commonGet(final String tag, String api, HashMap<String, String> param, Class<T> tClass) {
        commonGet(tag, api, param, false, tClass);
    }

    /**
     * post请求
     *
     * @param tag   取消请求用的tag
     * @param api   接口
     * @param param 参数
     */
    public <J> void commonPost(final String tag, String api, J param) {
        commonPost(tag, api, param, false, null);
    }

    public <T, J> void commonPost(final String tag, String api, J param, Class<T> tClass) {
        commonPost(tag, api, param, false, tClass);
    }

    /**
     * Any parameter object J is sent as one form field named jsonstr holding its JSON text, e.g.
     * {"userid":"7"}, even when the map is empty.
     */
    public <T, J> void commonPost(final String tag, String api, J param, final boolean isJsonArray, final Class<T> tClass) {
        boolean netStatus = NetworkUtils.isConnected();
        Logger.e("------参数-----" + param);
        if (!netStatus) {
            CommonEvent<T> commonEvent = new CommonEvent<>();
            commonEvent.setCode(100013);
            commonEvent.setEventType(tag);
            commonEvent.setMessage("网络已断开，请连接");
            commonEvent.setData(null);
            EventBus.getDefault().post(commonEvent);
        } else {

            HttpHeaders headers = new HttpHeaders();
            String url = api;
            HttpParams httpParams = new HttpParams();
            //参数转为json字符串
            httpParams.put("jsonstr", JSON.toJSONString(param));
            //判断是否有access_code，不为空加入请求头

            if (LoginHelper.getAccessCode(MyApplication.app) != null) {
                // Requests made while LoginHelper has no access code go out without the
                // access_code header.
                headers.put("access_code", LoginHelper.getAccessCode(MyApplication.app));
            }

            PostRequest request = OkGo.post(url).headers(headers).params(httpParams).tag(tag);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    parseData(tag, isJsonArray, tClass, s);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    if (response == null) {
                        parseFail(tag, "网络连接异常！", 100013);
                    } else {
                        parseFail(tag, e.getMessage(), response.code());
                    }
                }
            });
        }
    }

    /**
     * Builds the event for a completed reply. A body not starting with {" gets code 100011, and a
     * JSON parse failure gets code 100012; both have an empty time and no data set.
     */
    public static <T> void parseData(String tag, boolean isJsonArray, Class<T> tClass, String result) {
        Logger.e(result);

        CommonEvent modle = new CommonEvent<>();
        modle.setEventType(tag);
        if (!TextUtils.isEmpty(result) && result.startsWith("{\"")) {
            try {
                JSONObject jsonObject = JSON.parseObject(result);
                String time = jsonObject.getString("time");
                int code = jsonObject.getIntValue("flag");
                String desc = jsonObject.getString("msg");

                String data = jsonObject.getString("data");
                // Only flag 1 fills data; for any other flag the event still carries that flag as
                // its code and msg as its message, so subscribers must check the code before
                // reading data.
                if (code == 1) {

                    // With isJsonArray and a class, data such as [{...},{...}] becomes a list of
                    // tClass; an empty or missing data field gives null rather than an empty list.
                    if (isJsonArray && (tClass != null)) {
                        //JsonArray解析 ：判断是否有数据
                        if (!TextUtils.isEmpty(data)) {
                            ArrayList<T> list = (ArrayList<T>) JSON.parseArray(data, tClass);
                            modle.setData(list);
                        } else {
                            modle.setData(null);
                        }

                    } else if ((!isJsonArray) && (tClass != null)) {
                        //按照JsonObject解析 ：判断是否有数据
                        if (!TextUtils.isEmpty(data)) {
                            T bean = JSON.parseObject(data, tClass);
                            modle.setData(bean);
                        } else {
                            modle.setData(null);
                        }
                    } else {
                        //不解析，传递json原始数据
                        modle.setData(data);
                    }

                }
                // Set after the data branch so every parsed reply, whatever its flag, carries the
                // server's time, flag and msg.
                modle.setTime(time);
                modle.setCode(code);
                modle.setMessage(desc);
            } catch (JSONException e) {
                modle.setCode(100012);
                modle.setMessage("数据解析异常");
                modle.setTime("");
            }


        } else {
            modle.setCode(100011);
            modle.setMessage("服务器数据错误");
            modle.setTime("");
        }
        EventBus.getDefault().post(modle);
    }

    /**
     * Reports a transport failure under the given tag with null data and the supplied code.
     */
    public static void parseFail(String type, String msg, int statusCode) {
        CommonEvent<String> modle = new CommonEvent<>();
        modle.setEventType(type);
        modle.setMessage(msg);
        modle.setData(null);
        modle.setCode(statusCode);
        EventBus.getDefault().post(modle);
    }


    /**
     * Turns url plus {"userid":"7","key":"a b"} into url?userid=7&key=a+b, in the map's iteration
     * order; a null value is sent as the text null, and a null or empty map leaves the URL
     * unchanged.
     */
    private static String parserMap(String url, Map<String, String> map) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(url);
        if (map != null && map.size() > 0) {
            stringBuilder.append("?");
            for (Map.Entry<String, String> entry : map.entrySet()) {
                stringBuilder.append(entry.getKey()).append("=").append(encodeValue("" + entry.getValue())).append("&");
            }
            // Drops the trailing ampersand left after the last pair.
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf("&"));
            return stringBuilder.toString();
        } else {
            return stringBuilder.toString();
        }
    }

    /**
     * Falls back to the unencoded value if UTF-8 is reported as unsupported.
     */
    private static String encodeValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
