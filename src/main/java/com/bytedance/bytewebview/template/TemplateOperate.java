/*
 * Per-template behaviour that TemplateManager calls to inject detail data and to announce page
 * quit.
 */
package com.bytedance.bytewebview.template;

import android.webkit.WebView;

interface TemplateOperate {

    void injectData(String templateId, String tag, String detailKey, String pageUrl, TemplateSnapshot templateSnapshot);

    void notifyPageQuit(WebView webView);
}
