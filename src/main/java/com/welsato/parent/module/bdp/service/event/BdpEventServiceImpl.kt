/*
 * Reports mini-program analytics events to the app's own tracking: V3 events become an Event built
 * from a name and the JSON params, while V1 calls return without logging anything. Each method
 * first offers its arguments to PatchProxy and skips its own body when the proxy reports the call
 * as supported.
 */
package com.welsato.parent.module.bdp.service.event

import com.bytedance.bdp.serviceapi.defaults.event.BdpEventService
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.welsato.common.track.Event
import org.json.JSONObject

class BdpEventServiceImpl : BdpEventService {
    override fun sendEventV3(event: String, params: JSONObject) {
        if (PatchProxy.proxy(arrayOf(event, params), this, changeQuickRedirect, false, 13569).isSupported) {
            return
        }

        // an event name carried in the params takes precedence over the given one
        val eventName = params.optString("cp_event_key_name")
        Event.create(if (eventName.isNotEmpty()) eventName else event)
            .addParams(params)
            .log()
    }

    private fun toPrettyFormat(json: String): String {
        val proxyResult =
            PatchProxy.proxy(arrayOf(json), this, changeQuickRedirect, false, 13570)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }

        // Parsing requires a JSON object at the top level, since asJsonObject throws for arrays or
        // primitives; the object is then re-serialised with indentation.
        val parser = JsonParser()
        val je = parser.parse(json)
        val jsonObject = je.asJsonObject

        val gsonBuilder = GsonBuilder()
        gsonBuilder.setPrettyPrinting()
        val gson = gsonBuilder.create()
        return gson.toJson(jsonObject)
    }

    override fun sendEventV1(
        category: String,
        tag: String,
        label: String,
        value: Long,
        extraValue: Long,
        extraJson: JSONObject
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    category,
                    tag,
                    label,
                    value,
                    extraValue,
                    extraJson
                ), this, changeQuickRedirect, false, 13571
            ).isSupported
        ) {
            return
        }
        // V1 events are not reported
    }
    companion object{
        /**
         * Starts null and is read by every PatchProxy.proxy call in this class; JvmField exposes
         * it as a static field to Java.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
