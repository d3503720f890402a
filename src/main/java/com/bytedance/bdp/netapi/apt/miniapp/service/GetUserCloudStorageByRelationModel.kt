/*
 * Parses a response into a required err_no number, a required non-empty "data" string and an
 * optional "err_tips" string kept in errtips.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import com.bytedance.bdp.appbase.netapi.base.RespParamError
import org.json.JSONObject

class GetUserCloudStorageByRelationModel internal constructor(
    @JvmField
val errno: Long,
@JvmField
val data: String,
@JvmField
val _rawJson_: JSONObject) {

    companion object {
        @JvmStatic
        @Throws(Exception::class)
        fun parseModel(json: JSONObject): GetUserCloudStorageByRelationModel {
            val errno = json.getLong("err_no")
            val dataPm = json.getString("data")
            // The empty check runs after err_no has been read, so a missing err_no throws before
            // data is validated.
            if (dataPm.isEmpty()) {
                throw RespParamError("server data:data is empty!")
            }
            return GetUserCloudStorageByRelationModel(errno,dataPm,json).apply{
                errtips = json.optString("err_tips",null)
            }
        }
    }
    @JvmField
var errtips: String? = null
}
