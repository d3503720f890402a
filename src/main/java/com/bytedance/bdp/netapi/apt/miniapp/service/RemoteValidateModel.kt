/*
 * Parses a validation reply with required numeric err_no and result and optional err_tips and
 * toast strings, keeping the source JSON in _rawJson_. A missing err_no or result makes parseModel
 * throw JSONException, while the optional strings stay null when absent.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONObject

public class RemoteValidateModel {
    @JvmField
    public val errno: Long
    @JvmField
    public var errtips: String? = null
    @JvmField
    public val result: Long
    @JvmField
    public var toast: String? = null
    @JvmField
    public val _rawJson_: JSONObject

    constructor(errno: Long, result: Long, _rawJson_: JSONObject) {
        this.errno = errno
        this.result = result
        this._rawJson_ = _rawJson_
    }
    
    public companion object {
        @JvmStatic
        @Throws(Exception::class)
        fun parseModel(json: JSONObject): RemoteValidateModel {
            val errno: Long = json.getLong("err_no")
            val result: Long = json.getLong("result")
            return RemoteValidateModel(errno, result, json).apply {
                errtips = json.optString("err_tips", null)
                toast = json.optString("toast", null)
            }
        }
    }
}
