/*
 * Parses a response whose "data" object must hold a non-empty "uid". The outer and inner JSON
 * objects are each kept in _rawJson_.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import com.bytedance.bdp.appbase.netapi.base.RespParamError
import kotlin.jvm.JvmStatic
import org.json.JSONObject

class UserIdRequesterModel(val data: DataModel,
                           val _rawJson_: JSONObject) {

    companion object {
        @JvmStatic
        fun parseModel(realJSON: JSONObject): UserIdRequesterModel {
            val data = DataModel.parseModel(realJSON.getJSONObject("data"))
            return UserIdRequesterModel(data, realJSON)
        }
    }

    class DataModel(val uid: String,
                    val _rawJson_: JSONObject) {

        companion object {
            @JvmStatic
            fun parseModel(realJSON: JSONObject): DataModel {
                // getString throws JSONException when "uid" is absent, while an empty value throws
                // RespParamError. Both cases abort parsing and return no model.
                val uid = realJSON.getString("uid")
                if (uid.isEmpty()) {
                    throw RespParamError("server data:uid is empty!")
                }

                return DataModel(
                        uid = uid,
                        _rawJson_ = realJSON
                )
            }
        }
    }
}
