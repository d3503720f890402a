/*
 * Receives the outcome of a host method call; the result may be null.
 */
package com.bytedance.bdp.appbase.service.protocol.host.method

import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodResult

interface HostMethodResponseListener {

  fun onResponse(executeResult: BdpHostMethodResult?)

}
