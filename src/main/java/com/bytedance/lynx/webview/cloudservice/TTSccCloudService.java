/*
 * Runs a URL safety lookup against a cloud service for a caller identified by providerPtr and
 * routes the verdict back through the glue bridge. startUriLookup builds the body with
 * CSRequestParams (scene or app id, platform, device id, timestamp, url, empty sign), posts it
 * with a 2-second timeout, and attaches a CSRequestListener holding providerPtr as its callback
 * id. Both the success and failure paths call onUrlCheckDone with that id and the measured time,
 * then report the result as a safe-browsing event. matchHighRiskBlocklist hands a local
 * Bloom-filter check to the shared SBHighRiskBlocklist.
 */
package com.bytedance.lynx.webview.cloudservice;

import com.bytedance.lynx.webview.TTWebSdk;
import com.bytedance.lynx.webview.glue.ISdkToGlue;
import com.bytedance.lynx.webview.internal.AppInfo;
import com.bytedance.lynx.webview.internal.EventType;
import com.bytedance.lynx.webview.internal.TTWebContext;
import com.bytedance.lynx.webview.util.Log;
import com.bytedance.lynx.webview.util.NetworkUtils;
import com.bytedance.lynx.webview.util.http.HttpListener;
import com.bytedance.lynx.webview.util.http.URLRequest;
import com.bytedance.lynx.webview.util.http.URLResponse;
import com.bytedance.platform.godzilla.crash.knot.ImageEditContract;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class TTSccCloudService {

    /**
     * The fields mirror the body's JSON keys; afterwards only the json object is read, through
     * body() and json().
     */
    private static class CSRequestParams {
        private String extra;
        private JSONObject json;
        private long aid;
        private String devicePlatform;
        private String did;
        private long timestamp;
        private String url;
        private String sign;

        CSRequestParams(String uri) {
            // This call is outside the try and has no null check, so an app info getter must be
            // set before any lookup.
            AppInfo minimumAppInfo = TTWebContext.getAppInfoGetter().getMinimumAppInfo();

            json = new JSONObject();
            try {
                // aid, falls back to the mapped app id when no scene id is set
                aid = TTWebContext.getSccCloudServiceSceneID();
                if (aid < 0) {
                    aid = Long.parseLong(minimumAppInfo.getAppId());
                    if (aid == 13L) {
                        aid = 58L;
                    } else if (aid == 35L) {
                        aid = 59L;
                    }
                }
                json.put("aid", aid);

                // device_platform
                devicePlatform = "android";
                json.put("device_platform", devicePlatform);

                // did
                did = minimumAppInfo.getDeviceId();
                json.put("did", did);

                // timestamp
                timestamp = System.currentTimeMillis();
                json.put("ts", timestamp);

                // url
                url = uri;
                json.put("url", url);

                // sign
                sign = "";
                json.put("sign", sign);
            } catch (Exception e) {
                Log.e("cloudservice", "generate params error");
            }
        }

        public String body() {
            return json.toString();
        }

        public JSONObject json() {
            return json;
        }
    }

    private static class CSRequestListener implements URLResponse.URLRequestListener {

        /**
         * The providerPtr from startUriLookup, passed back unchanged so the glue side can match
         * the reply to its lookup.
         */
        private long callbackId        = -1;
        private long reqStartTime      = 0;
        private long reqEndTime        = 0;

        CSRequestListener(long providerPtr) {
            this.callbackId        = providerPtr;
            // Start and end are both set here, so the duration reads 0 until a response or a
            // failure sets reqEndTime.
            this.reqStartTime = this.reqEndTime = System.currentTimeMillis();
        }

        private long getReqTimeMillis() {
            return reqEndTime - reqStartTime;
        }

        /**
         * The defaults stand for a failed parse: code -2, label "error", empty data. A body that
         * has a code but no data object still reports that code, with label "error". The returned
         * data gains scc_logid from the X-Tt-Logid header, or an empty string.
         */
        @Override public void onSuccess(URLResponse response) {
            reqEndTime   = System.currentTimeMillis();
            String label = "error";
            String data = "";
            int code     = -2;
            try {
                String content = decodeBody(response.originalData);
                JSONObject contentJson =  new JSONObject(content);
                code = contentJson.optInt("code", -2);
                JSONObject dataJson =
                        contentJson.getJSONObject("data");
                label = dataJson.optString("label", "");
                String logid = getHeaderValue(response, "X-Tt-Logid", "x-tt-logid");
                dataJson.put("scc_logid",
                             (logid == null ? "" : logid));
                data = dataJson.toString();
            } catch (Exception e) {
                Log.e("cloudservice", "onSuccess, get response json error");
            }
            // success is true whenever a response arrived, even if its body could not be parsed.
            onUrlCheckDone(true, code, label, callbackId, getReqTimeMillis(), data);

            TTSccCloudServiceUtils.reportCloudServiceResult(
                    EventType.SCC_CLOUD_SERVICE_SAFEBROWSING, response, getReqTimeMillis(),
                    reqEndTime - TTWebContext.getInstance().getTimeOfAppStart());
        }

        @Override public void onFail(URLResponse response) {
            reqEndTime = System.currentTimeMillis();
            Log.e("cloudservice", "onFail");

            // Used when the failure carries no parseable body or no code field.
            int code = 1005;
            try {
                String content = decodeBody(response.originalData);
                JSONObject contentJson =  new JSONObject(content);
                code = contentJson.optInt("code", 1005);
            } catch (Exception e) {
                Log.e("cloudservice", "onSuccess, get response json error");
            }
            // The label is "timeout" on this path, whatever caused the failure.
            onUrlCheckDone(false, code, "timeout", callbackId,
                           getReqTimeMillis(), "");

            TTSccCloudServiceUtils.reportCloudServiceResult(
                    EventType.SCC_CLOUD_SERVICE_SAFEBROWSING, response, getReqTimeMillis(),
                    reqEndTime - TTWebContext.getInstance().getTimeOfAppStart());
        }

        public static String decodeBody(byte[] data) {
            return ImageEditContract.newString(data);
        }

        /**
         * Tries key1, then key2 if key1 has no values. Returns the first value found, or null when
         * the response, the header map or both values are missing.
         */
        private String getHeaderValue(URLResponse response, String key1, String key2) {
            String headerValue = null;
            if (response == null || response.header == null || response.header.isEmpty()) {
                return headerValue;
            }
            List<String> values = response.header.get(key1);
            if (values == null || values.isEmpty()) {
                values = response.header.get(key2);
            }
            if (values != null && !values.isEmpty()) {
                headerValue = values.get(0);
            }
            return headerValue;
        }
    }

    private TTSccCloudService() {
    }

    public static void startUriLookup(long providerPtr, String uri) {
        URLRequest request = new URLRequest("https://scc-service.example/scc_sdk/url_scan_v2");
        request.method = "POST";
        request.paramMap = new HashMap<>();
        request.paramMap.put("Content-Type",
                             "application/json");
        request.timeoutMs = 2000;

        CSRequestParams params = new CSRequestParams(uri);
        request.body = params.body();


        HttpListener httpListener = new HttpListener();
        httpListener.setURLRequestListener(new CSRequestListener(providerPtr));
        NetworkUtils.getHttpAdapter().sendRequest(request, httpListener, true);
    }

    public static void onUrlCheckDone(boolean success, int code, String label, long callbackId,
                                     long costTime, String data) {
        // The result is dropped if the SDK is not initialised or the glue bridge is not created
        // yet.
        if (TTWebSdk.isWebSdkInit()) {
            ISdkToGlue glueBridge = TTWebContext.getInstance()
                                            .getLibraryLoader()
                                            .getGlueBridgeAfterProviderCreated();
            if (glueBridge != null) {
                glueBridge.onUrlCheckDone(success, code, label, callbackId, costTime, data);
            }
        }
    }

    /**
     * True only when the blocklist is enabled and loaded, the URL key hits, and the mode is 0.
     */
    public static boolean matchHighRiskBlocklist(String uri) {
        return SBHighRiskBlocklist.getInstance().matchBlocklist(uri);
    }
}
