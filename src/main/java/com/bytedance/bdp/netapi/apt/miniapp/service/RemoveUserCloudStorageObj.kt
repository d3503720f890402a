/*
 * Carries keyList as one string and writes it unchanged under the key keyList, as a string and not
 * as a JSON array. paramErrMsg flags it only when it is empty.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONException
import org.json.JSONObject

public class RemoveUserCloudStorageObj {
    @JvmField
    public val keyList: String

    public constructor(keyList: String) {
        this.keyList = keyList
    }

    /**
     * A fresh JSONObject is built on each call.
     */
    @Throws(JSONException::class)
    public fun toJSON(): JSONObject {
        val json: JSONObject = JSONObject()
        json.put("keyList", keyList)

        return json
    }

    public fun paramErrMsg(): String? {
        if (keyList.isEmpty()) {
            return "keyList is empty!"
        }

        return null
    }
}
