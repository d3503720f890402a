/*
 * Parses a subscription settings response. The required data object goes to DataModel, which reads
 * an optional main switch value and an optional array of entries, each parsed by SwitchesModel.
 * Every level keeps the JSON it came from, and all parsed fields are nullable so that absent keys
 * stay null.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONObject

class SubscribeQueryModel(@JvmField val data: DataModel, @JvmField val _rawJson_: JSONObject) {
    class DataModel(@JvmField val _rawJson_: JSONObject) {
        @JvmField
        var mainswitch: Long? = null
        @JvmField
        var switches: List<SwitchesModel>? = null

        /**
         * Represents one element of the switches array; its fields are set after construction from
         * the same JSON.
         */
        class SwitchesModel(@JvmField val _rawJson_: JSONObject) {
            @JvmField
            var accept: Boolean? = null
            @JvmField
            var title: String? = null
            @JvmField
            var tplid: String? = null

            companion object {
                @Throws(Exception::class)
                @JvmStatic
                fun parseModel(json: JSONObject): SwitchesModel {
                    // accept is read through has and getBoolean, so an absent key gives null while
                    // a present value that is not a boolean throws.
                    return SwitchesModel(json).also { model ->
                        model.accept = if (json.has("accept")) json.getBoolean("accept") else null
                        model.title = json.optString("title", null)
                        model.tplid = json.optString("tpl_id", null)
                    }
                }
            }
        }

        companion object {
            @Throws(Exception::class)
            @JvmStatic
            fun parseModel(json: JSONObject): DataModel {
                return DataModel(json).also { model ->
                    model.mainswitch = if (json.has("main_switch")) json.getLong("main_switch") else null
                    // switches stays null when the key is absent or is not an array, while an
                    // empty array gives an empty list rather than null.
                    model.switches = json.optJSONArray("switches")?.let { array ->
                        mutableListOf<SwitchesModel>().also {
                            for (i in 0 until array.length()) {
                                // getJSONObject throws if any element is not an object, which
                                // fails the whole parse.
                                it.add(SwitchesModel.parseModel(array.getJSONObject(i)))
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        @Throws(Exception::class)
        @JvmStatic
        fun parseModel(json: JSONObject): SubscribeQueryModel {
            // data is required, and a missing or non-object data key throws here before any field
            // is read.
            val data = DataModel.parseModel(json.getJSONObject("data"))
            return SubscribeQueryModel(data, json)
        }
    }
}
