package com.bytedance.app_updater.model;

import java.util.Map;

/**
 * One request of the check as the host's executor sends it: a() the method, b() the URL, c() the
 * parameters.
 */
public class a_2 {
    private final String method;
    private final String url;
    private final Map<String, String> params;

    public a_2(String method, String url, Map<String, String> params) {
        this.method = method;
        this.url = url;
        this.params = params;
    }

    public String a() {
        return method;
    }

    public String b() {
        return url;
    }

    public Map<String, String> c() {
        return params;
    }
}
