package com.tt.miniapp.game.more.common.data

import org.json.JSONArray
import org.json.JSONObject

/**
 * The launch options that a game hands the more-games entrances (one object per target game,
 * {"appId": ..., "extraData": ...}) and the read content that it shares.
 */
class LaunchOptionStore {
    @Volatile
    private var launchOptions: JSONArray? = null

    @Volatile
    private var readContent: JSONObject? = null

    fun setLaunchOptions(options: JSONArray?) {
        launchOptions = options
    }

    fun getLaunchOptions(): JSONArray? = launchOptions

    fun setReadContent(content: JSONObject?) {
        readContent = content
    }

    fun getReadContent(): JSONObject? = readContent

    /** The first option whose appId is the target's, or null. */
    fun getLaunchOption(targetAppId: String?): JSONObject? {
        val options = launchOptions ?: return null
        for (i in 0 until options.length()) {
            val option = options.optJSONObject(i) ?: continue
            if (option.optString("appId") == targetAppId) {
                return option
            }
        }
        return null
    }
}
