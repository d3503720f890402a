package com.bytedance.bdp.appbase.approute.contextservice.entity

import org.json.JSONObject

/** The jump that navigateToMiniProgram asks of the app router, as its handler parses it. */
class NavigateToMiniAppEntity(
    val appId: String,
    val startPage: String?,
    val query: String?,
    val extraData: JSONObject,
    val versionType: String?,
    val callFrom: String?,
    val location: String?
)
