package com.bytedance.bdp.serviceapi.hostimpl.ad;

import org.json.JSONObject;

import java.util.List;

/** Sends an ad's track urls (its impression and click urls) with their parameters. */
public interface AdTrackUrlsHandler {
    void trackUrls(List<String> urls, JSONObject params);
}
