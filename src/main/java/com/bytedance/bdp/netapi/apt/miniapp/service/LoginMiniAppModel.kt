/*
 * Parses a login response into a required err_no, an optional err_tips and a required "data"
 * object that DataModel.parseModel turns into a login flag plus optional session fields. Required
 * values are read with throwing getters, so a missing err_no, data or isLogin aborts parsing,
 * while absent optional strings fall back to null.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONObject

class LoginMiniAppModel internal constructor(
    @JvmField
val errno: Long,
@JvmField
val data: DataModel,
@JvmField
val _rawJson_: JSONObject) {

    companion object {
        @JvmStatic
        @Throws(Exception::class)
        fun parseModel(json: JSONObject): LoginMiniAppModel {
            return LoginMiniAppModel(json.getLong("err_no"),DataModel.parseModel(json.getJSONObject("data")),json).apply{
                errtips = json.optString("err_tips",null)
            }
        }
    }
    @JvmField
var errtips: String? = null
    class DataModel internal constructor(@JvmField val isLogin: Boolean, @JvmField val _rawJson_: JSONObject) {

        companion object {
            @JvmStatic
            @Throws(Exception::class)
            fun parseModel(json: JSONObject): DataModel {
                return DataModel(json.getBoolean("isLogin"),json).apply{
                    code = json.optString("code",null)
                    anonymousCode = json.optString("anonymousCode",null)
                    session = json.optString("session",null)
                    anonymousid = json.optString("anonymousid",null)
                    openid = json.optString("open_id",null)
                    // has() is checked first because getLong would throw on a missing key, so an
                    // absent "session_expires" leaves sessionexpires null rather than 0.
                    sessionexpires = json.run { if(has("session_expires")) getLong("session_expires") else null }
                }
            }
        }

        @JvmField
var code: String? = null
        @JvmField
var anonymousCode: String? = null
        @JvmField
var session: String? = null
        @JvmField
var anonymousid: String? = null
        @JvmField
var openid: String? = null
        @JvmField
var sessionexpires: Long? = null
    }
}
