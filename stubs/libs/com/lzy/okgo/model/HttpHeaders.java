// Stand-in for OkGo 2.x (com.lzy.okgo.model.HttpHeaders), not served by any registry: only the members this app calls.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/**
 * Request headers in insertion order. put replaces an earlier value for the same name.
 */
public class HttpHeaders {

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }
}
