/*
 * Supplies the WebView pool size and tag list configured for templates.
 */
package com.bytedance.bytewebview.template;

import java.util.List;

public interface TemplateProvider {
    int getPoolSize();

    List<String> getTags();
}
