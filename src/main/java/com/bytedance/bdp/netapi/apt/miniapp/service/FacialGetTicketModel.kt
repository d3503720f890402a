/*
 * Parses a facial ticket response whose data object must hold a numeric type and a param object;
 * unlike the other response models in this package, it reads no err_no or err_tips. Parsing runs
 * from the outer parseModel into DataModel.parseModel, and any missing or mistyped key makes the
 * org.json getters throw. param is kept as an unparsed JSONObject, and each level also keeps its
 * raw JSON.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONObject

class FacialGetTicketModel {
    @JvmField
    val data: DataModel
    @JvmField
    val _rawJson_: JSONObject

    class DataModel {
        @JvmField
        val type: Long
        @JvmField
        val param: JSONObject
        @JvmField
        val _rawJson_: JSONObject

        constructor(
            type: Long,
            param: JSONObject,
            _rawJson_: JSONObject
        ) {
            this.type = type
            this.param = param
            this._rawJson_ = _rawJson_
        }


        companion object {
            @JvmStatic
            fun parseModel(json: JSONObject): DataModel {
                // getLong also accepts a numeric string such as "2" and converts it.
                var type = json.getLong("type")
                var param = json.getJSONObject("param")
                var model = DataModel(
                    type,
                    param,
                    json,
                )
                return model
            }
        }
    }


    constructor(
        data: DataModel,
        _rawJson_: JSONObject
    ) {
        this.data = data
        this._rawJson_ = _rawJson_
    }


    companion object {
        @JvmStatic
        fun parseModel(json: JSONObject): FacialGetTicketModel {
            var data = DataModel.parseModel(json.getJSONObject("data"))
            var model = FacialGetTicketModel(
                data,
                json,
            )
            return model
        }
    }
}
