/*
 * Builds the clean-share request body from host_id and share_token, adding session only when it
 * has been set after construction. paramErrMsg checks only the share token.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONObject

class CleanShareObj {
    @JvmField
    val hostid: Long
    @JvmField
    var session: String? = null
    @JvmField
    val sharetoken: String

    constructor(
        hostid: Long,
        sharetoken: String
    ) {
        this.hostid = hostid
        this.sharetoken = sharetoken
    }

    fun toJSON(): JSONObject {
        var jsonBody = JSONObject()
        jsonBody.put("host_id",hostid)
        // session is optional, so its key is written only once a value is assigned.
        if(session != null) jsonBody.put("session",session)
        jsonBody.put("share_token",sharetoken)
        return jsonBody
    }

    fun paramErrMsg(): String? {
        if (sharetoken.isEmpty()) {
            return "sharetoken is empty!"
        }
        return null
    }
}
