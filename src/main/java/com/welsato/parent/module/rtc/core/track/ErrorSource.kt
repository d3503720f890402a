/*
 * Names four error origins and gives each a lowercase snake_case label through toString, which
 * first asks a hotfix proxy whether it should supply the string instead.
 */
package com.welsato.parent.module.rtc.core.track

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class ErrorSource {
    MAKE_CALL,
    GET_TOKEN,
    GET_CALL_INFO,
    RTC;

    override fun toString(): String {
        // The proxy gets no arguments, this constant, the companion redirect and id 28201; when it
        // reports support, its result replaces the built-in label.
        val patchResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 28201)
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        // The when is an exhaustive expression, so a new constant without a branch stops
        // compilation; GET_CALL_INFO, for example, returns "get_call_info".
        return when (this) {
            MAKE_CALL -> "make_call"
            GET_TOKEN -> "get_token"
            RTC -> "rtc"
            GET_CALL_INFO -> "get_call_info"
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
