/*
 * Sends every app request as a form POST and turns each outcome into a CommonEvent on the default
 * EventBus. Callers never get a return value and must subscribe for the event type they passed.
 * post serializes the data to JSON under a single jsonstr field, adds the stored access code as a
 * header and tags the request with the event type. Offline checks, transport errors and server
 * replies each end in a posted event. Replies go through postParsedResponse, which reads the
 * server's flag/msg/data envelope and converts data to the requested class.
 */
package com.drametro.wuyuexin.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.NetworkUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.drametro.wuyuexin.MyApplication;
import com.drametro.wuyuexin.model.eventbus.CommonEvent;
import com.drametro.wuyuexin.tools.LoginHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class HttpClient {

    private static HttpClient instance;

    /**
     * Lazily creates the one shared instance with double-checked locking; it keeps no fields of
     * its own, so every API class reaches the same object.
     */
    public static HttpClient getInstance(){
        if (instance == null){
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }
    
    /**
     * Without a class, the data field of a successful reply is delivered as its raw string.
     */
    public <J> void post(String eventType, String url, J data){
        post(eventType, url, data, false, null);
    }

    /**
     * Parses data as one object of clazz; list replies need the five-argument overload with isList
     * true.
     */
    public <T, J> void post(String eventType, String url, J data, Class<T> clazz){
        post(eventType, url, data, false, clazz);
    }

    /**
     * Builds a failure event with no data and an empty userid; time is left unset.
     */
    public static void postEvent(String eventType, String msg, int errorCode){
        CommonEvent<Object> event = new CommonEvent<>();
        event.setEventType(eventType);
        event.setMessage(msg);
        event.setData(null);
        event.setCode(errorCode);
        event.setUserid("");
        EventBus.getDefault().post(event);
    }

    public static <T> void postParsedResponse(String eventType, boolean isList, Class<T> clazz, String s){
        CommonEvent<Object> event = new CommonEvent<>();
        event.setEventType(eventType);
        // Only a body starting with {" counts as a JSON object; an empty body, an array or leading
        // whitespace all yield code 100011.
        if (TextUtils.isEmpty(s) || !s.startsWith("{\"")) {
            event.setCode(100011);
            event.setMessage("服务器数据错误");
            event.setTime("");
            event.setUserid("");
        }else {
            try {
                JSONObject obj = JSONObject.parseObject(s);
                String time = obj.getString("time");
                String userid = obj.getString("userid");
                // getIntValue gives 0 when flag is absent, so such a reply matches neither branch
                // below and carries no data, but its other fields are still copied.
                int flag = obj.getIntValue("flag");
                String msg = obj.getString("msg");
                String data = obj.getString("data");
                // Flags 1 and 2 decode data the same way; any other flag leaves data unset while
                // code, message, time and userid are still copied below.
                if (flag == 1) {
                    if (isList && clazz != null) {
                        if (!TextUtils.isEmpty(data)) {
                            // Example: data [{...},{...}] with clazz NewVideo gives a two-element
                            // list; an empty or missing data field gives null.
                            ArrayList<T> serverModel = (ArrayList<T>) JSONArray.parseArray(data, clazz);
                            event.setData(serverModel);
                        }else {
                            event.setData(null);
                        }
                    }else if (!isList && clazz != null) {
                        if (!TextUtils.isEmpty(data)) {
                            T serverModel = JSONObject.parseObject(data, clazz);
                            event.setData(serverModel);
                        }else {
                            event.setData(null);
                        }
                    }else {
                        // With no class, data stays the raw JSON text, whatever its shape.
                        event.setData(data);
                    }
                } else if (flag == 2) {
                    if (isList && clazz != null) {
                        if (!TextUtils.isEmpty(data)) {
                            ArrayList<T> serverModel = (ArrayList<T>) JSONArray.parseArray(data, clazz);
                            event.setData(serverModel);
                        }else {
                            event.setData(null);
                        }
                    }else if (!isList && clazz != null) {
                        if (!TextUtils.isEmpty(data)) {
                            T serverModel = JSONObject.parseObject(data, clazz);
                            event.setData(serverModel);
                        }else {
                            event.setData(null);
                        }
                    }else {
                        event.setData(data);
                    }
                }
                event.setTime(time);
                // The server flag becomes the event code, so subscribers test for 1 or 2 in the
                // same field they test for the local codes 100011 to 100013.
                event.setCode(flag);
                event.setUserid(userid);
                event.setMessage(msg);
            }catch (JSONException e){
                event.setCode(100012);
                event.setMessage("数据解析异常");
                event.setTime("");
                event.setUserid("");
            }
        }
        // Posted on every path, so a subscriber hears back for each reply body.
        EventBus.getDefault().post(event);
    }

    public <T, J> void post(final String eventType, String url, final J data, final boolean isList, final Class<T> clazz){
        // Checked before sending: when offline, the call answers at once with code 100013 and
        // makes no request.
        boolean isNet = NetworkUtils.isConnected();
        com.orhanobut.logger.Logger.d("------参数-----" + data, new Object[0]);
        if (!isNet){
            CommonEvent<Object> event = new CommonEvent<>();
            event.setCode(100013);
            event.setEventType(eventType);
            event.setMessage("网络已断开，请连接");
            event.setData(null);
            EventBus.getDefault().post(event);
        }else {
            HttpHeaders headers = new HttpHeaders();
            HttpParams params = new HttpParams();
            // The whole data object becomes one JSON string in the jsonstr form field; for
            // example, a map with userid "5" is sent as jsonstr={"userid":"5"}.
            params.put("jsonstr", JSON.toJSONString(data));
            com.orhanobut.logger.Logger.d("------参数-----" + JSON.toJSONString(data), new Object[0]);
            // The access_code header is added only when LoginHelper returns a non-null code;
            // otherwise the request goes without it.
            if (LoginHelper.getAccessCode(MyApplication.instance) != null){
                headers.put("access_code", LoginHelper.getAccessCode(MyApplication.instance));
            }
            ((PostRequest)OkGo.post(url).headers(headers).params(params).tag(eventType)).execute(new StringCallback() {

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    handleSuccess(s, call, response);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // No response means no server answer arrived; this case reuses the offline
                    // code 100013.
                    if (response == null){
                        com.orhanobut.logger.Logger.d("------参数-----" + e, new Object[0]);
                        postEvent(eventType, "网络连接异常！", 100013);
                    }else {
                        // With a response, the HTTP status (e.g. 500) becomes the event code and
                        // the exception text becomes the message.
                        postEvent(eventType, e.getMessage(), response.code());
                    }
                }

                // Not an override of StringCallback; it forwards the body with the isList and
                // clazz captured from post.
                public void handleSuccess(String s, Call call, Response response) {
                    postParsedResponse(eventType, isList, clazz, s);
                }
            });
        }
    }

}
