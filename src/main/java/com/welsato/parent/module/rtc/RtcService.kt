/*
 * Implements IRtcService by forwarding to the CallManager singleton and to CallWaitingHelper.
 * Outgoing paths first check that the manager is idle and that calls are not blocked, and
 * otherwise show an unavailable toast. Incoming calls subscribe IncomingCallConsumer, so the call
 * screen opens on a true result. The two publisher methods build filtered views of the manager's
 * call-state stream, each ending in a Boolean mapper.
 */
package com.welsato.parent.module.rtc

import android.app.Dialog
import android.content.Context
import androidx.annotation.Keep
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.android.h.parent.R
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.rtc.api.IRtcService
import com.welsato.parent.module.rtc.dialog.CallDialogFactory
import com.welsato.parent.module.rtc.manager.CallManager
import com.welsato.parent.module.rtc.manager.CallWaitingHelper
import com.welsato.uikit.module.toast.HToast
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.Observable

@Keep
@ClaymoreImpl(IRtcService::class)
class RtcService : IRtcService {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun init() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 13308, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy
                .accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 13308, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // No state of its own is set up here; init only starts CallWaitingHelper.
        CallWaitingHelper.startWaiting()
    }

    override fun createCallDialog(context: Context, userDevice: Model_User.UserDevice): Dialog? {
        if (PatchProxy.isSupport(arrayOf<Any?>(context, userDevice), this, changeQuickRedirect, false, 13309, arrayOf(Context::class.java, Model_User.UserDevice::class.java), Dialog::class.java)) {
            return PatchProxy
                .accessDispatch(arrayOf<Any?>(context, userDevice), this, changeQuickRedirect, false, 13309, arrayOf(Context::class.java, Model_User.UserDevice::class.java), Dialog::class.java) as Dialog?
        }
        // Both conditions must hold: for example, a manager that is not idle gets the toast and
        // null, so callers must handle a null Dialog.
        return if (CallManager.getInstance().isIdle() && !CallManager.getInstance().isCallBlocked()) {
            CallDialogFactory.create(context, userDevice)
        } else {
            HToast.show(R.string.rtc_call_unavailable)
            null
        }
    }

    /**
     * Unlike the other overrides, this one has no PatchProxy hook, so a registered replacement
     * cannot redirect it.
     */
    override fun callWithType(context: Context, isVideoCall: Boolean, userDevice: Model_User.UserDevice) {
        val manager = CallManager.getInstance()
        if (manager.isIdle() && !manager.isCallBlocked()) {
            // Subscribed with no callbacks, so VideoCallActivity opens straight away, whether or
            // not makeCall's stream has emitted anything yet.
            manager.makeCall(isVideoCall, userDevice).subscribe()
            VideoCallActivity.start(context)
        } else {
            HToast.show(R.string.rtc_call_unavailable)
        }
    }

    override fun receiveCall(context: Context, isVideoCall: Boolean, roomId: String) {
        // the patch hook receives the flag boxed as a byte
        if (PatchProxy.isSupport(arrayOf<Any?>(context, (if (isVideoCall) 1 else 0).toByte(), roomId), this, changeQuickRedirect, false, 13310, arrayOf(Context::class.java, Boolean::class.java, String::class.java), Void.TYPE)) {
            PatchProxy
                .accessDispatch(arrayOf<Any?>(context, (if (isVideoCall) 1 else 0).toByte(), roomId), this, changeQuickRedirect, false, 13310, arrayOf(Context::class.java, Boolean::class.java, String::class.java), Void.TYPE)
            return
        }
        // The idle and blocked checks used by the outgoing paths are not made here; the activity
        // opens only if the stream emits true.
        CallManager.getInstance().receiveCall(roomId, isVideoCall).subscribe(IncomingCallConsumer(context))
    }


    override fun isRTCCameraFree(): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 13311, arrayOf<Class<*>>(), Boolean::class.java)) {
            return PatchProxy
                .accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 13311, arrayOf<Class<*>>(), Boolean::class.java) as Boolean
        }
        // Reads the manager's current value on each call; nothing is cached here.
        return CallManager.getInstance().isCameraFree()
    }

    override fun getRingingStatePublisher(): Observable<Boolean> {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 13312, arrayOf<Class<*>>(), Observable::class.java)) {
            return PatchProxy
                .accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 13312, arrayOf<Class<*>>(), Observable::class.java) as Observable<Boolean>
        }
        // Keeps RINGING items while ringing is not suppressed, then maps each one to true: for
        // example, IDLE is dropped and RINGING becomes true. The cast assumes the stream emits
        // CallState values.
        return CallManager.getInstance().getCallStatePublisher().filter(RingingNotBusyFilter)
            .map(AnyStateToTrueMapper) as Observable<Boolean>
    }

    override fun getRTCCallStatePublisher(): Observable<Boolean> {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 13313, arrayOf<Class<*>>(), Observable::class.java)) {
            return PatchProxy
                .accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 13313, arrayOf<Class<*>>(), Observable::class.java) as Observable<Boolean>
        }
        // Same chain without the suppression check, so every RINGING item maps to true.
        return CallManager.getInstance().getCallStatePublisher().filter(RingingFilter)
            .map(RingingToTrueMapper) as Observable<Boolean>
    }
}
