/*
 * Parses a response that must hold a "data" object. The object is kept as raw JSON with no further
 * parsing, next to the full response.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import kotlin.jvm.JvmStatic
import org.json.JSONObject

class SuffixMetaModel(
        val data: JSONObject,
        val _rawJson_:JSONObject
) {
    companion object {
        @JvmStatic
        fun parseModel(realJSON: JSONObject):SuffixMetaModel {
            val data = realJSON.getJSONObject("data")
            return SuffixMetaModel(data,realJSON)
        }
    }
}
