/*
 * Names the five page-load milestones. Each key is the field name PageLoadTracker uses in its
 * reported durations.
 */
package com.welsato.parent.module.basebiz.webview.track

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class LoadStage(val key: String) {
    LOAD_URL("load_url"),
    ON_PAGE_START("on_page_start"),
    FCP("fcp"),
    FMP("fmp"),
    TTI("tti");

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
