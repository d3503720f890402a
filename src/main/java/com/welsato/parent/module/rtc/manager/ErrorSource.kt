/*
 * Names the stage at which a call error arose. toString gives each stage a lower-case string, for
 * example GET_CALL_INFO becomes "get_call_info".
 */
package com.welsato.parent.module.rtc.manager

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

enum class ErrorSource {
    MAKE_CALL,
    GET_TOKEN,
    GET_CALL_INFO,
    RTC;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun toString(): String {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 13497, arrayOf<Class<*>>(), String::class.java)) {
            return PatchProxy
                .accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 13497, arrayOf<Class<*>>(), String::class.java) as String
        }
        // The when is exhaustive over the four constants, so adding a constant without a branch
        // fails to compile.
        return when (this) {
            MAKE_CALL -> "make_call"
            GET_TOKEN -> "get_token"
            GET_CALL_INFO -> "get_call_info"
            RTC -> "rtc"
        }
    }
}
