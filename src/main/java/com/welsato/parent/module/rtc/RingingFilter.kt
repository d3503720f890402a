/*
 * Lets through only the RINGING items of a call-state stream, as an RxJava filter step. test casts
 * the item to CallState and delegates to isRinging, and both first check PatchProxy for a
 * registered replacement. RtcService.getRTCCallStatePublisher pairs it with RingingToTrueMapper,
 * so each ringing state becomes a true.
 */
package com.welsato.parent.module.rtc

import com.welsato.parent.module.rtc.manager.CallState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Predicate

object RingingFilter : Predicate<Any> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun test(t: Any): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(t), this, changeQuickRedirect, false, 13314, arrayOf<Class<*>>(Any::class.java), Boolean::class.java)) {
            return PatchProxy
                .accessDispatch(arrayOf<Any?>(t), this, changeQuickRedirect, false, 13314, arrayOf<Class<*>>(Any::class.java), Boolean::class.java) as Boolean
        }
        return t.run {
            // Items that are not CallState make the cast throw instead of being filtered out.
            return@run isRinging(this as CallState)
        }
    }

    fun isRinging(state: CallState): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(state), this, changeQuickRedirect, false, 13315, arrayOf<Class<*>>(CallState::class.java), Boolean::class.java)) {
            return PatchProxy
                .accessDispatch(arrayOf<Any?>(state), this, changeQuickRedirect, false, 13315, arrayOf<Class<*>>(CallState::class.java), Boolean::class.java) as Boolean
        }
        // Compares against the enum constant, so every other state, including CALLING and INCALL,
        // yields false.
        return state == CallState.RINGING
    }
}
