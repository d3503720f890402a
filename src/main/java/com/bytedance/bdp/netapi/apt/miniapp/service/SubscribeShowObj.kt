/*
 * Builds the request body for a subscription show call, with the template ids sent as a "tpl_ids"
 * JSON array.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONArray
import org.json.JSONObject

class SubscribeShowObj(
        val tplids: List<String>) {

    fun paramErrMsg(): String? {
        return null
    }

    fun toJSON(): JSONObject {
        val json = JSONObject()
        json.put("tpl_ids",JSONArray(this.tplids))
        return json
    }
}
