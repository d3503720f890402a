/*
 * Parses a clean-share response in which err_no, a non-empty err_tips and a data object are
 * required and message is optional. parseModel reads and checks the required fields before it
 * builds the model, so no partly built model is returned: a missing key makes the org.json getters
 * throw, and an empty err_tips raises RespParamError. DataModel keeps only an optional status, and
 * both levels hold their source JSON in _rawJson_.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import com.bytedance.bdp.appbase.netapi.base.RespParamError
import org.json.JSONObject

class CleanShareModel {
    @JvmField
    val errno: Long
    @JvmField
    val errtips: String
    @JvmField
    var message: String? = null
    @JvmField
    val data: DataModel
    @JvmField
    val _rawJson_: JSONObject

    class DataModel {
        @JvmField
        var status: String? = null
        @JvmField
        val _rawJson_: JSONObject

        constructor(
            _rawJson_: JSONObject
        ) {
            this._rawJson_ = _rawJson_
        }


        companion object {
            @JvmStatic
            fun parseModel(json: JSONObject): DataModel {
                var model = DataModel(
                    json,
                )
                // status stays null when the key is absent.
                model.status = json.optString("status", null)
                return model
            }
        }
    }


    constructor(
        errno: Long,
        errtips: String,
        data: DataModel,
        _rawJson_: JSONObject
    ) {
        this.errno = errno
        this.errtips = errtips
        this.data = data
        this._rawJson_ = _rawJson_
    }


    companion object {
        @JvmStatic
        fun parseModel(json: JSONObject): CleanShareModel {
            var errno = json.getLong("err_no")
            var errtips = json.getString("err_tips")
            // An empty string passes getString, so emptiness is rejected here.
            if (errtips.isEmpty()) {
                throw RespParamError("server data:err_tips is empty!")
            }
            var data = DataModel.parseModel(json.getJSONObject("data"))
            var model = CleanShareModel(
                errno,
                errtips,
                data,
                json,
            )
            model.message = json.optString("message", null)
            return model
        }
    }
}
