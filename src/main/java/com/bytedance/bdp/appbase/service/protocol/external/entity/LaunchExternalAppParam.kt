package com.bytedance.bdp.appbase.service.protocol.external.entity

/**
 * Desc: 唤端入参
 */
data class LaunchExternalAppParam(
        @JvmField val packageName: String,
        @JvmField val appName: String = "",
        @JvmField val launchScheme: String,
        @JvmField val downloadIfNotInstall: Boolean = false, // 未安装时是否下载
        @JvmField val downloadUrl: String? = null, // 下载地址
        @JvmField val showDialog: Boolean = false // 拉起是否需要弹窗
)
