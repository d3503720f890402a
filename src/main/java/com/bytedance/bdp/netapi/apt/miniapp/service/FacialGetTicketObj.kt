/*
 * Builds the facial-ticket request body, writing identifyname and identifyid under identify_name
 * and identify_id. paramErrMsg checks the name before the id, so when both are empty it reports
 * only "identifyname is empty!"; a null result means both are set.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONObject

class FacialGetTicketObj {
    @JvmField
    val identifyname: String
    @JvmField
    val identifyid: String

    constructor(
        identifyname: String,
        identifyid: String
    ) {
        this.identifyname = identifyname
        this.identifyid = identifyid
    }

    fun toJSON(): JSONObject {
        var jsonBody = JSONObject()
        jsonBody.put("identify_name",identifyname)
        jsonBody.put("identify_id",identifyid)
        return jsonBody
    }

    fun paramErrMsg(): String? {
        if (identifyname.isEmpty()) {
            return "identifyname is empty!"
        }
        if (identifyid.isEmpty()) {
            return "identifyid is empty!"
        }
        return null
    }
}
