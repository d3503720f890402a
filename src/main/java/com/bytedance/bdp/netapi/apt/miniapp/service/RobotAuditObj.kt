/*
 * Holds a request body made of an app id, a list of paths and an origin. It serializes this to
 * JSON for posting and reports the first empty required string.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RobotAuditObj(@JvmField val appId: String, @JvmField val paths: List<String>, @JvmField val origin: String) {
    @Throws(JSONException::class)
    fun toJSON(): JSONObject {
        val _dataJson_ = JSONObject()
        _dataJson_.put("appId", appId)
        // Paths are copied one by one into a new JSONArray in list order, so an empty list gives
        // an empty array.
        _dataJson_.put("paths", JSONArray().also { array ->
            paths.forEach {
                array.put(it)
            }
        })
        _dataJson_.put("origin", origin)
        return _dataJson_
    }

    /**
     * appId is checked before origin, so with both empty only the appId message comes back; paths
     * is never checked.
     */
    fun paramErrMsg(): String? {
        if (appId.isEmpty()) {
            return "appId is empty!"
        }
        if (origin.isEmpty()) {
            return "origin is empty!"
        }
        return null
    }
}
