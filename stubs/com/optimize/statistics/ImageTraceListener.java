// Stand-in for the image-monitoring SDK's trace callback (com.optimize.statistics): what an app
// hands to FrescoMonitor to hear of network fetches and finished loads.
package com.optimize.statistics;

import com.bytedance.ttnet.http.HttpRequestInfo;

import org.json.JSONObject;

public interface ImageTraceListener {
    void imageNetCallBack(long startTime, long endTime, String url, HttpRequestInfo requestInfo, Throwable error, JSONObject info);

    void onImageLoaded(boolean success, String id, JSONObject info);
}
