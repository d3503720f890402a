/*
 * Builds the request body for a subscription update. toJSON writes "main_switch" and a "switches"
 * array, and each SwitchesObj becomes an object with "tpl_id" and "accept".
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONArray
import org.json.JSONObject

class SubscribeUpdateObj(
        val mainswitch: Boolean,

        val switches: List<SwitchesObj>) {

    fun paramErrMsg(): String? {
        return null
    }

    fun toJSON(): JSONObject {
        val json = JSONObject()
        json.put("main_switch",mainswitch)

        val switchesArray = JSONArray()
        // Items keep list order, and an empty list writes an empty array.
        for (switchesItem in switches) {
            switchesArray.put(switchesItem.toJSON())
        }
        json.put("switches",switchesArray)
        return json
    }
    class SwitchesObj(
            val tplid: String,

            val accept: Boolean) {

        fun paramErrMsg(): String? {
            // Only an empty tplid is reported, and any other id returns null.
            if (tplid.isEmpty()) {
                return "tplid is empty!"
            }
            return null
        }

        fun toJSON(): JSONObject {
            val json = JSONObject()
            json.put("tpl_id",tplid)
            json.put("accept",accept)
            return json
        }
    }
}
