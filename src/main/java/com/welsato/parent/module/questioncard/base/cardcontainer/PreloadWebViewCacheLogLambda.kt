/*
 * Formats a log line from the captured flag and context, plus the current thread.
 * Thread.currentThread() is read inside invoke, so it names the thread that runs the logger's
 * call, not the thread that created this object.
 */
package com.welsato.parent.module.questioncard.base.cardcontainer

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

internal class PreloadWebViewCacheLogLambda(private val isNewStructQuestionCardUrl: Boolean, private val context: Context) :
        () -> String {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override operator fun invoke(): String {
        // A supported proxy result is returned instead of the built text.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27291)
        if (result.isSupported) {
            return result.result as String
        } else {
            return "PreloadWebViewToCache, isNewStructQuestionCardUrl:" + isNewStructQuestionCardUrl + ",  " + Thread.currentThread() + ", context:" + context
        }
    }
}
