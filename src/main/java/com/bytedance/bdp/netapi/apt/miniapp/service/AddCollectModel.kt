/*
 * Parses a JSON reply whose "data" object holds a boolean "isFirst" into two nested models, each
 * keeping the JSON it was built from as _rawJson_.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONObject

class AddCollectModel(@JvmField val data: DataModel,
        @JvmField val _rawJson_: JSONObject) {

    class DataModel(@JvmField val isFirst: Boolean,
            @JvmField val _rawJson_: JSONObject) {

        companion object {

            @JvmStatic
            @Throws(Exception::class)
            fun parseModel(json: JSONObject): DataModel {
                val isFirst = json.getBoolean("isFirst")
                return DataModel(isFirst, json)
            }

        }
    }

    companion object {

        @JvmStatic
        @Throws(Exception::class)
        fun parseModel(json: JSONObject): AddCollectModel {
            // getJSONObject and getBoolean throw when a key is missing or has the wrong type, so
            // parsing fails instead of using defaults.
            val data = json.getJSONObject("data").let { DataModel.parseModel(it) }
            return AddCollectModel(data, json)
        }

    }
}
