/*
 * Builds the request body for the accomplish-not-received-reward call. toJSON writes the
 * constructor fields under snake_case keys, and paramErrMsg checks the string fields before the
 * body is sent.
 */
package com.bytedance.bdp.netapi.apt.miniGame.service

import org.json.JSONObject

class AccomplishNotRecvRewardObj(@JvmField val appid:String, @JvmField val sessionid:String, @JvmField val aid:Long, @JvmField val groupcode:String, @JvmField val taskcode:String, @JvmField val transid:String) {
    @JvmField var openid:String? = null
    fun toJSON(): JSONObject {
        return JSONObject().apply {
            put("app_id", appid)
            put("session_id", sessionid)
            // A null openid leaves out the open_id key entirely rather than writing a JSON null.
            openid?.let{put("open_id", it)}
            put("aid", aid)
            put("group_code", groupcode)
            put("task_code", taskcode)
            put("trans_id", transid)
        }
    }

    /**
     * Returns the first failing check in declaration order, so empty sessionid and transid give
     * "sessionid is empty!". aid is not checked, and only zero-length strings fail.
     */
    fun paramErrMsg(): String? {
        if(appid.isEmpty()) return "appid is empty!"
        if(sessionid.isEmpty()) return "sessionid is empty!"
        if(groupcode.isEmpty()) return "groupcode is empty!"
        if(taskcode.isEmpty()) return "taskcode is empty!"
        if(transid.isEmpty()) return "transid is empty!"
        return null
    }
}
