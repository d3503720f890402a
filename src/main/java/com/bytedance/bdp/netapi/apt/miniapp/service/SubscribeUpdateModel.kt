/*
 * Parses the JSON response of a subscription update into a model that holds the main switch and
 * the list of per-template switches. Each level keeps its source object in _rawJson_. "data",
 * "main_switch" and "switches" are required and throw JSONException when missing or of the wrong
 * type. Every field of a switch entry is optional.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import kotlin.jvm.JvmStatic
import org.json.JSONObject

class SubscribeUpdateModel(
        val data: DataModel,
        val _rawJson_:JSONObject
) {
    companion object {
        @JvmStatic
        fun parseModel(realJSON: JSONObject):SubscribeUpdateModel {
            val data = DataModel.parseModel(realJSON.getJSONObject("data"))
            return SubscribeUpdateModel(data,realJSON)
        }
    }

    class DataModel(
            val mainswitch: Boolean,

            val switches: List<SwitchesModel>,
            val _rawJson_:JSONObject) {

        companion object {
            @JvmStatic
            fun parseModel(realJSON: JSONObject):DataModel {
                val mainswitch = realJSON.getBoolean("main_switch")

                val modelArr = ArrayList<SwitchesModel>()
                val switchesArr = realJSON.getJSONArray("switches")
                // Entries are parsed in array order, and an empty array gives an empty list. Any
                // entry that is not an object throws and aborts the whole parse.
                for (i in 0 until switchesArr.length()) {
                    val switchesObj = switchesArr.getJSONObject(i)
                    modelArr.add(SwitchesModel.parseModel(switchesObj))
                }

                val m = DataModel(
                        mainswitch = mainswitch,

                        switches = modelArr,
                        _rawJson_ = realJSON)

                return m
            }
        }

        class SwitchesModel(val _rawJson_:JSONObject) {
            var title: String? = null

            var accept: Boolean? = null

            var tplid: String? = null

            companion object {
                @JvmStatic
                fun parseModel(realJSON: JSONObject):SwitchesModel {
                    val m = SwitchesModel(realJSON)
                    // Without "accept", accept stays null, which is kept apart from false.
                    if (realJSON.has("accept")) {
                        m.accept = realJSON.getBoolean("accept")
                    }

                    // An absent "title" or "tpl_id" gives null through the null fallback of
                    // optString.
                    m.title = realJSON.optString("title",null)

                    m.tplid = realJSON.optString("tpl_id",null)

                    return m
                }
            }
        }
    }
}
