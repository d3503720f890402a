/*
 * Builds a log message from the handler's fragment and flag when invoked. The text therefore
 * reflects isAdded, whether rootView is null, and enable at the moment the logger calls it.
 */
package com.welsato.parent.module.questioncard.base.cardcontainer

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

internal class PreloadViewIdleLogLambda(private val handler: PreloadViewIdleHandler) : () -> String {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override operator fun invoke(): String {
        // A supported proxy result replaces the whole message.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27313)
        if (result.isSupported) {
            return result.result as String
        } else {
            return "preloadFragmentViewOnIdleHandler isAdded=" + handler.fragment.isAdded + ", rootView == null " + (handler.fragment.rootView == null) + ", enable=" + handler.enable
        }
    }
}
