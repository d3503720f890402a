/*
 * Parses a server response into an immutable model. It requires a numeric code and non-empty msg
 * and data strings, and keeps the source JSON next to the extracted values.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import com.bytedance.bdp.appbase.netapi.base.RespParamError
import org.json.JSONObject

class RobotAuditModel(@JvmField val code: Long, @JvmField val msg: String, @JvmField val data: String, @JvmField val _rawJson_: JSONObject) {
    companion object {
        @Throws(Exception::class, Throwable::class)
        @JvmStatic
        fun parseModel(json: JSONObject): RobotAuditModel {
            val code = json.getLong("code")
            val msg = json.getString("msg")
            // An empty msg is rejected with RespParamError, and a missing key already throws from
            // getString, so a built model never holds an empty msg.
            if (msg.isEmpty()) {
                throw RespParamError("server data:msg is empty!")
            }
            val data = json.getString("data")
            if (data.isEmpty()) {
                throw RespParamError("server data:data is empty!")
            }
            return RobotAuditModel(code, msg, data, json)
        }
    }
}
