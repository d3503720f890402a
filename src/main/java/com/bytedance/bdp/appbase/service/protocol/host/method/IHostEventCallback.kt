/*
 * Binds a fixed event name to a handler that takes nullable JSON parameters.
 */
package com.bytedance.bdp.appbase.service.protocol.host.method

import org.json.JSONObject

abstract class IHostEventCallback(val eventName : String) {

  abstract fun onEventCallback(params : JSONObject?)

}
