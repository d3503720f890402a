/*
 * Wraps an object in a deferred log message. Concatenation calls its toString only when invoke
 * runs, and a null object prints as "null".
 */
package com.welsato.parent.module.questioncard.base.cardcontainer

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

internal class RemoveOldObjLogLambda(private val logInfoObj: Any?) : () -> String {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override operator fun invoke(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27292)
        if (result.isSupported) {
            return result.result as String
        } else {
            return "removeOldObjIfExist obj: " + logInfoObj
        }
    }
}
