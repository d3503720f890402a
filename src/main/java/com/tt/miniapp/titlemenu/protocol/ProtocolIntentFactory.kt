package com.tt.miniapp.titlemenu.protocol

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.tt.miniapp.settings.config.SettingsConfigReader

/**
 * The intent that shows a game's real-name protocol: the page that the setting
 * `bdp_anti_addiction_config` names as `protocol_url`, with the game's id; none without it.
 */
object ProtocolIntentFactory {
    @JvmStatic
    fun createIntent(activity: Activity, appContext: BdpAppContext, appId: Long): Intent? {
        val url = SettingsConfigReader.getConfig("bdp_anti_addiction_config")?.optString("protocol_url")
        if (url.isNullOrEmpty()) {
            return null
        }
        return Intent(Intent.ACTION_VIEW, Uri.parse(url).buildUpon()
            .appendQueryParameter("app_id", appId.toString()).build())
    }
}
