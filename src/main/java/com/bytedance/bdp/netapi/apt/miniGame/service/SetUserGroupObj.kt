/*
 * Builds a request body: toJSON writes group_id only when groupid is set and gives an empty object
 * otherwise, and paramErrMsg accepts everything.
 */
package com.bytedance.bdp.netapi.apt.miniGame.service

import org.json.JSONObject

public class SetUserGroupObj {
  public var groupid: String? = null

  public constructor() {
  }

  public fun toJSON(): JSONObject {
    val json = JSONObject()
    groupid?.let{json.put("group_id", it)}
    return json
  }

  public fun paramErrMsg(): String? {
    return null
  }
}
