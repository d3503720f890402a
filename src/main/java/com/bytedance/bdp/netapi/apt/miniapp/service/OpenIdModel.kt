/*
 * Turns a server JSON reply into an object holding an error number, optional error tips, a
 * top-level openid and a nested data object with its own openid. Callers use the companion
 * parseModel. It reads required keys with getLong, getString and getJSONObject, so a missing or
 * mistyped key throws JSONException, and it rejects an empty openid with RespParamError. The
 * nested DataModel is parsed before the top-level openid, so an empty data.openid fails first.
 * Each object keeps the JSON it was built from in _rawJson_.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import com.bytedance.bdp.appbase.netapi.base.RespParamError
import org.json.JSONObject

public class OpenIdModel {
    @JvmField
    public val errno: Long
    @JvmField
    public var errtips: String? = null
    @JvmField
    public val data: OpenIdModel.DataModel
    @JvmField
    public val openid: String
    @JvmField
    public val _rawJson_: JSONObject

    constructor(errno: Long, data: OpenIdModel.DataModel, openid: String, _rawJson_: JSONObject) {
        this.errno = errno
        this.data = data
        this.openid = openid
        this._rawJson_ = _rawJson_
    }
    public class DataModel {
        @JvmField
        public val openid: String
        @JvmField
        public val _rawJson_: JSONObject

        constructor(openid: String, _rawJson_: JSONObject) {
            this.openid = openid
            this._rawJson_ = _rawJson_
        }

        public companion object {
            @JvmStatic
            @Throws(Exception::class, Throwable::class)
            fun parseModel(json: JSONObject): OpenIdModel.DataModel {
                val openid: String = json.getString("openid")
                // A key that is present but empty, such as {"openid":""}, is rejected here, while
                // a missing key has already thrown in getString.
                if (openid.isEmpty()) {
                    throw RespParamError("server data:openid is empty!")
                }
                return DataModel(openid, json)
            }
        }
    }
    
    public companion object {
        @JvmStatic
        @Throws(Exception::class, Throwable::class)
        fun parseModel(json: JSONObject): OpenIdModel {
            val errno: Long = json.getLong("err_no")
            // data is required: a reply without it, or with a non-object value, throws before the
            // top-level openid is read.
            val data: OpenIdModel.DataModel = OpenIdModel.DataModel.Companion.parseModel(json.getJSONObject("data"))
            val openid: String = json.getString("openid")
            if (openid.isEmpty()) {
                throw RespParamError("server data:openid is empty!")
            }
            // err_tips is optional, so it is set after construction and stays null when the key is
            // absent.
            return OpenIdModel(errno, data, openid, json).apply { errtips = json.optString("err_tips", null) }
        }
    }
}
