/*
 * Reads preloaded detail data for a template from the preload cache. It then either injects that
 * data into the template WebView as a javascript: assignment or loads the page URL instead.
 * injectData picks one of three paths: no cached data, WebView ready, or WebView not ready. It
 * records timing and status on the snapshot's WebViewStateTracker, and TemplateBridgeImpl later
 * reads these values for render reporting. Page events go through JsEventSender with a payload
 * from buildDetailContent. Each path reports a bw_template_data_inject_event with the measured
 * cache-lookup and injection times.
 */
package com.bytedance.bytewebview.template;

import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;

import com.bytedance.bytewebview.js.WebViewLoader;
import com.bytedance.bytewebview.log.Logger2;
import com.bytedance.bytewebview.monitor.MonitorEventReporter;
import com.bytedance.news.preload.cache.CacheResult;
import com.bytedance.news.preload.cache.CacheState;
import com.bytedance.news.preload.cache.PreloadEnv;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DefaultTemplateDataInjection implements TemplateOperate {

    @Override
    public void injectData(String key, String tag, String detailKey, String pageUrl, TemplateSnapshot snapshot) {
        // The session id is made unique per call by appending wall-clock millis to the key, e.g.
        // key "news" at 12345 ms gives "session_id_news12345".
        String sessionID = "session_id_" + key + System.currentTimeMillis();
        List<String> matchedTags = new ArrayList<>();
        WebView webView = snapshot.getWebView();
        // Without a WebView, nothing is tracked or reported.
        if (webView == null) {
            return;
        }
        // Resumes the WebView, which may be paused, before any script is loaded into it.
        webView.onResume();
        WebViewStateTracker tracker = snapshot.getTracker();
        // 0 when the template page is ready, 1 otherwise; sent as template_status.
        int templateStatus = snapshot.isReady() ? 0 : 1;
        boolean loadJS = false;
        long t = SystemClock.uptimeMillis();
        // When PreloadEnv is absent, this stays 1 (the same code as CACHE_NONE) and jsData stays
        // null, which sends the call down the no-data path.
        int dataStatus = 1;
        String jsData = null;
        if (PreloadEnv.getInstance() != null) {
            CacheResult cacheResult = PreloadEnv.getInstance().getCacheManager().getCache(key, tag, detailKey);
            jsData = cacheResult.getData();
            dataStatus = toStatusCode(cacheResult);
        }
        // Covers only the cache lookup; close to 0 when no lookup was made.
        long templateCacheTime = SystemClock.uptimeMillis() - t;

        // These tracker slots carry the data status, the template status and the injection start
        // time. reportRender reads them back through getRetryCount, getVersion and
        // getLoadErrorTime when the page reports rendering.
        tracker.setRetryCount(dataStatus);
        tracker.setVersion(templateStatus);
        tracker.setLoadErrorTime(System.currentTimeMillis());

        /**
         * 有三类情况：
         * 1. 无预加载数据
         * 2. webView就绪，注入数据
         * 3. webView未就绪
         */
        long templateDataTime;
        if (TextUtils.isEmpty(jsData)) {
            //1. 无预加载数据
            if (snapshot.isReady()) {
                // A ready page is told to use its own data with code -1; a page that is not ready
                // gets the page URL loaded instead.
                matchedTags.add(tag);
                snapshot.setState(WebViewState.USING);
                notifyContentReady(webView, -1, detailKey, pageUrl, sessionID, matchedTags);
            } else {
                loadTemplateUrl(pageUrl, tracker, webView, key);
            }
            templateDataTime = 0;
            loadJS = false;
            int status = -1;
            // status -1 with use_preload_detail false marks that no preloaded data was injected.
            reportDataInject(templateDataTime, key, status, loadJS, dataStatus, templateStatus, templateCacheTime);
            return;
        }

        if (snapshot.isReady()) {
            //2. webView就绪，注入数据
            TemplateInfo templateInfo = PreloadTaskManager.getInstance().findTemplateInfo(key);
            // errorCount holds the templateSdkVersion that TemplateBridgeImpl.onLoadFinish stored
            // (default 1). This branch therefore needs a preloadDetail template whose page
            // reported version 2 or higher.
            boolean afterFailTwice = templateInfo != null && templateInfo.isPreloadDetail() && tracker.getErrorCount() > 1;
            if (afterFailTwice) {
                t = SystemClock.uptimeMillis();
                // Passes data and detail info to the page's byteWebViewTemplateInjectPreloadData
                // in one call. matchedTags is still empty here, so tags is []. The snapshot state
                // is left unchanged and no content-ready event is sent.
                injectPreloadData(webView, jsData, buildDetailContent(1, detailKey, pageUrl, sessionID, matchedTags));
                templateDataTime = SystemClock.uptimeMillis() - t;
                reportDataStatus(templateDataTime, key, dataStatus, templateCacheTime);
            } else {
                t = SystemClock.uptimeMillis();
                // jsData is spliced in verbatim, so it must be a JavaScript expression such as
                // JSON text for the assignment to run.
                String jsDataParam = "javascript:window.byteWebViewTemplateDetailData=" + jsData;
                WebViewLoader.loadUrl(webView, jsDataParam);
                templateDataTime = SystemClock.uptimeMillis() - t;
                reportDataInject(templateDataTime, key, 1, true, dataStatus, templateStatus, templateCacheTime);
                // Leaves exactly the one requested tag in the list.
                matchedTags.clear();
                matchedTags.add(tag);
                // reportRender sends this flag as data_ready; only this path sets it.
                tracker.setFailed(true);
                snapshot.setState(WebViewState.USING);
                // Code 1 accompanies the data assigned just above.
                notifyContentReady(webView, 1, detailKey, pageUrl, sessionID, matchedTags);
            }
        } else {
            //3. webView未就绪
            t = SystemClock.uptimeMillis();
            // Same assignment as the ready path, but the event carries code -1 and neither the
            // snapshot state nor the tracker's failed flag changes.
            String jsDataParam = "javascript:window.byteWebViewTemplateDetailData=" + jsData;
            WebViewLoader.loadUrl(webView, jsDataParam);
            templateDataTime = SystemClock.uptimeMillis() - t;
            reportDataInject(templateDataTime, key, 1, true, dataStatus, templateStatus, templateCacheTime);
            matchedTags.clear();
            matchedTags.add(tag);
            notifyContentReady(webView, -1, detailKey, pageUrl, sessionID, matchedTags);
        }
    }

    /**
     * Maps the cache state to the data_status code: hit 0, none 1, expired 2, any other state
     * -1000.
     */
    private int toStatusCode(CacheResult cacheResult) {
        switch (cacheResult.getState()) {
            case CACHE_GET:
                return 0;
            case CACHE_EXPIRED:
                return 2;  // 过期了
            case CACHE_NONE:
                return 1;
            default:
                return -1000;
        }
    }

    /**
     * With a page URL, loads it and marks the tracker loaded, which makes reportRender send
     * is_preload false. With no URL, tells the registered task's callback, if any, that the
     * preload is released.
     */
    private void loadTemplateUrl(String pageUrl, WebViewStateTracker tracker, WebView webView, String key) {
        if (!TextUtils.isEmpty(pageUrl)) {
            loadUrl(webView, pageUrl);
            tracker.setLoaded(true);
        } else {
            PreloadTask task = PreloadTaskManager.getInstance().findTask(key);
            if (task != null && task.getCallback() != null) {
                task.getCallback().onPreloadRelease();
            }
        }
    }

    /**
     * status and isPreload separate the injected case (1, true) from the no-data case (-1, false);
     * times go in the metric object and keys in the category object.
     */
    private void reportDataInject(long templateDataTime, String key, int status
            , boolean isPreload, int dataStatus, int templateStatus, long templateCacheTime) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject metric = new JSONObject();
            jsonObject.put("template_key", key);
            jsonObject.put("status", status);
            jsonObject.put("use_preload_detail", isPreload);
            jsonObject.put("data_status", dataStatus);
            jsonObject.put("template_status", templateStatus);
            metric.put("template_data_time", templateDataTime);
            metric.put("template_cache_time", templateCacheTime);
            MonitorEventReporter.report("bw_template_data_inject_event", jsonObject, metric, null);
        } catch (JSONException e) {
            Logger2.error("DefaultTemplateDataInjection", "", e);
        }

    }

    /**
     * Reports the same event name without status, use_preload_detail or template_status; only the
     * injectPreloadData branch calls it.
     */
    private void reportDataStatus(long templateDataTime, String key, int dataStatus, long templateCacheTime) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject metric = new JSONObject();
            jsonObject.put("template_key", key);
            jsonObject.put("data_status", dataStatus);
            metric.put("template_data_time", templateDataTime);
            metric.put("template_cache_time", templateCacheTime);
            MonitorEventReporter.report("bw_template_data_inject_event", jsonObject, metric, null);
        } catch (JSONException e) {
            Logger2.error("DefaultTemplateDataInjection", "", e);
        }
    }

    /**
     * Builds the payload shared by the content-ready event and injectPreloadData. Returns null if
     * any put fails, and notifyContentReady then skips sending.
     */
    JSONObject buildDetailContent(int code, String detailKey, String fallbackURL, String sessionID, List<String> tags) {
        JSONObject data = new JSONObject();
        try {
            data.put("code", code);
            data.put("fallbackURL", fallbackURL);
            data.put("detailKey", detailKey);
            data.put("sessionID", sessionID);

            // The tags list is copied into a JSON array in order.
            JSONArray jsTags = new JSONArray(tags);
            data.put("tags", jsTags);
        } catch (JSONException e) {
            e.printStackTrace();
            Logger2.error("DefaultTemplateDataInjection", "", e);
            return null;
        }
        return data;
    }

    /**
     * The && guard makes the script do nothing when the page defines no
     * byteWebViewTemplateInjectPreloadData. content is passed as a JSON string, not parsed.
     */
    public void injectPreloadData(WebView webView, String jsData, JSONObject detailContent) {
        JSONObject data = new JSONObject();
        try {
            data.put("content", jsData);
            data.put("detailInfo", detailContent);
            String jsDataParam = "javascript:window.byteWebViewTemplateInjectPreloadData && window.byteWebViewTemplateInjectPreloadData(" + data.toString() + ")";
            WebViewLoader.loadUrl(webView, jsDataParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is sent when the payload could not be built.
     */
    public void notifyContentReady(WebView webView, int code, String detailKey, String fallbackURL, String sessionID, List<String> tags) {
        JSONObject data = buildDetailContent(code, detailKey, fallbackURL, sessionID, tags);
        if (data != null) {
            JsEventSender.sendEvent("app.byteWebViewTemplateDetailContentReady", data, webView);
        }
    }

    /**
     * A null WebView is ignored.
     */
    public void loadUrl(WebView webView, String url) {
        if (webView == null) {
            return;
        }
        webView.loadUrl(url);
    }

    /**
     * Sends the page-quit event with an empty payload; TemplateManager.releaseWebView calls this
     * before recycling the WebView.
     */
    public void notifyPageQuit(WebView webView) {
        if (webView == null) {
            return;
        }
        JSONObject data = new JSONObject();
        JsEventSender.sendEvent("app.byteWebViewTemplateDetailPageQuit", data, webView);
    }
}
