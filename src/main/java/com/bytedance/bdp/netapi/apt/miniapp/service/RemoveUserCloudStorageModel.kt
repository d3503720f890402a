/*
 * Parses a reply made of a required numeric err_no and optional err_tips, keeping the raw JSON. A
 * missing err_no makes parseModel throw JSONException.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONObject

public class RemoveUserCloudStorageModel {
    @JvmField
    public val errno: Long
    @JvmField
    public var errtips: String? = null
    @JvmField
    public val _rawJson_: JSONObject

    constructor(errno: Long, _rawJson_: JSONObject) {
        this.errno = errno
        this._rawJson_ = _rawJson_
    }
    
    public companion object {
        @JvmStatic
        @Throws(Exception::class)
        fun parseModel(json: JSONObject): RemoveUserCloudStorageModel {
            val errno: Long = json.getLong("err_no")
            return RemoveUserCloudStorageModel(errno, json).apply {
                // err_tips stays null when the key is absent.
                errtips = json.optString("err_tips", null)
            }
        }
    }
}
