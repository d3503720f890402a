/*
 * Starts facial recognition verification by handing the name, ID card number and callback to a new
 * FacialVerifier bound to the app context. onDestroy has no state to release.
 */
package com.tt.miniapp.facialverify

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.verify.FacialVerifyService

class FacialVerifyServiceImpl(context: BdpAppContext) : FacialVerifyService(context) {
    override fun onDestroy() {}
    override fun startFacialRecognitionVerify(
        name: String,
        idCardNumber: String,
        callback: ResultCallback
    ) {
        FacialVerifier(appContext).verify(name, idCardNumber, callback)
    }
}
