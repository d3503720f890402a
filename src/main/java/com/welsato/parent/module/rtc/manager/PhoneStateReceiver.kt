/*
 * Reacts to broadcasts by ending or resetting the app's own call when one is active. onReceive
 * ignores a null intent or action and logs the action. It then picks one CallManager step from the
 * manager's state: hang up if in a call, cancel if calling or ringing, and reset otherwise.
 */
package com.welsato.parent.module.rtc.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.welsato.common.base.log.HLogger
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PhoneStateReceiver : BroadcastReceiver() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(context, intent), this, changeQuickRedirect, false, 13500, arrayOf(Context::class.java, Intent::class.java), Void.TYPE)) {
            PatchProxy
                .accessDispatch(arrayOf<Any?>(context, intent), this, changeQuickRedirect, false, 13500, arrayOf(Context::class.java, Intent::class.java), Void.TYPE)
            return
        }
        // The action's value is only logged, so any broadcast reaching this receiver with a
        // non-null action triggers the same handling.
        intent?.action?.let {
            HLogger.tag("module-rtc").d {
                "PhoneStateReceiver state changed " + it
            }
            if (!CallManager.getInstance().isIdle()) {
                // Checks run top to bottom and the first true one wins, so a manager reporting
                // both in-call and ringing is hung up rather than cancelled.
                when {
                    CallManager.getInstance().isInCall() -> {
                        CallManager.getInstance().hangUpForPhoneCall()
                    }
                    CallManager.getInstance().isCalling() -> {
                        CallManager.getInstance().cancelForPhoneCall()
                    }
                    CallManager.getInstance().isRinging() -> {
                        CallManager.getInstance().cancelForPhoneCall()
                    }
                    else -> {
                        // Covers non-idle states that none of the three checks above match.
                        CallManager.getInstance().resetForPhoneCall()
                    }
                }
            }
        }
    }
}
