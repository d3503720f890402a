/*
 * Parses a response whose required "data" object holds an optional "list" array of strings; the
 * outer parseModel hands that object to DataModel.parseModel, and both models keep their source
 * JSON.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONObject

class GetCollectListModel internal constructor(@JvmField val data: DataModel, @JvmField val _rawJson_: JSONObject) {

    companion object {
        @JvmStatic
        @Throws(Exception::class)
        fun parseModel(json: JSONObject): GetCollectListModel {
            return GetCollectListModel(DataModel.parseModel(json.getJSONObject("data")), json)
        }
    }

    class DataModel internal constructor(@JvmField val _rawJson_: JSONObject) {

        companion object {
            @JvmStatic
            @Throws(Exception::class)
            fun parseModel(json: JSONObject): DataModel {
                return DataModel(json).apply{
                    // optJSONArray yields null for an absent or non-array value, which leaves list
                    // null, while an empty array gives an empty list. For ["a","b"] the half-open
                    // range visits indices 0 and 1.
                    json.optJSONArray("list")?.let{
                        list = mutableListOf<String>().apply{
                            for (index in 0..<it.length()) {
                                add(it.getString(index))
                            }
                        }
                    }
                }
            }
        }
        @JvmField
        var list: MutableList<String>? = null
    }
}
