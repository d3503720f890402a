package com.tt.miniapp.game.more.common.entity

import com.bytedance.bdp.appbase.BdpBaseApp
import com.tt.miniapp.settings.helper.SettingsHelper2
import com.tt.miniapp.settings.keys.Settings
import org.json.JSONObject

/**
 * The more-games settings (the setting "bdp_more_game_config"): the box (game center) app that
 * the entrance opens, the define button's default image, and how many configured games a
 * recommendation asks for.
 */
class SettingsEntity private constructor(json: JSONObject) {

    val boxAppId: String? = json.optString("box_app_id").takeIf { it.isNotEmpty() }

    val buttonImage: String? = json.optString("button_image").takeIf { it.isNotEmpty() }

    private val minAppIdCount = json.optInt("min_app_id_count", 1)

    private val maxAppIdCount = json.optInt("max_app_id_count", 10)

    fun minAppIdCount(): Int = minAppIdCount

    fun maxAppIdCount(): Int = maxAppIdCount

    companion object {
        @JvmStatic
        fun buildSetting(): SettingsEntity = SettingsEntity(
            SettingsHelper2.getJson(BdpBaseApp.getApplication(), Settings.BDP_MORE_GAME_CONFIG) ?: JSONObject())
    }
}
