/*
 * Immutable record that ties a TemplateInfo to the WebViewSupplier and callback registered for it;
 * PreloadTaskManager stores one per template id.
 */
package com.bytedance.bytewebview.template;

import com.bytedance.bytewebview.factory.DefaultWebViewSupplier;
import com.bytedance.bytewebview.factory.WebViewSupplier;

class PreloadTask {
    private final TemplateInfo templateInfo;
    private final WebViewSupplier webViewCreator;
    private final TemplatePreloadCallback callback;

    PreloadTask(TemplateInfo templateInfo, WebViewSupplier webViewCreator, TemplatePreloadCallback callback) {
        this.templateInfo = templateInfo;
        // A null supplier is replaced by DefaultWebViewSupplier, so getWebViewCreator never
        // returns null.
        this.webViewCreator = webViewCreator == null ? new DefaultWebViewSupplier() : webViewCreator;
        this.callback = callback;
    }

    TemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    WebViewSupplier getWebViewCreator() {
        return webViewCreator;
    }

    TemplatePreloadCallback getCallback() {
        return callback;
    }
}
