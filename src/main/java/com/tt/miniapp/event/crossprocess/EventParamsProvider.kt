package com.tt.miniapp.event.crossprocess

import com.bytedance.bdp.appbase.base.event.BdpAppEvent
import org.json.JSONObject

/**
 * The given parameters of an event that the app reports (none when null).
 */
class EventParamsProvider(private val eventParams: JSONObject?) : BdpAppEvent.ParamsProvider {
    override fun getParams(): JSONObject = eventParams ?: JSONObject()
}
