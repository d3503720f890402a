/*
 * Keeps the required "data" object unparsed alongside the full response; getJSONObject throws if
 * data is absent or not an object.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONObject

class MediaGetModel internal constructor(@JvmField val data: JSONObject, @JvmField val _rawJson_: JSONObject) {

    companion object {
        @JvmStatic
        @Throws(Exception::class)
        fun parseModel(json: JSONObject): MediaGetModel {
            return MediaGetModel(json.getJSONObject("data"), json)
        }
    }
}
