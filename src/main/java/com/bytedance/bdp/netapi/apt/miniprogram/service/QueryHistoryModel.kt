/*
 * Parses QueryHistory's JSON reply into nested models, each keeping its source object in
 * _rawJson_. The outer parseModel requires err_no and data and throws when either is unusable.
 * Below that, apps and every app field are optional. Each level parses the next: the outer model
 * calls DataModel's parseModel, which maps each element of apps through AppsModel's.
 */
package com.bytedance.bdp.netapi.apt.miniprogram.service

import org.json.JSONObject

/**
 * QueryHistory's answer: the user's recent apps ("data"."apps"), newest first as the server sends
 * them; a field that an app leaves out stays null.
 */
class QueryHistoryModel internal constructor(
    @JvmField val errno: Long,
    @JvmField val data: DataModel,
    @JvmField val _rawJson_: JSONObject
) {

    companion object {
        @JvmStatic
        @Throws(Exception::class)
        fun parseModel(json: JSONObject): QueryHistoryModel {
            // getLong and getJSONObject throw when err_no or data is absent or not convertible, so
            // the whole parse fails there rather than producing a partial model.
            return QueryHistoryModel(json.getLong("err_no"), DataModel.parseModel(json.getJSONObject("data")), json)
        }
    }

    /**
     * Holds the reply's data object; apps is filled in after construction by parseModel.
     */
    class DataModel internal constructor(@JvmField val _rawJson_: JSONObject) {

        companion object {
            @JvmStatic
            @Throws(Exception::class)
            fun parseModel(json: JSONObject): DataModel {
                return DataModel(json).apply {
                    // A missing apps key leaves apps null, not empty. An element that is not an
                    // object makes getJSONObject throw and fails the whole parse.
                    apps = json.optJSONArray("apps")?.let { array ->
                        (0 until array.length()).map { AppsModel.parseModel(array.getJSONObject(it)) }
                    }
                }
            }
        }

        @JvmField
        var apps: List<AppsModel>? = null

        /**
         * One history entry; a field stays null unless its key is present.
         */
        class AppsModel internal constructor(@JvmField val _rawJson_: JSONObject) {

            companion object {
                @JvmStatic
                @Throws(Exception::class)
                fun parseModel(json: JSONObject): AppsModel {
                    return AppsModel(json).apply {
                        // optString with a null fallback leaves absent keys null instead of "".
                        // Note that min_jssdk is read into minjssdk.
                        ttid = json.optString("ttid", null)
                        appid = json.optString("appid", null)
                        name = json.optString("name", null)
                        icon = json.optString("icon", null)
                        schema = json.optString("schema", null)
                        summary = json.optString("summary", null)
                        minjssdk = json.optString("min_jssdk", null)
                        // Numeric fields are read only when the key exists; a present key whose
                        // value cannot be read as a number makes getInt throw and fails the parse.
                        type = json.run { if (has("type")) getInt("type") else null }
                        orientation = json.run { if (has("orientation")) getInt("orientation") else null }
                        state = json.run { if (has("state")) getInt("state") else null }
                        // timestamp alone uses getLong, so values beyond Int range are kept.
                        timestamp = json.run { if (has("timestamp")) getLong("timestamp") else null }
                    }
                }
            }

            @JvmField
            var ttid: String? = null
            @JvmField
            var appid: String? = null
            @JvmField
            var name: String? = null
            @JvmField
            var icon: String? = null
            @JvmField
            var schema: String? = null
            @JvmField
            var summary: String? = null
            @JvmField
            var minjssdk: String? = null
            @JvmField
            var type: Int? = null
            @JvmField
            var orientation: Int? = null
            @JvmField
            var state: Int? = null
            @JvmField
            var timestamp: Long? = null
        }
    }
}
