/*
 * Parses the JSON response of a subscription show request into nested models, and each level keeps
 * its source object in _rawJson_. The outer parseModel requires a "data" object and passes it to
 * DataModel.parseModel, which passes "total_limit" on to TotallimitModel.parseModel. Required keys
 * are read with getters that throw JSONException when the key is missing. Optional keys leave
 * their properties null.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import kotlin.jvm.JvmStatic
import org.json.JSONObject

class SubscribeShowModel(
        val data: DataModel,
        val _rawJson_:JSONObject
) {
    companion object {
        @JvmStatic
        fun parseModel(realJSON: JSONObject):SubscribeShowModel {
            // A missing or non-object "data" throws JSONException, so no model is returned.
            val data = DataModel.parseModel(realJSON.getJSONObject("data"))
            return SubscribeShowModel(data,realJSON)
        }
    }

    class DataModel(val _rawJson_:JSONObject) {
        var totallimit: TotallimitModel? = null

        var tpldata: JSONObject? = null

        var title: String? = null

        var subtitle: String? = null

        var showalways: Boolean? = null

        companion object {
            @JvmStatic
            fun parseModel(realJSON: JSONObject):DataModel {
                val m = DataModel(realJSON)
                // The has() guards leave absent keys null instead of throwing, but a present key
                // of the wrong type still throws.
                if (realJSON.has("total_limit")) {
                    m.totallimit = TotallimitModel.parseModel(realJSON.getJSONObject("total_limit"))
                }

                if (realJSON.has("tpl_data")) {
                    m.tpldata = realJSON.getJSONObject("tpl_data")
                }

                // optString with a null fallback gives null when "title" is absent, and the same
                // holds for "sub_title" below.
                m.title = realJSON.optString("title",null)

                m.subtitle = realJSON.optString("sub_title",null)

                if (realJSON.has("show_always")) {
                    m.showalways = realJSON.getBoolean("show_always")
                }

                return m
            }
        }

        class TotallimitModel(val _rawJson_:JSONObject) {
            var maxcount: Long? = null

            var timeunit: Long? = null

            companion object {
                @JvmStatic
                fun parseModel(realJSON: JSONObject):TotallimitModel {
                    val m = TotallimitModel(realJSON)
                    // "max_count" and "time_unit" follow the same rule: each is null when absent
                    // and read with getLong when present.
                    if (realJSON.has("max_count")) {
                        m.maxcount = realJSON.getLong("max_count")
                    }

                    if (realJSON.has("time_unit")) {
                        m.timeunit = realJSON.getLong("time_unit")
                    }

                    return m
                }
            }
        }
    }
}
