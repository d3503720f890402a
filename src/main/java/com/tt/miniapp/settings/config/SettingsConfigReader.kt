package com.tt.miniapp.settings.config

import com.bytedance.bdp.appbase.BdpBaseApp
import com.tt.miniapp.settings.helper.SettingsHelper2
import org.json.JSONObject

/** One setting of the framework's settings by its name; null when the settings have none. */
object SettingsConfigReader {
    @JvmStatic
    fun getConfig(name: String): JSONObject? =
        SettingsHelper2.getSettings(BdpBaseApp.getApplication()).optJSONObject(name)

    @JvmStatic
    fun getJsonObject(name: String): JSONObject? = getConfig(name)
}
