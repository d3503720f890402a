/*
 * Parses a response by requiring a data object, which is kept as raw JSON next to the whole
 * response without further parsing.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONObject

class SubscribeModel(@JvmField val data: JSONObject, @JvmField val _rawJson_: JSONObject) {
    companion object {
        @Throws(Exception::class)
        @JvmStatic
        fun parseModel(json: JSONObject): SubscribeModel {
            val data = json.getJSONObject("data")
            return SubscribeModel(data, json)
        }
    }
}
