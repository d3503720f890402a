/*
 * Decides how a mini app starts: its process mode, its launch mode and whether it runs in the host
 * process. A non-empty start mode on the start-up param wins. Otherwise a config is chosen from
 * the schema. Games get a fixed child_single config with preload off. Other apps look up remote
 * settings by app id, then by scene, then in the default section. The built-in default is used
 * when nothing matches, or when the match needs TTWebView and it is not ready.
 */
package com.bytedance.bdp.app.miniapp.base.helper

import android.text.TextUtils
import com.bytedance.bdp.app.miniapp.business.launch.startupmode.AppStartUpModeConfig
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.bdpbase.core.BdpStartUpParam
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService
import com.tt.miniapp.settings.helper.SettingsHelper2
import com.tt.miniapp.settings.keys.Settings
import com.tt.miniapphost.render.export.TTWebViewState
import org.json.JSONObject

object StartUpModeHelper {

    /**
     * Built-in fallback config; lazy, so every caller gets the same instance.
     */
    private val DEFAULT_STARTUP_MODE_CONFIG: AppStartUpModeConfig by lazy {
        AppStartUpModeConfig()
    }

    /**
     * Returned for every game schema, whatever the remote settings say.
     */
    private val GAME_STARTUP_MODE_CONFIG: AppStartUpModeConfig by lazy {
        val config = AppStartUpModeConfig()
        config.processMode = "child_single"
        config.preload = false
        config
    }

    // Remote startup settings of the host, split below into per-app, per-scene and default sections
    val mpStartModeConfig: JSONObject? by lazy {
        val service = BdpManager.getInst().getService(BdpContextService::class.java)
        SettingsHelper2.getJson(service.hostApplication, Settings.TMA_STARTUP_CONFIG)
    }

    /**
     * Each section is read once from the settings; a null section makes the lookup skip that
     * level.
     */
    private val mpIdsConfig: JSONObject? by lazy {
        mpStartModeConfig?.optJSONObject("mpIds")
    }

    private val mpSceneConfig: JSONObject? by lazy {
        mpStartModeConfig?.optJSONObject("mpScenes")
    }

    private val mpDefaultConfig: JSONObject? by lazy {
        mpStartModeConfig?.optJSONObject("default")
    }

    fun getStartUpProcessMode(startUpParam: BdpStartUpParam?, schemaInfo: SchemaInfo?): String {
        val startMode: String? = startUpParam?.startMode
        // isEmpty treats both null and "" as unset, so the !! below only runs on a non-empty
        // string.
        return if (!TextUtils.isEmpty(startMode)) {
            startMode!!
        } else {
            getStartUpConfigByBySchema(schemaInfo).processMode
        }
    }

    fun getStartUpLaunchMode(schemaInfo: SchemaInfo?): SchemaInfo.LaunchMode? {
        // A launch mode set in the schema wins; otherwise the resolved config's launch mode is
        // used, which may be null.
        return schemaInfo?.launchMode ?: getStartUpConfigByBySchema(schemaInfo).launchMode
    }

    fun isHostProcessMode(startUpParam: BdpStartUpParam?, schemaInfo: SchemaInfo?): Boolean {
        return "host" == getStartUpProcessMode(startUpParam, schemaInfo)
    }

    fun getStartUpConfigByBySchema(schemaInfo: SchemaInfo?): AppStartUpModeConfig {
        // Games return before the TTWebView check, so that fallback never applies to them.
        if (schemaInfo != null && schemaInfo.isGame) {
            return GAME_STARTUP_MODE_CONFIG
        }
        var config = innerGetRemoteStartUpConfigByBySchema(schemaInfo)
        // Fall back to the default mode when the chosen one needs a TTWebView that is not available
        if (config.forceTTWebView && !TTWebViewState.INSTANCE.isReady()) {
            BdpLogger.w(
                "StartUpModeHelper",
                "config " + config.processMode + " need ttwebview, but ttwebview is not ready"
            )
            config = DEFAULT_STARTUP_MODE_CONFIG
        }
        return config
    }

    private fun innerGetRemoteStartUpConfigByBySchema(schemaInfo: SchemaInfo?): AppStartUpModeConfig {
        if (schemaInfo != null) {
            // The first match wins, in this order: app id, then scene, then default. An app with
            // its own entry under mpIds ignores any entry for its scene. A null schema skips all
            // three lookups.
            mpIdsConfig?.optJSONObject(schemaInfo.appId)?.let {
                return AppStartUpModeConfig.fromJSON(it)
            }
            mpSceneConfig?.optJSONObject(schemaInfo.scene)?.let {
                return AppStartUpModeConfig.fromJSON(it)
            }
            mpDefaultConfig?.let {
                return AppStartUpModeConfig.fromJSON(it)
            }
        }
        return DEFAULT_STARTUP_MODE_CONFIG
    }
}
