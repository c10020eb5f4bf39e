/*
 * Turns a base URL and an optional map into one URL string, adding each entry whose value is not
 * null as a query parameter.
 */
package com.fentenor.superstore.http;

import android.net.Uri;

import java.util.HashMap;


public class HttpRequest {


    private String buildUrl(String url, HashMap<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params == null) {
            return builder.build().toString();
        }
        // HashMap has no fixed key order, so the parameter order in the result can vary.
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (value != null) {
                builder.appendQueryParameter(key, value);
            }
        }
        return builder.build().toString();
    }


}
