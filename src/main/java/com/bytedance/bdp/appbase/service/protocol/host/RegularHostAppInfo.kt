package com.bytedance.bdp.appbase.service.protocol.host

/**
 * The host app's ids and versions.
 */
class RegularHostAppInfo @JvmOverloads constructor(
    val appId: String?,
    val appName: String?,
    val channel: String?,
    val versionCode: String?,
    val updateVersionCode: String?,
    val versionName: String?,
    /** The version that the host shows its users. */
    val officialAppVersion: String? = versionName
)
