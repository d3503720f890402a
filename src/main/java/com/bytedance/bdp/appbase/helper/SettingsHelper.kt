/*
 * Finds the scene string for an internal launch source under bdp_navigate_scene.scene_list. It
 * reads either from a given SDK settings JSON or from the host setting service. When no value is
 * found, it falls back to fixed defaults for three known sources.
 */
package com.bytedance.bdp.appbase.helper

import android.text.TextUtils
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.hostimpl.setting.BdpHostSettingService
import org.json.JSONObject

object SettingsHelper {
    fun getSdkInnerSceneByLaunchFrom(sdkSettingsJsonObject: JSONObject?, innerLaunchFrom: String): String? {
        var scene: String? = null
        val bdpNavigateSceneJson: JSONObject? = sdkSettingsJsonObject?.optJSONObject("bdp_navigate_scene")
        if (bdpNavigateSceneJson != null) {
            bdpNavigateSceneJson.optJSONObject("scene_list")?.apply {
                scene = this.optString(innerLaunchFrom)
            }
        }
        // optString returns an empty string for a missing key, so a missing key, a blank value or
        // a missing settings object all end in the default.
        return if (TextUtils.isEmpty(scene)) getDefaultScene(innerLaunchFrom) else scene
    }

    fun getHostInnerSceneByLaunchFrom(innerLaunchFrom: String): String? {
        var scene: String? = null
        val hostSetting: BdpHostSettingService? = BdpManager.getInst().getService(BdpHostSettingService::class.java)
        // If no host setting service is registered, the lookup is skipped and only the default
        // applies.
        if (hostSetting != null) {
            val hostSettingJson: JSONObject? = hostSetting.getSettingJson("bdp_navigate_scene")
            if (hostSettingJson != null) {
                hostSettingJson.optJSONObject("scene_list")?.apply {
                    scene = this.optString(innerLaunchFrom)
                }
            }
        }
        return if (TextUtils.isEmpty(scene)) getDefaultScene(innerLaunchFrom) else scene
    }

    // Fallback scene used when the settings provide none for this launch source
    private fun getDefaultScene(innerLaunchFrom: String): String? {
        when (innerLaunchFrom) {
            "in_mp" -> return "991009"
            "desktop" -> return "991020"
            "back_mp" -> return "991010"
        }
        // Any source other than the three listed has no default, so callers may receive null.
        return null
    }
}
