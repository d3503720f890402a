/*
 * Subscribes to the result of an incoming-call request and opens the video call screen when that
 * result is true. accept casts the emitted item to Boolean and passes it to startVideoCall, which
 * uses the Context given at construction to start VideoCallActivity. A false result leaves the
 * screen unchanged. RtcService.receiveCall creates one consumer for each received call.
 */
package com.welsato.parent.module.rtc

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Consumer

/**
 * The context is kept for the life of the consumer and is used only by startVideoCall.
 */
class IncomingCallConsumer(private val context: Context) : Consumer<Any> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun accept(t: Any) {
        if (PatchProxy.isSupport(arrayOf<Any?>(t), this, changeQuickRedirect, false, 13322, arrayOf<Class<*>>(Any::class.java), Void.TYPE)) {
            PatchProxy
                .accessDispatch(arrayOf<Any?>(t), this, changeQuickRedirect, false, 13322, arrayOf<Class<*>>(Any::class.java), Void.TYPE)
            return
        }
        // A non-Boolean item makes this cast throw rather than being ignored.
        startVideoCall(t as Boolean)
    }

    fun startVideoCall(b: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>(b), this, changeQuickRedirect, false, 13323, arrayOf<Class<*>>(java.lang.Boolean::class.java), Void.TYPE)) {
            PatchProxy
                .accessDispatch(arrayOf<Any?>(b), this, changeQuickRedirect, false, 13323, arrayOf<Class<*>>(java.lang.Boolean::class.java), Void.TYPE)
            return
        }
        if (b) {
            VideoCallActivity.start(context)
        }
    }

}
