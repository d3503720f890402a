package com.bytedance.bdp.appbase.service.protocol.external.entity

/**
 * Desc: 唤端配置
 */
data class LaunchAppConfig (@JvmField val appName: String, // 应用名称
                            @JvmField val appPackage: String, // 应用包名
                            @JvmField val appDownloadUrl: String?, // 应用下载地址
)
