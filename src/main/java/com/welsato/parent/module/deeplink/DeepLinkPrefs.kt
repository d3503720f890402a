/*
 * Stores, in the preferences file h_deeplink.sf, the last link taken by the skip-guide check,
 * under key url_before_skip_guide with an empty-string default. The property reads and writes
 * through a preferences delegate, and each access is first offered to PatchProxy.
 */
package com.welsato.parent.module.deeplink

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.HSharedPreferencesDelegate

object DeepLinkPrefs : HSharedPreferences("h_deeplink.sf") {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private val urlBeforeSkipGuideDelegate = HSharedPreferencesDelegate<String>(this, "url_before_skip_guide", "")

    /**
     * DeepLinkHandler writes this when it consumes a skip-guide link, and each write replaces the
     * previous link.
     */
    var urlBeforeCheckSkipGuide: String
        get() {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 15182)
            return if (proxyResult.isSupported) {
                proxyResult.result as String
            } else {
                urlBeforeSkipGuideDelegate.getValue(this, ::urlBeforeCheckSkipGuide)
            }
        }
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 15183).isSupported) {
                return
            }
            urlBeforeSkipGuideDelegate.setValue(this, ::urlBeforeCheckSkipGuide, value)
        }
}
