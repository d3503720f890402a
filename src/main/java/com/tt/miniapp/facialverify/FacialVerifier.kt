// Stands in for the real-person verification (the platform's ticket, the host's face-check SDK
// with its camera liveness step, and the wrapped result), which is not rebuilt: this host has no
// such SDK, so each verification answers that the feature is not supported.
package com.tt.miniapp.facialverify

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.verify.FacialVerifyService

class FacialVerifier(private val appContext: BdpAppContext) {
    fun verify(name: String, idCardNumber: String, callback: FacialVerifyService.ResultCallback) {
        callback.onResult(4001, "facial verify is not supported on this host")
    }
}
