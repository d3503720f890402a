/*
 * Parses a response whose required "data" object must contain a numeric "followed" value; the
 * outer parseModel delegates to DataModel.parseModel and both keep their source JSON. A missing
 * data object or followed key makes the getters throw, so no partial model is returned.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONObject

class MediaFollowModel internal constructor(@JvmField val data: DataModel, @JvmField val _rawJson_: JSONObject) {

    companion object {
        @JvmStatic
        @Throws(Exception::class)
        fun parseModel(json: JSONObject): MediaFollowModel {
            return MediaFollowModel(DataModel.parseModel(json.getJSONObject("data")), json)
        }
    }

    class DataModel internal constructor(
        @JvmField
    val followed: Long,
    @JvmField
    val _rawJson_: JSONObject) {

        companion object {
            @JvmStatic
            @Throws(Exception::class)
            fun parseModel(json: JSONObject): DataModel {
                return DataModel(json.getLong("followed"),json)
            }
        }
    }
}
