/*
 * Passes a call-state item only when it is RINGING and CallManager does not report ringing as
 * suppressed. test casts the item to CallState and delegates to isRingingAndNotBusy. That method
 * reads the CallManager singleton at the moment each item arrives, so the same state can pass or
 * be dropped depending on the manager's flag at that time. RtcService.getRingingStatePublisher
 * follows it with AnyStateToTrueMapper.
 */
package com.welsato.parent.module.rtc

import com.welsato.parent.module.rtc.manager.CallManager
import com.welsato.parent.module.rtc.manager.CallState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Predicate

object RingingNotBusyFilter : Predicate<Any> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun test(t: Any): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(t), this, changeQuickRedirect, false, 13318, arrayOf<Class<*>>(Any::class.java), Boolean::class.java)) {
            return PatchProxy
                .accessDispatch(arrayOf<Any?>(t), this, changeQuickRedirect, false, 13318, arrayOf<Class<*>>(Any::class.java), Boolean::class.java) as Boolean
        }
        return t.run {
            return@run isRingingAndNotBusy(this as CallState)
        }
    }

    fun isRingingAndNotBusy(state: CallState): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(state), this, changeQuickRedirect, false, 13319, arrayOf<Class<*>>(CallState::class.java), Boolean::class.java)) {
            return PatchProxy
                .accessDispatch(arrayOf<Any?>(state), this, changeQuickRedirect, false, 13319, arrayOf<Class<*>>(CallState::class.java), Boolean::class.java) as Boolean
        }
        // The && short-circuits, so CallManager is queried only for RINGING items: for example,
        // IDLE returns false without touching the manager.
        return state == CallState.RINGING && !CallManager.getInstance().isRingingSuppressed()
    }
}
