/*
 * Holds a list of filtered addresses and, as a raw JSON string, per-scheme options for external
 * app links. isFilteredUrl compares a whole string against that list. getSchemeOptions rebuilds
 * the SchemeOption map from the JSON on every call. Gson can replace both values from the keys
 * filter_url and url_scheme_config.
 */
package com.welsato.parent.module.basebiz.setting

import com.google.gson.annotations.SerializedName
import com.welsato.common.base.log.HLogger

import org.json.JSONException
import org.json.JSONObject

class UrlSchemeConfig {

    @SerializedName("filter_url")
    private val filterUrls: List<String> = listOf("z.edu-host.example")

    @SerializedName("url_scheme_config")
    private val urlSchemeConfig: String = """
        {
          "alipay": {
            "show_toast": true,
            "toast": "支付宝未安装"
          },
          "alipays": {
            "show_toast": true,
            "toast": "支付宝未安装"
          },
          "weixin": {
            "show_toast": true,
            "toast": "微信未安装"
          },
          "tbopen": {
            "show_toast": false
          },
          "openapp.jdmobile": {
            "show_toast": false
          },
          "snssdk1128": {
            "show_toast": true,
            "toast": "抖音未安装"
          }
        }""".trimIndent()

    fun getDefault(): UrlSchemeConfig {
        return UrlSchemeConfig()
    }

    fun isFilteredUrl(content: String): Boolean {
        // Only exact equality matches: "z.edu-host.example" is filtered, but a full URL containing
        // that host is not.
        return filterUrls.any { content.contentEquals(it) }
    }

    // Parses the scheme config JSON; on a parse error the options read so far are returned.
    fun getSchemeOptions(): Map<String, SchemeOption> {
        // LinkedHashMap keeps schemes in the order keys() returns them.
        val schemeOptions: MutableMap<String, SchemeOption> = LinkedHashMap()
        try {
            val configMapObject = JSONObject(urlSchemeConfig)
            for (scheme in configMapObject.keys()) {
                // A scheme whose value is not a JSON object throws here, which ends the loop.
                val schemeObject = configMapObject.getJSONObject(scheme)
                val showToast = schemeObject.optBoolean("show_toast", false)
                // A missing key gives null. For example, "tbopen" yields showToast false with
                // toast and intentAction both null, and "weixin" yields true with its toast text.
                val toast = schemeObject.optString("toast", null)
                val intentAction = schemeObject.optString("intent_action", null)
                val schemeOption =
                    SchemeOption(scheme, showToast, toast, intentAction)
                schemeOptions[scheme] = schemeOption
            }
        } catch (e: JSONException) {
            HLogger.tag("SchemaSetting").e(e)
        }
        return schemeOptions
    }

    class SchemeOption(
        private val scheme: String,
        val showToast: Boolean?,
        val toast: String?,
        val intentAction: String?
    )
}
