/*
 * Sets switchType to 1 on a user-status request when the call session permits and enables
 * switching.
 */
package com.welsato.parent.module.rtc.core

import com.welsato.h.rtc.proto.PB_RTC

private object OnGetTokenSuccessSwitchType : (PB_RTC.RtcUserStatusReq) -> Unit {
    override fun invoke(req: PB_RTC.RtcUserStatusReq) {
        // A null session leaves the request unchanged.
        if (RtcManager.callSession()?.canSwitchType() == true &&
            RtcManager.callSession()?.isSwitchEnabled() == true) {
            req.switchType = 1
        }
    }
}
