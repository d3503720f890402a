/*
 * Starts the RTC service, then sends the phone-state broadcast twice: once while the shared
 * CallManager is placing a call, and once while it fetches an incoming call's info. Each broadcast
 * is followed by a check of the resulting state. ShadowLooper.idleMainLooper delivers the
 * broadcast to whatever receiver init registered before the state is read.
 */
package com.welsato.parent.module.rtc.manager

import android.content.Intent
import android.telephony.TelephonyManager
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.rtc.api.IRtcService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Once the RTC service is started, a change of the phone's own call state ends a call being placed
 * and resets one still being fetched.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneStateReceiverTest {
    @Test
    fun thePhonesOwnCallEndsOrResetsAVideoCall() {
        val app = RuntimeEnvironment.getApplication()
        load(IRtcService::class.java).init()
        val manager = CallManager.getInstance()
        fun phoneRings() {
            // The intent carries no extras, so the receiver acts on the broadcast itself rather
            // than on a particular phone state.
            app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
            ShadowLooper.idleMainLooper()
        }

        manager.makeCall(true, Model_User.UserDevice())
        assertEquals(CallState.CALLING, manager.callState)
        phoneRings()
        // A call being placed is ended, leaving the manager TERMINATED, not IDLE.
        assertEquals(CallState.TERMINATED, manager.callState)

        // Clears the terminated call before the second case.
        manager.release()
        manager.receiveCall("room1", true)
        // The call is still being fetched when the phone rings, and the broadcast drops it to IDLE
        // rather than TERMINATED.
        assertEquals(CallState.CALLINFO, manager.callState)
        phoneRings()
        assertEquals(CallState.IDLE, manager.callState)
    }
}
