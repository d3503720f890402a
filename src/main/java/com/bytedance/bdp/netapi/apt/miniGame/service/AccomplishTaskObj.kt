/*
 * Builds the request body for the accomplish-task call. Only appid and sessionid are validated,
 * and openid, transid and rulecodes are written only when non-null.
 */
package com.bytedance.bdp.netapi.apt.miniGame.service

import org.json.JSONArray
import org.json.JSONObject

class AccomplishTaskObj(@JvmField val appid:String, @JvmField val sessionid:String, @JvmField val aid:Long) {
    @JvmField var openid:String? = null
    @JvmField var transid:String? = null
    @JvmField var rulecodes:List<String>? = null
    fun toJSON(): JSONObject {
        return JSONObject().apply {
            put("app_id", appid)
            put("session_id", sessionid)
            openid?.let{put("open_id", it)}
            put("aid", aid)
            transid?.let{put("trans_id", it)}
            // rulecodes is copied element by element into a new JSONArray. An empty list still
            // writes an empty rule_codes array, whereas null leaves the key out.
            rulecodes?.let{array->put("rule_codes", JSONArray().also{array.forEach{item ->it.put(item)}})}
        }
    }

    fun paramErrMsg(): String? {
        if(appid.isEmpty()) return "appid is empty!"
        if(sessionid.isEmpty()) return "sessionid is empty!"
        return null
    }
}
