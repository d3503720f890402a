package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONObject

/** The body of a defaultShareInfo request: the share's fields as the caller gives them. */
class DefaultShareInfoObj(@JvmField val body: JSONObject) {
    fun toJSON(): JSONObject = JSONObject(body.toString())

    fun paramErrMsg(): String? = null
}
