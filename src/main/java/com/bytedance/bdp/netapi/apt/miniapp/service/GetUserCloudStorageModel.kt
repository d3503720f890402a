/*
 * Parses a response into a required err_no number, a required non-empty "data" string and an
 * optional "err_tips" string; err_no is read first, so its absence throws before data is checked.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import com.bytedance.bdp.appbase.netapi.base.RespParamError
import org.json.JSONObject

class GetUserCloudStorageModel internal constructor(
    @JvmField
val errno: Long,
@JvmField
val data: String,
@JvmField
val _rawJson_: JSONObject) {

    companion object {
        @JvmStatic
        @Throws(Exception::class)
        fun parseModel(json: JSONObject): GetUserCloudStorageModel {
            val errno = json.getLong("err_no")
            val dataPm = json.getString("data")
            if (dataPm.isEmpty()) {
                throw RespParamError("server data:data is empty!")
            }
            return GetUserCloudStorageModel(errno,dataPm,json).apply{
                // A missing "err_tips" key leaves errtips null.
                errtips = json.optString("err_tips",null)
            }
        }
    }
    @JvmField
var errtips: String? = null
}
