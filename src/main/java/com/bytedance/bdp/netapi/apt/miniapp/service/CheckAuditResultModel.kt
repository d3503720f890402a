/*
 * Parses a JSON response into an err_no code, optional err_tips and an optional data block whose
 * results object is kept as raw JSON. parseModel builds the outer model from err_no first and then
 * fills the nullable fields. Each level also keeps the JSONObject it was read from in _rawJson_.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONObject

class CheckAuditResultModel {
    @JvmField
    val errno: Long
    @JvmField
    var errtips: String? = null
    @JvmField
    var data: DataModel? = null
    @JvmField
    val _rawJson_: JSONObject

    class DataModel {
        @JvmField
        val results: JSONObject
        @JvmField
        val _rawJson_: JSONObject

        constructor(
            results: JSONObject,
            _rawJson_: JSONObject
        ) {
            this.results = results
            this._rawJson_ = _rawJson_
        }


        companion object {
            @JvmStatic
            fun parseModel(json: JSONObject): DataModel {
                var results = json.getJSONObject("results")
                var model = DataModel(
                    results,
                    json,
                )
                return model
            }
        }
    }


    constructor(
        errno: Long,
        _rawJson_: JSONObject
    ) {
        this.errno = errno
        this._rawJson_ = _rawJson_
    }


    companion object {
        @JvmStatic
        fun parseModel(json: JSONObject): CheckAuditResultModel {
            var errno = json.getLong("err_no")
            var model = CheckAuditResultModel(
                errno,
                json,
            )
            // optString with a null fallback leaves errtips null when err_tips is absent.
            model.errtips = json.optString("err_tips", null)
            var data: DataModel? = null
            // A missing data key leaves data null, but a data value that is not an object makes
            // getJSONObject throw.
            if(json.has("data")) {
                data = DataModel.parseModel(json.getJSONObject("data"))
            }
            model.data = data
            return model
        }
    }
}
