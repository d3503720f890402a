package com.welsato.parent.module.questioncard.base.cardcontainer

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Builds the tab title for the question at [index]: the full "第N题" form or just the number.
 */
internal object TabTitleGenerator : (Int, Boolean) -> String {
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(index: Int, isFullTitle: Boolean): String {
        // The Boolean is passed to the proxy as byte 1 or 0.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(index, if (isFullTitle) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 27315)
        if (result.isSupported) {
            return result.result as String
        } else {
            // index is zero-based. Index 2 gives "第3题" in full form and "3" otherwise.
            return if (isFullTitle) "第" + (index + 1) + "题" else (index + 1).toString()
        }
    }
}
