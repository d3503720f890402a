package com.tt.miniapp.video.url

import android.net.Uri

/**
 * The play-info request of a video id: the mini-app's data source url with the engine's
 * parameters added as its query.
 */
object VideoUrlHelper {
    @JvmStatic
    fun buildApiUrl(url: String, params: Map<String, String>?): String {
        val builder = Uri.parse(url).buildUpon()
        params?.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }
}
