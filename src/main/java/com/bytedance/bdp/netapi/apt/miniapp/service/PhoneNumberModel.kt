/*
 * Parses a phone-number reply whose data object, when present, carries encrypted_data and iv
 * strings plus an optional phone_number. The top-level parseModel wraps the whole JSON and
 * descends into data only if that key exists, so a reply without data yields a model whose data is
 * null rather than an error. Inside data, encrypted_data and iv are required and must be
 * non-empty, and they are checked in that order. A missing one throws JSONException and an empty
 * one throws RespParamError.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import com.bytedance.bdp.appbase.netapi.base.RespParamError
import org.json.JSONObject

public class PhoneNumberModel {
    @JvmField
    public var data: PhoneNumberModel.DataModel? = null
    @JvmField
    public val _rawJson_: JSONObject

    constructor(_rawJson_: JSONObject) {
        this._rawJson_ = _rawJson_
    }
    public class DataModel {
        @JvmField
        public val encrypteddata: String
        @JvmField
        public val iv: String
        @JvmField
        public val _rawJson_: JSONObject
        @JvmField
        public var phonenumber: String? = null

        constructor(encrypteddata: String, iv: String, _rawJson_: JSONObject) {
            this.encrypteddata = encrypteddata
            this.iv = iv
            this._rawJson_ = _rawJson_
        }

        public companion object {
            @JvmStatic
            @Throws(Exception::class, Throwable::class)
            fun parseModel(json: JSONObject): PhoneNumberModel.DataModel {
                val encrypteddata: String = json.getString("encrypted_data")
                if (encrypteddata.isEmpty()) {
                    throw RespParamError("server data:encrypted_data is empty!")
                }
                val iv: String = json.getString("iv")
                if (iv.isEmpty()) {
                    throw RespParamError("server data:iv is empty!")
                }
                // phone_number is optional, so it is set after construction and stays null when
                // absent.
                return DataModel(encrypteddata, iv, json).apply {
                    phonenumber = json.optString("phone_number", null)
                }
            }
        }
    }
    
    public companion object {
        @JvmStatic
        @Throws(Exception::class, Throwable::class)
        fun parseModel(json: JSONObject): PhoneNumberModel {
            return PhoneNumberModel(json).apply {
                // has() is also true when data is JSON null; getJSONObject then throws instead of
                // yielding a null data.
                data = if (json.has("data")) {
                    PhoneNumberModel.DataModel.Companion.parseModel(json.getJSONObject("data"))
                } else {
                    null
                }
            }
        }
    }
}
