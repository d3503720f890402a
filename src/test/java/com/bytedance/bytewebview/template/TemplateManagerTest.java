/*
 * Exercises the TemplateManager singleton through register, obtain, load-finish, inject and
 * release, checking what each WebView was last told to load and what was logged. Every test calls
 * init on the same instance and registers a template under a key. obtainSnapshot hands out the
 * preloaded WebView, the page's load-finish call through JsBridgeManager marks the template ready
 * and fires its callback, injectData sends the data, and releaseWebView tells the page it quit
 * before the view can be handed out again. logged searches ShadowLog.
 */
package com.bytedance.bytewebview.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.bytedance.sdk.bridge.js.JsBridgeManager;
import com.bytedance.sdk.bridge.model.BridgeResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TemplateManagerTest {

    /**
     * Returns true when any message logged under tag contains text, and false when the tag has
     * none.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void templatePageLoadsTakesItsDataAndIsReused() throws Exception {
        // A one-element array, so the anonymous callback can set it.
        final boolean[] ready = {false};
        TemplateManager manager = TemplateManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication(), TemplateInitConfig.newBuilder().build());
        TemplateInfo info = new TemplateInfo.TemplateInfoBuilder("detail")
                .setTemplateUrl("https://h.example/detail_template.html").setReuseWebView(true).build();
        manager.registerTemplate(info, null, new TemplatePreloadCallback() {
            @Override
            public void onPreloadReady() {
                ready[0] = true;
            }

            @Override
            public void onPreloadRelease() {
            }
        });

        TemplateSnapshot snapshot = manager.obtainSnapshot("detail");
        WebView webView = snapshot.getWebView();
        assertEquals("https://h.example/detail_template.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(logged("TemplateWebView.TemplateManager", "init")); // its first init, or the repeat it ignores
        assertTrue(logged("ApmAgent", "bw_template_preload_webview"));
        // Loading the URL alone does not make the template ready; the page's load-finish call does
        // that.
        assertFalse(manager.isTemplateReady("detail"));

        // the template page tells the app that it has loaded
        BridgeResult answer = JsBridgeManager.INSTANCE.handleCallFromPage("app.byteWebViewTemplateLoadFinish",
                new JSONObject().put("templateKey", "detail").put("isPreload", true), null);
        assertEquals(1, answer.getCode());
        assertTrue(ready[0]);
        assertTrue(manager.isTemplateReady("detail"));
        assertTrue(logged("ApmAgent", "bw_template_load_finish_event"));

        // With the template ready, the data reaches the page as a loaded URL that names the
        // content-ready call and carries the id, not as a new page.
        manager.injectData(snapshot, "detail", "h_tag", "article_7", "https://h.example/article/7");
        String sent = shadowOf(webView).getLastLoadedUrl();
        assertTrue(sent, sent.contains("app.byteWebViewTemplateDetailContentReady") && sent.contains("article_7"));
        assertTrue(logged("ApmAgent", "bw_template_data_inject_event"));
        // After injecting, the template is no longer reported ready.
        assertFalse(manager.isTemplateReady("detail"));

        // leaving the page hands the view back; the next page gets the same one
        manager.releaseWebView(webView, "detail");
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("app.byteWebViewTemplateDetailPageQuit"));
        // With setReuseWebView(true), the released view comes back on the next obtain.
        assertSame(webView, manager.obtainSnapshot("detail").getWebView());
    }

    @Test
    public void aTemplateRegisteredAgainLoadsItsNewPageAndTellsItsNewCallback() throws Exception {
        final boolean[] ready = {false};
        TemplateManager manager = TemplateManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication(), TemplateInitConfig.newBuilder().build());
        manager.registerTemplate(new TemplateInfo.TemplateInfoBuilder("detail")
                .setTemplateUrl("https://h.example/detail_template.html").build(), null, null);
        // Registering the same key again replaces both the URL and the callback: the view loads
        // the v2 page, and load-finish fires this second callback.
        manager.registerTemplate(new TemplateInfo.TemplateInfoBuilder("detail")
                .setTemplateUrl("https://h.example/detail_template_v2.html").build(), null, new TemplatePreloadCallback() {
            @Override
            public void onPreloadReady() {
                ready[0] = true;
            }

            @Override
            public void onPreloadRelease() {
            }
        });

        WebView webView = manager.obtainSnapshot("detail").getWebView();
        assertEquals("https://h.example/detail_template_v2.html", shadowOf(webView).getLastLoadedUrl());
        JsBridgeManager.INSTANCE.handleCallFromPage("app.byteWebViewTemplateLoadFinish",
                new JSONObject().put("templateKey", "detail").put("isPreload", true), null);
        assertTrue(ready[0]);
    }

    @Test
    public void dataBeforeTheTemplateIsReadyLoadsThePageItselfAndTheViewIsNotReused() {
        TemplateManager manager = TemplateManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication(), TemplateInitConfig.newBuilder().build());
        manager.registerTemplate(new TemplateInfo.TemplateInfoBuilder("answer")
                .setTemplateUrl("https://h.example/answer_template.html").setReuseWebView(true).build(), null, null);

        TemplateSnapshot snapshot = manager.obtainSnapshot("answer");
        WebView webView = snapshot.getWebView();
        // injectData before any load-finish loads the article URL straight into the view instead
        // of sending data to the template.
        manager.injectData(snapshot, "answer", "h_tag", "answer_3", "https://h.example/answer/3");
        assertEquals("https://h.example/answer/3", shadowOf(webView).getLastLoadedUrl());

        manager.releaseWebView(webView, "answer");
        WebView next = manager.obtainSnapshot("answer").getWebView();
        // A view that was given a page of its own is not handed back, even with reuse on; the next
        // obtain gets a fresh view loading the template.
        assertTrue(next != webView);
        assertEquals("https://h.example/answer_template.html", shadowOf(next).getLastLoadedUrl());
    }
}
