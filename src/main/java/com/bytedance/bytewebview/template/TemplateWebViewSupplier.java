package com.bytedance.bytewebview.template;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.webkit.WebView;

import com.bytedance.bytewebview.js.WebViewLoader;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Gives out the registered templates' web views. A template's view is handed out again while the
 * template is ready in it, or while it is still loading unless the template asks for a new view
 * each time; otherwise a new view is made by the template's supplier and starts loading the
 * template (its inline text, else its URL).
 */
class TemplateWebViewSupplier {
    private static final String TAG = "TemplateWebView.Supplier";

    private final Context appContext;
    private final Map<WebView, String> owners = new WeakHashMap<>();

    TemplateWebViewSupplier(Context context) {
        appContext = context.getApplicationContext();
    }

    synchronized TemplateSnapshot obtainSnapshot(Context context, String tid) {
        PreloadTask task = PreloadTaskManager.getInstance().findTask(tid);
        if (task == null) {
            JsEventSender.logWarning(TAG, "no template registered for " + tid);
            return null;
        }
        TemplateInfo info = task.getTemplateInfo();
        TemplateSnapshot snapshot = PreloadTaskManager.getInstance().getSnapshot(tid);
        if (snapshot != null && snapshot.isCreated()) {
            if (snapshot.isReady()) {
                return snapshot;
            }
            if (snapshot.getState() == WebViewState.IDLE && !info.shouldAlwaysCreateWebView()) {
                return snapshot;
            }
        }
        WebViewStateTracker tracker = new WebViewStateTracker(WebViewState.IDLE);
        tracker.setLoadStartTime(System.currentTimeMillis());
        WebView webView = task.getWebViewCreator().create(new MutableContextWrapper(context == null ? appContext : context), false);
        if (info.hasTemplateStr()) {
            webView.loadDataWithBaseURL(info.getTemplateUrl(), info.getTemplateStr(), "text/html", "utf-8", null);
        } else {
            WebViewLoader.loadUrl(webView, info.getTemplateUrl());
        }
        tracker.setLoadFinishTime(System.currentTimeMillis());
        TemplateSnapshot fresh = new TemplateSnapshot(webView, tracker);
        PreloadTaskManager.getInstance().putSnapshot(tid, fresh);
        owners.put(webView, tid);
        TemplateMonitorUtil.reportPreload(info, 0);
        return fresh;
    }

    /**
     * A view handed back: kept for the next page when it is to be reused, else destroyed with its
     * snapshot.
     */
    synchronized void recycle(WebView webView, boolean reuse) {
        if (webView == null || reuse) {
            return;
        }
        String tid = owners.remove(webView);
        TemplateSnapshot snapshot = tid == null ? null : PreloadTaskManager.getInstance().getSnapshot(tid);
        if (snapshot != null && snapshot.getWebView() == webView) {
            PreloadTaskManager.getInstance().releaseSnapshot(tid);
        } else {
            webView.destroy();
        }
    }

    synchronized void release(String tid) {
        PreloadTaskManager.getInstance().releaseSnapshot(tid);
    }

    /**
     * Low memory: destroys the views that no page is using.
     */
    synchronized void trimPool() {
        for (String tid : new ArrayList<>(owners.values())) {
            TemplateSnapshot snapshot = PreloadTaskManager.getInstance().getSnapshot(tid);
            if (snapshot != null && snapshot.isCreated() && snapshot.getState() != WebViewState.USING) {
                PreloadTaskManager.getInstance().releaseSnapshot(tid);
            }
        }
    }
}
