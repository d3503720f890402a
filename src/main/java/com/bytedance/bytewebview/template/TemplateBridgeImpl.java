/*
 * Handles the JavaScript bridge calls a template page makes back into the app: render finished,
 * template load finished, and cache clearing. The two finish handlers look up the template's
 * snapshot and info in PreloadTaskManager. They read the timing left on the WebViewStateTracker by
 * the injection and loading code, then report monitor events. Load finish also moves a preloaded
 * snapshot to LOADED and fires the task's onPreloadReady. Cache clearing answers asynchronously
 * through the bridge context once the preload cache manager reports success or failure.
 */
package com.bytedance.bytewebview.template;

import android.text.TextUtils;

import com.bytedance.bytewebview.log.Logger2;
import com.bytedance.bytewebview.monitor.MonitorEventReporter;
import com.bytedance.news.preload.cache.PreloadEnv;
import com.bytedance.news.preload.cache.listener.PreloadListener;
import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TemplateBridgeImpl {

    /**
     * JS侧JSB，用于JS侧通知模板渲染完成
     *
     * @param bridgeContext
     * @param params
     */
    @BridgeMethod(value = "app.byteWebViewTemplateDetailLoadFinish", privilege = "public", sync = "SYNC")
    BridgeResult onRenderFinish(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject params) {
        if (params == null) {
            return BridgeResult.Companion.createErrorResult("app.byteWebViewTemplateDetailLoadFinish: params is null");
        }
        // Taken before any lookup, so the measured time ends when the call arrived.
        long renderFinishTime = System.currentTimeMillis();

        // Missing fields read as 0, "" or false, so a page that omits code counts as code 0.
        int code = params.optInt("code");
        long dateTime = params.optLong("dateTime");
        String templateKey = params.optString("templateKey");
        String detailKey = params.optString("detailKey");
        boolean isPreload = params.optBoolean("isPreload", false);

        // Returns success whenever params exist, even when reportRender skips reporting for an
        // unknown key.
        reportRender(code, renderFinishTime, dateTime, templateKey, detailKey, isPreload);

        return BridgeResult.Companion.createSuccessResult();
    }

    /**
     * JS侧JSB，用于JS侧通知模板加载完成
     *
     * @param bridgeContext
     * @param params
     */
    @BridgeMethod(value = "app.byteWebViewTemplateLoadFinish", privilege = "public", sync = "SYNC")
    BridgeResult onLoadFinish(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject params) {
        if (params == null) {
            return BridgeResult.Companion.createErrorResult("app.byteWebViewTemplateLoadFinish: params is null");
        }
        long loadFinishTime = System.currentTimeMillis();

        long dateTime = params.optLong("dateTime");
        String templateKey = params.optString("templateKey");
        String templateVersion = params.optString("templateVersion");
        boolean isPreload = params.optBoolean("isPreload", false);
        // Defaults to 1 when the page sends no templateSdkVersion.
        int sdkVersion = params.optInt("templateSdkVersion", 1);

        if (TextUtils.isEmpty(templateKey)) {
            return BridgeResult.Companion.createErrorResult("app.byteWebViewTemplateLoadFinish: template key is null");
        }

        TemplateSnapshot snapshot = PreloadTaskManager.getInstance().getSnapshot(templateKey);
        if (snapshot == null) {
            return BridgeResult.Companion.createErrorResult("app.byteWebViewTemplateLoadFinish: template snapshot is null");
        }
        WebViewStateTracker tracker = snapshot.getTracker();
        // Stored before the template-info check, so DefaultTemplateDataInjection sees this version
        // even if this call then fails. A value above 1 enables its injectPreloadData path for
        // preloadDetail templates.
        tracker.setErrorCount(sdkVersion);

        TemplateInfo templateInfo = PreloadTaskManager.getInstance().findTemplateInfo(templateKey);
        if (templateInfo == null) {
            return BridgeResult.Companion.createErrorResult("app.byteWebViewTemplateLoadFinish: can not locate preloaded webview");
        }

        // A snapshot with no created WebView overrides the page's isPreload flag; a created one
        // with isPreload false gives -2, and with true gives 0.
        int status;
        if (!snapshot.isCreated()) {
            status = LoadStatus2.NOT_CREATED;
        } else if (!isPreload) {
            status = LoadStatus2.LOADED_NO_PRELOAD;
        } else {
            status = LoadStatus2.PRELOADED;
        }

        if (status == LoadStatus2.PRELOADED) {
            // Only a preloaded page moves the snapshot to LOADED and counts as used.
            snapshot.setState(WebViewState.LOADED);
            templateInfo.markUsed();
            reportLoadFinish(tracker, templateInfo, loadFinishTime, dateTime, templateVersion, status);
            // Reset after reporting in both branches, so the next report sees start time 0 and
            // flags template_webview_reuse true unless something sets it again.
            tracker.setLoadStartTime(0);
        } else {
            reportLoadFinish(tracker, templateInfo, loadFinishTime, dateTime, templateVersion, status);
            tracker.setLoadStartTime(0);
        }

        if (status == LoadStatus2.PRELOADED) {
            // The callback fires after the state change and the report, so it observes a LOADED
            // snapshot.
            PreloadTask preloadTask = PreloadTaskManager.getInstance().findTask(templateKey);
            if (preloadTask!= null && preloadTask.getCallback() != null) {
                preloadTask.getCallback().onPreloadReady();
            }
        }

        return BridgeResult.Companion.createSuccessResult();
    }

    @BridgeMethod(value = "app.byteWebViewTemplateClearCache", privilege = "public", sync = "ASYNC")
    void onClearCache(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject params) {
        if (params == null) {
            bridgeContext.callback(BridgeResult.Companion.createErrorResult("app.byteWebViewTemplateClearCache: params is null"));
            return;
        }

        String templateKey = params.optString("templateKey");
        if (TextUtils.isEmpty(templateKey)) {
            bridgeContext.callback(BridgeResult.Companion.createErrorResult("app.byteWebViewTemplateClearCache: template key is null"));
            return;
        }

        // optString yields "" when detailKey is absent, and that value goes to the cache manager
        // unchanged.
        String detailKey = params.optString("detailKey");
        List<String> tags = parseTags(params.optJSONArray("tags"));

        // 清除缓存
        clearCache(bridgeContext, templateKey, tags, detailKey);
    }

    private void reportLoadFinish(WebViewStateTracker tracker, TemplateInfo info,
                                      long endTime, long dateTime, String version, int status) {
        // Worked example: load finish time 3000, arrival 5000 and page dateTime 4500 give
        // template_load_time 2000 and template_load_js_time 1500.
        long loadWebViewTime = tracker.getLoadFinishTime();
        long templateLoadTime = endTime - loadWebViewTime;
        long templateLoadJsTime = dateTime - loadWebViewTime;

        String key = info.getTemplateId();
        boolean hasStr = info.hasTemplateStr();

        try {
            // 3 when the template has inline text, 1 when it has only a URL.
            int mode = hasStr ? 1 + 2 : 1;
            JSONObject jsonObject = new JSONObject();
            JSONObject metric = new JSONObject();
            jsonObject.put("template_key", key);
            jsonObject.put("template_version", version);
            jsonObject.put("status", status);
            jsonObject.put("template_mode", mode);
            // A start time of 0 means no new load was recorded since the last reset in
            // onLoadFinish, and is reported as a reused WebView.
            if (tracker.getLoadStartTime() == 0) {
                jsonObject.put("template_webview_reuse", true);
            } else {
                jsonObject.put("template_webview_reuse", false);
            }
            metric.put("template_load_time", templateLoadTime);
            metric.put("template_load_js_time", templateLoadJsTime);
            MonitorEventReporter.report("bw_template_load_finish_event", jsonObject, metric, null);
        } catch (JSONException e) {
            Logger2.error("TemplateBridgeImpl", "", e);
        }
    }

    private void reportRender(int code, long renderFinishTime, long dateTime, String key, String detailKey, boolean isPreload) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        TemplateSnapshot snapshot = PreloadTaskManager.getInstance().getSnapshot(key);
        if (snapshot == null) {
            return;
        }
        WebViewStateTracker tracker = snapshot.getTracker();
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject metric = new JSONObject();
            jsonObject.put("template_key", key);
            // Sends the flag that the ready-inject path of DefaultTemplateDataInjection sets.
            jsonObject.put("data_ready", tracker.isFailed());

            // Success needs both code 0 and a preloaded page; anything else is -1.
            if (code == 0 && isPreload) {
                jsonObject.put("status", 0);
            } else {
                jsonObject.put("status", -1);
            }
            boolean loaded = tracker.isLoaded();
            // A page that the injection code loaded by URL, which marks the tracker loaded, is
            // never reported as preloaded.
            jsonObject.put("is_preload", isPreload && !loaded);
            jsonObject.put("template_status", tracker.getVersion());
            jsonObject.put("data_status", tracker.getRetryCount());
            // Both durations start at the injection time stored by DefaultTemplateDataInjection;
            // e.g. injection at 10000 and arrival at 10400 give template_ui_time 400.
            metric.put("template_ui_time", renderFinishTime - tracker.getLoadErrorTime());
            metric.put("template_ui_js_time", dateTime - tracker.getLoadErrorTime());
            MonitorEventReporter.report("bw_template_render_event", jsonObject, metric, null);
        } catch (JSONException e) {
            Logger2.error("TemplateBridgeImpl", "", e);
        }
    }

    private void clearCache(@BridgeContext IBridgeContext bridgeContext, String templateKey, List<String> tags, String detailKey) {
        PreloadEnv.getInstance().getCacheManager().deleteCache(templateKey, tags, detailKey, new PreloadListener() {
            @Override
            public void onSuccess(String data) {
                bridgeContext.callback(BridgeResult.Companion.createSuccessResult());
            }

            @Override
            public void onFailure(String errorMsg) {
                bridgeContext.callback(BridgeResult.Companion.createErrorResult("app.byteWebViewTemplateClearCache: delete cache data fail"));
            }
        });
    }

    /**
     * Keeps only entries that are JSON objects, each as its JSON text; strings and other values
     * are dropped, and a missing array yields an empty list.
     */
    private List<String> parseTags(JSONArray tagsArr) {
        List<String> tags = new ArrayList<>();
        if (tagsArr == null) {
            return tags;
        }
        for (int i = 0; i < tagsArr.length(); i++) {
            JSONObject jsonObject = tagsArr.optJSONObject(i);
            if (jsonObject != null) {
                String tag = jsonObject.toString();
                tags.add(tag);
            }
        }
        return tags;
    }

    /**
     * PRELOADED is left at the int default 0; the other two codes are negative so they differ from
     * it.
     */
    static final class LoadStatus2 {
        static int PRELOADED;
        static int NOT_CREATED = -1;
        static int LOADED_NO_PRELOAD = -2;
    }
}
