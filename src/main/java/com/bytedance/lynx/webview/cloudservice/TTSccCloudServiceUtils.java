/*
 * Sends one statistics event for a cloud service call, holding the HTTP status, error code and
 * message, request cost and time since app start.
 */
package com.bytedance.lynx.webview.cloudservice;

import com.bytedance.lynx.webview.internal.EventStatistics;
import com.bytedance.lynx.webview.internal.EventType;
import com.bytedance.lynx.webview.util.Log;
import com.bytedance.lynx.webview.util.http.URLResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class TTSccCloudServiceUtils {

    public static void reportCloudServiceResult(
            EventType eventType, URLResponse response, long costTime, long appStartTime) {
        String statusCode = "";
        String errorCode = "";
        String errorMsg = "";
        // A null response still produces an event, with empty strings for the three response
        // fields.
        if (response != null) {
            statusCode =  response.statusCode;
            errorCode = response.errorCode;
            errorMsg = response.errorMsg;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("scc_status_code", statusCode);
            jsonObject.put("scc_error_code", errorCode);
            jsonObject.put("scc_error_msg", errorMsg);
            jsonObject.put("scc_cost_time", costTime);
            jsonObject.put("scc_app_start_time", appStartTime);
            EventStatistics.sendCommonEvent(eventType.getEventCode(), jsonObject);
        } catch (JSONException jsonException) {
            Log.e("TTSccCloudServiceUtils report cloud service error: " + jsonException);
        }
    }
}
