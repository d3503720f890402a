/*
 * Parses a response whose data object must contain a numeric followed value. Both levels keep the
 * JSON they were read from.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONObject

class StateModel(@JvmField val data: DataModel, @JvmField val _rawJson_: JSONObject) {
    class DataModel(@JvmField val followed: Long, @JvmField val _rawJson_: JSONObject) {
        companion object {
            @Throws(Exception::class)
            @JvmStatic
            fun parseModel(json: JSONObject): DataModel {
                // getLong throws when followed is missing or cannot be read as a number, and the
                // outer parseModel passes that on.
                val followed = json.getLong("followed")
                return DataModel(followed, json)
            }
        }
    }

    companion object {
        @Throws(Exception::class)
        @JvmStatic
        fun parseModel(json: JSONObject): StateModel {
            // The data key is required, so a response without it fails at this line.
            val data = DataModel.parseModel(json.getJSONObject("data"))
            return StateModel(data, json)
        }
    }
}
