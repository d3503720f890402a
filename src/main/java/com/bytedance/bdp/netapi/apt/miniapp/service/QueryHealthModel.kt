/*
 * Parses a health-query reply that needs only a numeric errcode; data and its isVerified flag are
 * both optional and stay null when their keys are absent. No empty-value check applies, so parsing
 * fails only through org.json, for example when errcode is missing or data is not an object.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONObject

public class QueryHealthModel {
    @JvmField
    public val errcode: Long
    @JvmField
    public var data: QueryHealthModel.DataModel? = null
    @JvmField
    public val _rawJson_: JSONObject

    constructor(errcode: Long, _rawJson_: JSONObject) {
        this.errcode = errcode
        this._rawJson_ = _rawJson_
    }
    public class DataModel {
        @JvmField
        public val _rawJson_: JSONObject
        @JvmField
        public var isVerified: Boolean? = null

        constructor(_rawJson_: JSONObject) {
            this._rawJson_ = _rawJson_
        }

        public companion object {
            @JvmStatic
            @Throws(Exception::class)
            fun parseModel(json: JSONObject): QueryHealthModel.DataModel {
                return DataModel(json).apply {
                    // Boolean? keeps three states: true, false, or null when the key is missing; a
                    // present value that is not a boolean makes getBoolean throw.
                    isVerified = if (json.has("isVerified")) {
                        json.getBoolean("isVerified")
                    } else {
                        null
                    }
                }
            }
        }
    }
    
    public companion object {
        @JvmStatic
        @Throws(Exception::class)
        fun parseModel(json: JSONObject): QueryHealthModel {
            val errcode: Long = json.getLong("errcode")
            return QueryHealthModel(errcode, json).apply {
                data = if (json.has("data")) {
                    QueryHealthModel.DataModel.Companion.parseModel(json.getJSONObject("data"))
                } else {
                    null
                }
            }
        }
    }
}
