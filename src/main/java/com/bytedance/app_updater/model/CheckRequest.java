package com.bytedance.app_updater.model;

import java.util.Map;

/**
 * Where the check asks for the latest version: a GET of the URL with the parameters as its query.
 */
public class CheckRequest {
    private String url;
    private Map<String, String> params;

    public CheckRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public CheckRequest setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
