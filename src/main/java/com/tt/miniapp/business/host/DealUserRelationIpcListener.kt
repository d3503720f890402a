/*
 * Turns the reply of a user-relation IPC call into callbacks on the wrapped listener. Connection
 * errors and null replies become internal errors, "ok" becomes success, and any other text becomes
 * a relation failure.
 */
package com.tt.miniapp.business.host

import com.bytedance.bdp.appbase.service.protocol.hostRelated.HostRelatedService
import com.tt.miniapp.process.bdpipc.listener.IpcListener

class DealUserRelationIpcListener(private val mListener: HostRelatedService.DealUserRelationListener) : IpcListener<Any?> {
    override fun onResponse(data: Any?) {
        // A payload that is not a String or null throws ClassCastException at this cast.
        handleDealResult(data as String?)
    }

    override fun onConnectError() {
        mListener.onInternalError("ipc fail")
    }

    fun handleDealResult(resultStr: String?) {
        if (resultStr == null) {
            mListener.onInternalError("null callbackData")
        } else {
            // An empty result counts as a failure.
            when (resultStr.ifEmpty { "fail" }) {
                "ok" -> mListener.onSuccess()
                else -> mListener.onDealUserRelationFail("resultFail")
            }
        }
    }
}
