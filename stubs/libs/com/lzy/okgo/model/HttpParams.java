// Stand-in for OkGo 2.x (com.lzy.okgo.model.HttpParams), not served by any registry: only the members this app calls.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/**
 * String parameters in insertion order. put replaces an earlier value for the same key.
 */
public class HttpParams {

    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParamsMap.put(key, value);
        }
    }
}
