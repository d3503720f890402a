/*
 * Builds the create-audit-task request body, writing aid, appid and auditurl under the aid, app_id
 * and audit_url keys. paramErrMsg checks the values in the same order and names only the first
 * empty one, so an empty appid with a set aid gives "appid is empty!".
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONObject

class CreateAuditTaskObj {
    @JvmField
    val aid: String
    @JvmField
    val appid: String
    @JvmField
    val auditurl: String

    constructor(
        aid: String,
        appid: String,
        auditurl: String
    ) {
        this.aid = aid
        this.appid = appid
        this.auditurl = auditurl
    }

    fun toJSON(): JSONObject {
        var jsonBody = JSONObject()
        jsonBody.put("aid",aid)
        jsonBody.put("app_id",appid)
        jsonBody.put("audit_url",auditurl)
        return jsonBody
    }

    fun paramErrMsg(): String? {
        if (aid.isEmpty()) {
            return "aid is empty!"
        }
        if (appid.isEmpty()) {
            return "appid is empty!"
        }
        if (auditurl.isEmpty()) {
            return "auditurl is empty!"
        }
        return null
    }
}
