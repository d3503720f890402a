package com.welsato.common.track

import android.net.Uri
import org.json.JSONObject

object UrlTrackParamInjector {
    enum class Source(val sourceText: String) {
        AD_SPLASH("ad_splash"),
        POPUP_WINDOW("popup_window"),
        PUSH("push")
    }

    /**
     * 给url拼接tracker_info, 保留之前已加到 uri 里的参数。
     */
    fun injectTrackParams(
        url: String,
        vararg pairs: Pair<String, Any?>
    ): String {
        val uri = Uri.parse(url)
        when (uri.scheme) {
            "hparents" -> {
                if (uri.host == "web") {
                    // Without a nested url parameter there is nothing to tag.
                    val webUrl = uri.getQueryParameter("url") ?: return url
                    val injectedWebUrl = appendTrackerInfo(webUrl, pairs.toMap())

                    // Each name keeps only one value, so repeated parameters collapse to one.
                    val allQuery = HashMap<String, String>()
                    val queryParamNames = uri.queryParameterNames
                    for (key in queryParamNames) {
                        val v = uri.getQueryParameter(key)
                        if (v != null) allQuery[key] = v
                    }

                    val builder = uri.buildUpon().clearQuery()
                    for ((k, v) in allQuery) {
                        // url参数替换为拼接后的网页地址
                        val value = if (k == "url") injectedWebUrl else v
                        // The builder encodes the tagged web url again as a query value.
                        builder.appendQueryParameter(k, value)
                    }
                    return builder.toString()
                } else {
                    return url
                }
            }

            "https", "http" -> return appendTrackerInfo(url, pairs.toMap())
            else -> return url
        }
    }

    private fun appendTrackerInfo(url: String, map: Map<String, Any?>): String {
        val uri = Uri.parse(url)
        val json = JSONObject()
        for ((k, v) in map) {
            // In org.json, putting a null value removes the key, so null-valued pairs are left
            // out; for duplicate keys in pairs, toMap keeps the last value.
            json.put(k, v)
        }
        // An existing tracker_info is kept, and this one is appended beside it.
        return uri.buildUpon().appendQueryParameter("tracker_info", json.toString()).build()
            .toString()
    }
}
