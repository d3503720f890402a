/*
 * Parses a share response in two levels. The outer parse requires err_no, a non-empty err_tips and
 * a data object, and hands that object to DataModel, whose string fields are all optional. The
 * optional message is set only after construction. Each level keeps the JSON it was built from, so
 * callers can still read keys that are not parsed.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import com.bytedance.bdp.appbase.netapi.base.RespParamError
import org.json.JSONObject

class ShareMessageModel(@JvmField val errno: Long, @JvmField val errtips: String, @JvmField val data: DataModel, @JvmField val _rawJson_: JSONObject) {
    /**
     * Built from the data object alone. Each field is filled by optString with a null fallback, so
     * an absent key leaves the field null rather than an empty string.
     */
    class DataModel(@JvmField val _rawJson_: JSONObject) {
        @JvmField
        var token: String? = null
        @JvmField
        var ugurl: String? = null
        @JvmField
        var title: String? = null
        @JvmField
        var description: String? = null
        @JvmField
        var imageurl: String? = null
        @JvmField
        var miniimageurl: String? = null
        @JvmField
        var shareextra: String? = null

        companion object {
            @Throws(Exception::class)
            @JvmStatic
            fun parseModel(json: JSONObject): DataModel {
                return DataModel(json).also { model ->
                    model.token = json.optString("token", null)
                    model.ugurl = json.optString("ug_url", null)
                    model.title = json.optString("title", null)
                    model.description = json.optString("description", null)
                    model.imageurl = json.optString("image_url", null)
                    model.miniimageurl = json.optString("mini_image_url", null)
                    model.shareextra = json.optString("share_extra", null)
                }
            }
        }
    }

    /**
     * This is filled after the constructor runs and is null when message is absent.
     */
    @JvmField
    var message: String? = null

    companion object {
        @Throws(Exception::class, Throwable::class)
        @JvmStatic
        fun parseModel(json: JSONObject): ShareMessageModel {
            // err_no and err_tips are read before data, so a missing or non-numeric err_no throws
            // before the data object is looked at.
            val errno = json.getLong("err_no")
            val errtips = json.getString("err_tips")
            // Unlike message, err_tips must be present and non-empty, or the parse fails with
            // RespParamError.
            if (errtips.isEmpty()) {
                throw RespParamError("server data:err_tips is empty!")
            }
            // getJSONObject throws if data is missing or is not an object, so the whole parse
            // fails and no partial model is returned.
            val data = DataModel.parseModel(json.getJSONObject("data"))
            return ShareMessageModel(errno, errtips, data, json).also { model ->
                model.message = json.optString("message", null)
            }
        }
    }
}
