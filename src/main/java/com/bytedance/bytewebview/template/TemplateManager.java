/*
 * Public entry point for template WebViews. It holds the provider, the TemplateWebViewSupplier and
 * the application context, and forwards work to PreloadTaskManager, the template's TemplateOperate
 * and the supplier. That work covers registration, data injection, snapshot handout and release.
 * init must run first; until then webViewSupplier is null, and releaseTemplate and obtainSnapshot
 * only log a warning. init also registers the JS bridge, the two JS events that the injection code
 * sends, and a low-memory callback that trims the WebView pool.
 */
package com.bytedance.bytewebview.template;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.webkit.WebView;

import com.bytedance.bytewebview.config.WebViewOptions;
import com.bytedance.bytewebview.factory.WebViewSupplier;
import com.bytedance.bytewebview.log.Logger2;
import com.bytedance.sdk.bridge.js.JsBridgeManager;

/**
 * TemplateManager负责管理多个模板
 * 该类负责初始化和释放模板的 WebView 资源
 */
public class TemplateManager {
    private TemplateProvider templateProvider;
    private boolean initialized = false;
    private Context appContext;

    private TemplateWebViewSupplier webViewSupplier;
    private TemplateLowMemoryCallback lowMemoryCallback;
    private WebViewOptions webViewOptions = new WebViewOptions(false);

    private static class ManagerHolder {
        public static final TemplateManager INSTANCE = new TemplateManager();
    }

    public static TemplateManager getInstance() {
        return ManagerHolder.INSTANCE;
    }

    private TemplateManager() {
    }

    /**
     * 初始化模板管理器
     * @param initConfig 初始化配置对象，包含模板提供者信息
     */
    public final void init(Application application, TemplateInitConfig initConfig) {
        // A second init is ignored, so its config and application never replace the first.
        if (initialized) {
            Logger2.warn("TemplateWebView.TemplateManager", "TemplateManager already init !!!!, ignore!");
            return;
        }

        this.templateProvider = initConfig.getProvider() == null ? new DefaultTemplateConfig() : initConfig.getProvider();
        // Created before the two register calls below, which both skip their work when the
        // supplier is null.
        webViewSupplier = new TemplateWebViewSupplier(application);
        Logger2.info("TemplateWebView.TemplateManager", "TemplateManager init");
        appContext = application;
        registerLowMemoryCallback(application);
        registerBridge(application);
        // Set last, so if a step above throws, a later init call runs again.
        initialized = true;
    }

    /**
     * 注入数据到模板快照中
     * @param snapshot 模板快照对象
     * @param tid 模板ID
     * @param key 数据键值
     * @param detailKey 详细数据键值
     * @param pageUrl 页面URL
     */
    public void injectData(TemplateSnapshot snapshot, String tid, String key, String detailKey, String pageUrl){
        // tid, detailKey and pageUrl are all required and missing ones return without a log; key
        // may be empty.
        if (TextUtils.isEmpty(tid) || TextUtils.isEmpty(detailKey) || TextUtils.isEmpty(pageUrl)){
            return;
        }

        if (snapshot == null){
            JsEventSender.logWarning("TemplateWebView.TemplateManager","injectionData: TemplateSnapshot == null, injectionData unsuccessfully");
            return;
        }

        // Does nothing for an unregistered tid; tid is passed as the template id and key as the
        // tag.
        if (PreloadTaskManager.getInstance().findTemplateInfo(tid) != null){
            TemplateOperate operate = PreloadTaskManager.getInstance().findTemplateInfo(tid).getOperate();
            if (operate != null){
                operate.injectData(tid, key, detailKey, pageUrl, snapshot);
            } else {
                JsEventSender.logWarning("TemplateWebView.TemplateManager","TemplateInfo#getOperate == null, injectionData unsuccessfully");
            }
        }
    }

    /**
     * 释放模板WebView资源
     * @param webView 要释放的WebView对象
     * @param tid 模板ID
     */
    public void releaseWebView(WebView webView, String tid) {
        TemplateInfo info = PreloadTaskManager.getInstance().findTemplateInfo(tid);
        TemplateSnapshot snapshot = PreloadTaskManager.getInstance().getSnapshot(tid);
        if (info == null || snapshot == null) {
            return;
        }

        TemplateOperate operate = info.getOperate();
        if (operate != null) {
            // The page hears about the quit before its state changes or the WebView is recycled.
            operate.notifyPageQuit(webView);
        }

        // 标识state可复用
        if (info.isReuseWebView() && snapshot.isReusable()) {
            // Both the template's reuse setting and the snapshot's own reusable check must hold;
            // otherwise the state is left as is.
            snapshot.setState(WebViewState.RESETTED);
        }

        // Called whenever info and snapshot exist, passing the template's reuse flag through.
        webViewSupplier.recycle(webView, info.isReuseWebView());
    }

    /**
     * 注册模板
     * @param templateInfo 模板信息
     * @param supplier WebView供应器
     * @param callback 预加载回调接口
     */
    public void registerTemplate(TemplateInfo templateInfo, WebViewSupplier supplier, TemplatePreloadCallback callback) {
        if (templateInfo == null) {
            Logger2.warn("TemplateWebView.TemplateManager", "#registerTemplateConfig: templateInfo == null");
            return;
        }

        PreloadTaskManager.getInstance().registerTask(templateInfo, supplier, callback);
    }

    /**
     * 检查指定tid 的 Template是否准备好
     */
    public boolean isTemplateReady(String tid) {
        // False for an unregistered or empty tid, since getSnapshot returns null for both.
        TemplateSnapshot snapshot = PreloadTaskManager.getInstance().getSnapshot(tid);
        if (snapshot == null) {
            return false;
        }

        return snapshot.isReady();
    }

    public void releaseTemplate(String tid) {
        if (webViewSupplier == null) {
            JsEventSender.logWarning("TemplateWebView.TemplateManager", "TemplateWebViewSupplier未初始化完成");
            return;
        }
        webViewSupplier.release(tid);
    }

    public TemplateSnapshot obtainSnapshot(String tid) {
        if (webViewSupplier == null || TextUtils.isEmpty(tid)) {
            JsEventSender.logWarning("TemplateWebView.TemplateManager", "TemplateWebViewSupplier未初始化完成或 templateId 非法");
            return null;
        }

        // Uses the application context stored by init.
        return webViewSupplier.obtainSnapshot(appContext, tid);
    }

    TemplateProvider getProvider() {
        return templateProvider;
    }

    private void registerBridge(Context app) {
        if (webViewSupplier == null) {
            JsEventSender.logWarning("TemplateWebView.TemplateManager", "TemplateWebViewSupplier未初始化完成");
            return;
        }
        // TemplateBridgeImpl handles the load-finish, render-finish and clear-cache calls from
        // template pages.
        JsBridgeManager.INSTANCE.registerJsGlobalBridge(new TemplateBridgeImpl());
        registerJsEvents();
    }

    private void registerJsEvents() {
        // 通知JS发送数据准备完毕事件
        JsBridgeManager.INSTANCE.registerJsEvent("app.byteWebViewTemplateDetailContentReady"
                , "protected");
        // 通知JS页面退出
        JsBridgeManager.INSTANCE.registerJsEvent("app.byteWebViewTemplateDetailPageQuit"
                , "protected");
    }

    /**
     * 注册LowMemoryCallback，当内存不足时释放缓存在webViewPool中的webView
     */
    private void registerLowMemoryCallback(Context application) {
        // Created once; a repeat call reuses the existing callback.
        if (lowMemoryCallback == null && webViewSupplier != null) {
            lowMemoryCallback = new TemplateLowMemoryCallback(webViewSupplier);
        }

        if (webViewSupplier == null) {
            JsEventSender.logWarning("TemplateWebView.TemplateManager", "TemplateWebViewSupplier未初始化完成");

        }

        if (lowMemoryCallback == null) {
            return;
        }

        // Registered on the application context rather than on a single component.
        application.getApplicationContext().registerComponentCallbacks(lowMemoryCallback);
    }

    /**
     * Only onLowMemory acts, by trimming the supplier's WebView pool; configuration changes are
     * ignored.
     */
    private static class TemplateLowMemoryCallback implements ComponentCallbacks {

        private TemplateWebViewSupplier webViewSupplier;

        TemplateLowMemoryCallback(TemplateWebViewSupplier webViewSupplier) {
            this.webViewSupplier = webViewSupplier;
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {

        }

        @Override
        public void onLowMemory() {
            trimPool();
        }

        private void trimPool() {
            if (webViewSupplier == null) {
                return;
            }
            webViewSupplier.trimPool();
        }
    }
}
