/*
 * Turns each call-state item into true, so a filtered stream can be exposed as
 * Observable<Boolean>. apply casts to CallState and calls alwaysTrue, and both go through
 * PatchProxy first. It behaves like AnyStateToTrueMapper but under its own hook ids, and
 * RtcService places it after RingingFilter.
 */
package com.welsato.parent.module.rtc

import com.welsato.parent.module.rtc.manager.CallState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Function

object RingingToTrueMapper : Function<Any, Any> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun apply(t: Any): Any {
        if (PatchProxy.isSupport(arrayOf<Any?>(t), this, changeQuickRedirect, false, 13316, arrayOf<Class<*>>(Any::class.java), Any::class.java)) {
            return PatchProxy
                .accessDispatch(arrayOf<Any?>(t), this, changeQuickRedirect, false, 13316, arrayOf<Class<*>>(Any::class.java), Any::class.java) as Any
        }
        return t.run {
            return@run alwaysTrue(this as CallState)
        }
    }

    fun alwaysTrue(state: CallState): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(state), this, changeQuickRedirect, false, 13317, arrayOf<Class<*>>(CallState::class.java), Boolean::class.java)) {
            return PatchProxy
                .accessDispatch(arrayOf<Any?>(state), this, changeQuickRedirect, false, 13317, arrayOf<Class<*>>(CallState::class.java), Boolean::class.java) as Boolean
        }
        // Constant result; only a registered replacement can make it return anything else.
        return true
    }

}
