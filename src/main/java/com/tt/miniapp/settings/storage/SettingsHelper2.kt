/*
 * Hands loading and saving of the settings JSON straight to the shared BdpInternalSettingsUtil
 * instance, with no caching or merging of its own.
 */
package com.tt.miniapp.settings.storage

import android.content.Context
import com.bytedance.bdp.appbase.base.settings.BdpInternalSettingsUtil
import org.json.JSONObject

/** Loads and stores the framework's settings (BdpInternalSettingsUtil's). */
object SettingsHelper2 {
    fun load(context: Context): JSONObject = BdpInternalSettingsUtil.getInstance().getSettings(context)

    fun save(context: Context, settings: JSONObject) = BdpInternalSettingsUtil.getInstance().saveSettings(context, settings)
}
