/*
 * Parses a response JSON object into a model whose data member is filled from an optional "data"
 * object, which in turn carries an optional order number. The top-level parseModel delegates to
 * DataModel.parseModel, and each model keeps the JSON it was built from in _rawJson_.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONObject

class FacialWrapResModel internal constructor(@JvmField val _rawJson_: JSONObject) {

    companion object {
        @JvmStatic
        @Throws(Exception::class)
        fun parseModel(json: JSONObject): FacialWrapResModel {
            return FacialWrapResModel(json).apply{
                when{
                    // An absent "data" key leaves data null instead of failing, but a present
                    // value that is not an object makes getJSONObject throw.
                    json.has("data")-> {
                        val dataJson = json.getJSONObject("data")
                        data = DataModel.parseModel(dataJson)
                    }
                    else -> {
                        data = null
                    }
                }
            }
        }
    }
    @JvmField
var data: DataModel? = null
    class DataModel internal constructor(@JvmField val _rawJson_: JSONObject) {

        companion object {
            @JvmStatic
            @Throws(Exception::class)
            fun parseModel(json: JSONObject): DataModel {
                return DataModel(json).apply{
                    ordernumber = json.optString("order_number",null)
                }
            }
        }

        @JvmField
var ordernumber: String? = null
    }
}
