/*
 * Carries the KVDataList string as a single-field JSON post body and rejects it when it is empty.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONException
import org.json.JSONObject

class SetUserCloudStorageObj(@JvmField val kVDataList: String) {
    @Throws(JSONException::class)
    fun toJSON(): JSONObject {
        val _dataJson_ = JSONObject()
        _dataJson_.put("KVDataList", kVDataList)
        return _dataJson_
    }

    /**
     * Only emptiness is checked, and the string's content is sent as it is.
     */
    fun paramErrMsg(): String? {
        if (kVDataList.isEmpty()) {
            return "kVDataList is empty!"
        }
        return null
    }
}
