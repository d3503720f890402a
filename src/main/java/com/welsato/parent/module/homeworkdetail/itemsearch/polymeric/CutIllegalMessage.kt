/*
 * Builds the error log text for a crop that was skipped because its box did not have exactly four
 * points, and is passed to the logger by ItemImageCutter.cutImg.
 */
package com.welsato.parent.module.homeworkdetail.itemsearch.polymeric

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class CutIllegalMessage(
        private val saveImagePath: String
) : () -> String {
    override fun invoke(): String {
        // When PatchProxy reports the call as supported, its result replaces the text built below.
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21042)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        return "cutImg illegal, saveImagePath=$saveImagePath"
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
