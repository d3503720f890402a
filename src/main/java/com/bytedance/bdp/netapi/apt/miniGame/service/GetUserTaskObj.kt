/*
 * Builds the request body for the user-task query. app_id, session_id, aid and tasks_type go into
 * every payload, while toJSON writes openid and the three string-list filters only when they are
 * set. paramErrMsg reports the first empty id string, checking appid before sessionid, and returns
 * null when both are non-empty.
 */
package com.bytedance.bdp.netapi.apt.miniGame.service

import org.json.JSONArray
import org.json.JSONObject

public class GetUserTaskObj {
  public val appid: String

  public val sessionid: String

  public var openid: String? = null

  public val aid: Long

  public val taskstype: Long

  public var status: List<String>? = null

  public var taskcodes: List<String>? = null

  public var groupcodes: List<String>? = null

  public constructor(
    appid: String,
    sessionid: String,
    aid: Long,
    taskstype: Long,
  ) {
    this.appid = appid
    this.sessionid = sessionid
    this.aid = aid
    this.taskstype = taskstype
  }

  public fun toJSON(): JSONObject {
    val json = JSONObject()
    json.put("app_id", appid)
    json.put("session_id", sessionid)
    openid?.let{json.put("open_id", it)}
    json.put("aid", aid)
    json.put("tasks_type", taskstype)
    // A null list leaves its key out entirely, while an empty list is sent as an empty JSON array;
    // elements keep their list order.
    status?.let{val valArray = JSONArray()
        it.forEach { obj ->  valArray.put(obj) }
        json.put("status", valArray)}
    taskcodes?.let{val valArray = JSONArray()
        it.forEach { obj ->  valArray.put(obj) }
        json.put("task_codes", valArray)}
    groupcodes?.let{val valArray = JSONArray()
        it.forEach { obj ->  valArray.put(obj) }
        json.put("group_codes", valArray)}
    return json
  }

  public fun paramErrMsg(): String? {
    if(appid.isEmpty()){
      return "appid is empty!"
    }
    if(sessionid.isEmpty()){
      return "sessionid is empty!"
    }
    return null
  }
}
