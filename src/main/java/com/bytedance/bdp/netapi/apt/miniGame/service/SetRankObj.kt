/*
 * Wraps a caller-supplied JSONObject under a single data key; paramErrMsg accepts every value, so
 * nothing is validated here.
 */
package com.bytedance.bdp.netapi.apt.miniGame.service

import org.json.JSONObject

public class SetRankObj {
  public val data: JSONObject

  public constructor(data: JSONObject) {
    this.data = data
  }

  public fun toJSON(): JSONObject {
    val json = JSONObject()
    json.put("data", data)
    return json
  }

  public fun paramErrMsg(): String? {
    return null
  }
}
