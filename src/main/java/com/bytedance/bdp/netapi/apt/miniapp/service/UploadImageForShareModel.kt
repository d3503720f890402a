/*
 * Parses the response of an image upload for sharing. The outer model reads "err_no", "err_tips"
 * and an optional "message", and DataModel reads the required "uri" from "data". Missing required
 * keys throw JSONException, and empty strings throw RespParamError.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import com.bytedance.bdp.appbase.netapi.base.RespParamError
import kotlin.jvm.JvmStatic
import org.json.JSONObject

class UploadImageForShareModel(
        val errno: Long,

        val errtips: String,

        val data: DataModel,
        val _rawJson_:JSONObject
) {
    var message: String? = null

    companion object {
        @JvmStatic
        fun parseModel(realJSON: JSONObject):UploadImageForShareModel {
            val errno = realJSON.getLong("err_no")

            val errtips = realJSON.getString("err_tips")
            // An empty err_tips is rejected before "data" is parsed, so the error names err_tips
            // even when "data" is also bad.
            if (errtips.isEmpty()) {
                throw RespParamError("server data:err_tips is empty!")
            }

            val data = DataModel.parseModel(realJSON.getJSONObject("data"))
            val m = UploadImageForShareModel(
                    errno = errno,
                    errtips = errtips,

                    data = data,
                    _rawJson_ = realJSON)

            // message is set after construction and stays null when the key is absent.
            m.message = realJSON.optString("message",null)
            return m
        }
    }

    class DataModel(
            val uri: String,
            val _rawJson_:JSONObject) {

        companion object {
            @JvmStatic
            fun parseModel(realJSON: JSONObject):DataModel {
                val uri = realJSON.getString("uri")
                if (uri.isEmpty()) {
                    throw RespParamError("server data:uri is empty!")
                }

                val m = DataModel(
                        uri = uri,
                        _rawJson_ = realJSON)

                return m
            }
        }
    }
}
