/*
 * Adapts the host-method manager's BdpHostMethodCallback to the mini app's
 * HostMethodResponseListener and passes each result object through unchanged.
 */
package com.tt.miniapp.business.host

import com.bytedance.bdp.appbase.service.protocol.host.method.HostMethodResponseListener
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodCallback
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodResult

internal class HostMethodCallbackAdapter(private val listener: HostMethodResponseListener) : BdpHostMethodCallback {
    override fun onResponse(result: BdpHostMethodResult) {
        listener.onResponse(result)
    }
}
