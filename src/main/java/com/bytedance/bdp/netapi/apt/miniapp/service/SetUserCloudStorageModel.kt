/*
 * Parses a response in which err_no is required and err_tips is optional, keeping the source JSON.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONObject

class SetUserCloudStorageModel(@JvmField val errno: Long, @JvmField val _rawJson_: JSONObject) {
    /**
     * This is set after construction and stays null when err_tips is absent, because of the null
     * fallback passed to optString.
     */
    @JvmField
    var errtips: String? = null

    companion object {
        @Throws(Exception::class)
        @JvmStatic
        fun parseModel(json: JSONObject): SetUserCloudStorageModel {
            val errno = json.getLong("err_no")
            return SetUserCloudStorageModel(errno, json).also { model ->
                model.errtips = json.optString("err_tips", null)
            }
        }
    }
}
