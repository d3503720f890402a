/*
 * Asks a remote cloud service for ad-block rules for one domain and passes the answer to a
 * ValueCallback. startRequest builds a JSON POST body with the domain, a mapped app id, the device
 * id and the platform, then sends it with a 5-second timeout. On success the callback gets the
 * decoded response body; on failure it gets the fixed string "request_fail". Both paths then
 * report status and timings through TTSccCloudServiceUtils.
 */
package com.bytedance.lynx.webview.cloudservice;

import android.webkit.ValueCallback;

import com.bytedance.lynx.webview.internal.EventType;
import com.bytedance.lynx.webview.internal.TTWebContext;
import com.bytedance.lynx.webview.util.NetworkUtils;
import com.bytedance.lynx.webview.util.http.HttpListener;
import com.bytedance.lynx.webview.util.http.URLRequest;
import com.bytedance.lynx.webview.util.http.URLResponse;
import com.bytedance.platform.godzilla.crash.knot.ImageEditContract;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class TTSccAdblockRealTimeService {
    private TTSccAdblockRealTimeService() {}

    public static void startRequest(String url, ValueCallback<String> callback) {
        try {
            // Captured before the request is built, so the reported cost includes building and
            // queueing it.
            long startTime = System.currentTimeMillis();
            URLRequest request = new URLRequest("https://scc-service.example/scc_sdk/adblock_rules/get");
            request.method = "POST";
            request.paramMap = new HashMap<>();
            request.paramMap.put("Content-Type", "application/json");
            request.timeoutMs = 5000;

            JSONObject body = new JSONObject();
            body.put("domain", url);
            body.put("aid", getRequestAid());
            body.put("did", getDeviceId());
            body.put("device_platform", "android");
            request.body = body.toString();

            HttpListener httpListener = new HttpListener();
            httpListener.setURLRequestListener(new URLResponse.URLRequestListener() {
                @Override public void onSuccess(URLResponse response) {
                    // The callback gets the body as text; the service's JSON is not parsed here.
                    callback.onReceiveValue(decodeBody(response.originalData));
                    long endTime = System.currentTimeMillis();
                    // Reports the request duration and the time elapsed since app start when the
                    // response arrived.
                    TTSccCloudServiceUtils.reportCloudServiceResult(
                            EventType.SCC_CLOUD_SERVICE_ADBLOCK, response, endTime - startTime,
                            endTime - TTWebContext.getInstance().getTimeOfAppStart());
                }

                @Override public void onFail(URLResponse exception) {
                    // Callers tell a failure apart from data only by this exact string.
                    callback.onReceiveValue("request_fail");
                    long endTime = System.currentTimeMillis();
                    TTSccCloudServiceUtils.reportCloudServiceResult(
                            EventType.SCC_CLOUD_SERVICE_ADBLOCK, exception, endTime - startTime,
                            endTime - TTWebContext.getInstance().getTimeOfAppStart());
                }

                private String decodeBody(byte[] input) {
                    return ImageEditContract.newString(input);
                }
            });
            NetworkUtils.getHttpAdapter().sendRequest(request, httpListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns -1 when no app info getter exists or the app id is null; a non-numeric id makes
     * Integer.parseInt throw.
     */
    private static int getRequestAid() {
        if (TTWebContext.getAppInfoGetter() != null) {
            String aidStr =
                    TTWebContext.getAppInfoGetter().getMinimumAppInfo().getAppId();
            if (aidStr == null) {
                return -1;
            }

            // some app ids are mapped to the ids the cloud service expects
            int aid = Integer.parseInt(aidStr);
            // Example: app id "13" is sent as 58 and "35" as 59; other ids pass through unchanged.
            if (aid == 13) {
                aid = 58;
            } else if (aid == 35) {
                aid = 59;
            }

            return aid;
        }

        return -1;
    }

    /**
     * Null when no app info getter is set; org.json's put with a null value removes the key, so
     * the body then has no did field.
     */
    private static String getDeviceId() {
        if (TTWebContext.getAppInfoGetter() != null) {
            return TTWebContext.getAppInfoGetter().getMinimumAppInfo().getDeviceId();
        }
        return null;
    }
}
