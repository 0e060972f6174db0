// Stand-in for OkGo 2.x (com.lzy.okgo.request.GetRequest), not served by any registry: only the members this app calls.
package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET: the parameters are appended to the URL's query, percent-encoded.
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest(Request.Builder builder) {
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        return builder.url(urlBuilder.build()).get().build();
    }
}
