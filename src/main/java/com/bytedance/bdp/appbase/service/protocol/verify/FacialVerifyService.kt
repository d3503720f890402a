/*
 * Declares the contract for starting facial recognition verification for a given name and ID card
 * number. The outcome arrives through the nested ResultCallback as an error code and a message.
 */
package com.bytedance.bdp.appbase.service.protocol.verify

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

abstract class FacialVerifyService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    /**
     * 调用实人认证检验能力时，通过该监听器，返回回调信息
     */
    interface ResultCallback {
        fun onResult(errCode: Int, extraMsg: String)
    }

    /**
     * 调起实人认证，发起真实检验
     */

    abstract fun startFacialRecognitionVerify(name: String, idCardNumber: String, callback: ResultCallback)
}
