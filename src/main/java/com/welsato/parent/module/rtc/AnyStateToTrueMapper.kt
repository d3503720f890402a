/*
 * Maps every item of a call-state stream to true, for use as an RxJava map step after a filter has
 * chosen which states pass. apply casts the item to CallState and hands it to alwaysTrue, so a
 * filtered stream can be typed as a stream of Booleans.
 */
package com.welsato.parent.module.rtc

import com.welsato.parent.module.rtc.manager.CallState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Function

object AnyStateToTrueMapper : Function<Any, Any> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun apply(t: Any): Any {
        // When PatchProxy reports a replacement registered on changeQuickRedirect for this method,
        // the same arguments go to accessDispatch, its result is returned and the body below is
        // skipped.
        if (PatchProxy.isSupport(arrayOf<Any?>(t), this, changeQuickRedirect, false, 13320, arrayOf<Class<*>>(Any::class.java), Any::class.java)) {
            return PatchProxy
                .accessDispatch(arrayOf<Any?>(t), this, changeQuickRedirect, false, 13320, arrayOf<Class<*>>(Any::class.java), Any::class.java) as Any
        }
        return t.run {
            // The cast throws ClassCastException if the stream emits anything other than a
            // CallState, so the upstream must carry only CallState values.
            return@run alwaysTrue(this as CallState)
        }
    }

    fun alwaysTrue(state: CallState): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(state), this, changeQuickRedirect, false, 13321, arrayOf<Class<*>>(CallState::class.java), Boolean::class.java)) {
            return PatchProxy
                .accessDispatch(arrayOf<Any?>(state), this, changeQuickRedirect, false, 13321, arrayOf<Class<*>>(CallState::class.java), Boolean::class.java) as Boolean
        }
        // The state argument is ignored, so the result never depends on which state arrived.
        return true
    }
}
