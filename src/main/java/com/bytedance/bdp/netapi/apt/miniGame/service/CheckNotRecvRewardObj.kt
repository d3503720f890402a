/*
 * Builds the check-not-received-reward request body. groupcode and taskcode are lists serialized
 * as JSON arrays, and each optional field is skipped when null.
 */
package com.bytedance.bdp.netapi.apt.miniGame.service

import org.json.JSONArray
import org.json.JSONObject

class CheckNotRecvRewardObj(@JvmField val appid:String, @JvmField val sessionid:String, @JvmField val aid:Long) {
    @JvmField var openid:String? = null
    @JvmField var groupcode:List<String>? = null
    @JvmField var taskcode:List<String>? = null
    @JvmField var taskstype:Long? = null
    fun toJSON(): JSONObject {
        return JSONObject().apply {
            put("app_id", appid)
            put("session_id", sessionid)
            openid?.let{put("open_id", it)}
            put("aid", aid)
            // A null list leaves out group_code, while an empty list sends an empty array. The
            // same holds for task_code on the next line.
            groupcode?.let{array->put("group_code", JSONArray().also{array.forEach{item ->it.put(item)}})}
            taskcode?.let{array->put("task_code", JSONArray().also{array.forEach{item ->it.put(item)}})}
            taskstype?.let{put("tasks_type", it)}
        }
    }

    /**
     * aid, both lists and taskstype are not validated; only a zero-length appid or sessionid
     * fails.
     */
    fun paramErrMsg(): String? {
        if(appid.isEmpty()) return "appid is empty!"
        if(sessionid.isEmpty()) return "sessionid is empty!"
        return null
    }
}
