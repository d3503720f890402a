/*
 * Parses a response whose required "data" string is read with getString, which throws when the key
 * is absent; an empty string is rejected with RespParamError before the model is built.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import com.bytedance.bdp.appbase.netapi.base.RespParamError
import org.json.JSONObject

class GenerateUrlModel internal constructor(
    @JvmField
val data: String,
@JvmField
val _rawJson_: JSONObject) {

    companion object {
        @JvmStatic
        @Throws(Exception::class)
        fun parseModel(json: JSONObject): GenerateUrlModel {
            val dataPm = json.getString("data")
            if (dataPm.isEmpty()) {
                throw RespParamError("server data:data is empty!")
            }
            return GenerateUrlModel(dataPm,json)
        }
    }
}
