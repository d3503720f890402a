package com.bytedance.bdp.appbase.service.protocol.shortcut.entity

import android.net.Uri

/**
 * A request about the micro-apk of a mini-app: its app id and who asks; the package, version and
 * download link found for it. No caller here knows a package, so none counts as installed.
 */
class ApkRequest(val appId: String, val requestCaller: Int) {
    var packageName: String? = null
    var versionName: String? = null
    var versionCode: Int = 0
    var downloadUrl: String? = null

    /** Takes what an earlier request for the same app found. */
    fun copy(other: ApkRequest) {
        packageName = other.packageName
        versionName = other.versionName
        versionCode = other.versionCode
        downloadUrl = other.downloadUrl
    }

    /** The address that answers the app's latest version; empty without a base address. */
    fun toGetVersionUrlString(baseUrl: String?): String {
        if (baseUrl.isNullOrEmpty()) {
            return ""
        }
        return Uri.parse(baseUrl).buildUpon().appendQueryParameter("app_id", appId).build().toString()
    }

    /** The address that answers the download link of the version found; empty without a base. */
    fun toGetLinkUrlString(baseUrl: String?): String {
        if (baseUrl.isNullOrEmpty()) {
            return ""
        }
        return Uri.parse(baseUrl).buildUpon().appendQueryParameter("app_id", appId)
            .appendQueryParameter("version", versionName ?: "").build().toString()
    }
}
