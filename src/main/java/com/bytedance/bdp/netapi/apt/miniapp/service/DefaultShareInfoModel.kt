/*
 * Parses a default-share-info response with a required err_no, a non-empty err_tips, a required
 * data object and an optional message. The data block carries optional title, description and
 * image_url strings, each null when its key is absent. parseModel validates the required fields
 * before it constructs the model, so a missing key throws from the org.json getters and an empty
 * err_tips throws RespParamError. Each level stores its source JSONObject in _rawJson_.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import com.bytedance.bdp.appbase.netapi.base.RespParamError
import org.json.JSONObject

class DefaultShareInfoModel {
    @JvmField
    val errno: Long
    @JvmField
    val errtips: String
    @JvmField
    var message: String? = null
    @JvmField
    val data: DataModel
    @JvmField
    val _rawJson_: JSONObject

    class DataModel {
        @JvmField
        var title: String? = null
        @JvmField
        var description: String? = null
        @JvmField
        var imageurl: String? = null
        @JvmField
        val _rawJson_: JSONObject

        constructor(
            _rawJson_: JSONObject
        ) {
            this._rawJson_ = _rawJson_
        }


        companion object {
            @JvmStatic
            fun parseModel(json: JSONObject): DataModel {
                var model = DataModel(
                    json,
                )
                model.title = json.optString("title", null)
                model.description = json.optString("description", null)
                model.imageurl = json.optString("image_url", null)
                return model
            }
        }
    }


    constructor(
        errno: Long,
        errtips: String,
        data: DataModel,
        _rawJson_: JSONObject
    ) {
        this.errno = errno
        this.errtips = errtips
        this.data = data
        this._rawJson_ = _rawJson_
    }


    companion object {
        @JvmStatic
        fun parseModel(json: JSONObject): DefaultShareInfoModel {
            var errno = json.getLong("err_no")
            var errtips = json.getString("err_tips")
            // getString returns an empty err_tips without error, so this check is what rejects it.
            if (errtips.isEmpty()) {
                throw RespParamError("server data:err_tips is empty!")
            }
            var data = DataModel.parseModel(json.getJSONObject("data"))
            var model = DefaultShareInfoModel(
                errno,
                errtips,
                data,
                json,
            )
            // message is read after construction because the constructor takes only the required
            // fields.
            model.message = json.optString("message", null)
            return model
        }
    }
}
