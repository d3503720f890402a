/*
 * Parses an online validation reply into required err_no, result and level numbers, a required
 * non-empty trace_result string, and optional err_tips, text and reason. Required keys are read
 * first and in that order, so the first missing one throws JSONException before the empty-value
 * check can throw RespParamError. The optional strings are attached afterwards and stay null when
 * absent.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import com.bytedance.bdp.appbase.netapi.base.RespParamError
import org.json.JSONObject

public class RemoteValidateOnlineModel {
    @JvmField
    public val errno: Long
    @JvmField
    public var errtips: String? = null
    @JvmField
    public val result: Long
    @JvmField
    public val level: Long
    @JvmField
    public val traceresult: String
    @JvmField
    public var text: String? = null
    @JvmField
    public var reason: String? = null
    @JvmField
    public val _rawJson_: JSONObject

    constructor(errno: Long, result: Long, level: Long, traceresult: String, _rawJson_: JSONObject) {
        this.errno = errno
        this.result = result
        this.level = level
        this.traceresult = traceresult
        this._rawJson_ = _rawJson_
    }
    
    public companion object {
        @JvmStatic
        @Throws(Exception::class, Throwable::class)
        fun parseModel(json: JSONObject): RemoteValidateOnlineModel {
            val errno: Long = json.getLong("err_no")
            val result: Long = json.getLong("result")
            val level: Long = json.getLong("level")
            val traceresult: String = json.getString("trace_result")
            // A present but empty value such as {"trace_result":""} fails here, while a missing
            // key has already failed in getString.
            if (traceresult.isEmpty()) {
                throw RespParamError("server data:trace_result is empty!")
            }
            return RemoteValidateOnlineModel(errno, result, level, traceresult, json).apply {
                errtips = json.optString("err_tips", null)
                text = json.optString("text", null)
                reason = json.optString("reason", null)
            }
        }
    }
}
