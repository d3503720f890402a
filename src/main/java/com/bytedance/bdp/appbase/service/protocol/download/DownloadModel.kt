package com.bytedance.bdp.appbase.service.protocol.download

import org.json.JSONObject

/**
 * One app download that the host's downloader is asked for: the task's guid, the app's name and
 * package, the url and the caller's extra fields.
 */
class DownloadModel(
    val guid: String?,
    val appName: String?,
    val packageName: String?,
    val downloadUrl: String?,
    val extra: JSONObject?
) {
    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject): DownloadModel = DownloadModel(
            json.optString("guid", null),
            json.optString("app_name", null),
            json.optString("pkg_name", null),
            json.optString("download_url", null),
            json.optJSONObject("extra")
        )
    }
}
