package com.bytedance.bdp.appbase.service.protocol.external.entity

import org.json.JSONObject

/**
 * Desc: Android 获取应用信息接口返回参数
 */
data class ExternalAppInfo(
    // 是否已安装
    @JvmField val isInstalled: Boolean = false,
    @JvmField val metaData: JSONObject? = null
)
