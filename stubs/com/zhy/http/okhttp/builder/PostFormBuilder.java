/*
 * Keeps fields and headers in posting order; a repeated name replaces the earlier value.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for okhttputils' PostFormBuilder: collects the url, form fields and headers of a post.
 */
public class PostFormBuilder {
    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public PostFormBuilder addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    public PostFormBuilder addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(url, params, headers);
    }
}
