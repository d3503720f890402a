package com.tt.miniapp.process.launcher

import android.content.Context
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService
import com.tt.miniapp.event.EventBuilder
import com.tt.miniapp.launch.MiniAppLaunchConfig
import com.tt.miniapphost.AppbrandSupport

/**
 * What the host process keeps for the mini-apps it launches: each app's platform session (the
 * session that the platform login gave it).
 */
object MiniAppLauncher {
    private const val SP_NAME = "bdp_platform_session"
    private const val EXPIRED_TIME_SUFFIX = "_expired_time"

    private fun preferences() = BdpManager.getInst().getService(BdpContextService::class.java)
        .hostApplication.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    /** The app's platform session, or null when it has none. */
    @JvmStatic
    fun getPlatformSession(appId: String): String? {
        return preferences().getString(appId, null)?.takeIf { it.isNotEmpty() }
    }

    /** The platform login's session for the app, with its expiry (seconds since the epoch) when given. */
    @JvmStatic
    fun savePlatformSession(appId: String, session: String?, expiredTime: Long?) {
        preferences().edit().putString(appId, session).apply {
            if (expiredTime != null) putLong(appId + EXPIRED_TIME_SUFFIX, expiredTime)
            else remove(appId + EXPIRED_TIME_SUFFIX)
        }.apply()
    }

    /** When the app's platform session expires (seconds since the epoch), null when not known. */
    @JvmStatic
    fun getPlatformSessionExpiredTime(appId: String): Long? {
        val preferences = preferences()
        val key = appId + EXPIRED_TIME_SUFFIX
        return if (preferences.contains(key)) preferences.getLong(key, 0) else null
    }

    /** An app left its container: why, and whether it stays in the background or floats. */
    @JvmStatic
    fun notifyAppExit(appId: String?, exitPage: String?, isGame: Boolean, isFloatStyle: Boolean,
                      minimize: Boolean, exitReason: String) {
        EventBuilder.create("mp_exit_app")
            .put("mp_id", appId ?: "")
            .put("exit_page", exitPage ?: "")
            .put("is_game", isGame)
            .put("float_style", isFloatStyle)
            .put("minimize", minimize)
            .put("exit_reason", exitReason)
            .report()
    }

    /**
     * The app's data fetched ahead for a mini-app process; the mini-apps run in the host's
     * process here, where it is read when used, so there is nothing to fetch ahead.
     */
    @JvmStatic
    fun cacheAppData(appId: String?) {
    }

    /**
     * Opens another mini-app from the one with the id [fromAppId]; the way it shows ([config]) rides
     * in the schema's "launch_config". False when no schema or no screen to open it from.
     */
    @JvmStatic
    fun launchWithConfig(schemaInfo: SchemaInfo?, fromAppId: String?, isGame: Boolean, config: MiniAppLaunchConfig): Boolean {
        val schema = schemaInfo?.toSchema() ?: return false
        return AppbrandSupport.inst().openAppbrand(schema)
    }

    /** Opens the schema's mini-app or game from the running app. */
    @JvmStatic
    fun launchSchema(schema: String, isGame: Boolean, appContext: BdpAppContext): Boolean {
        return AppbrandSupport.inst().openAppbrand(schema)
    }

    /** The app's platform session for a request's parameters: empty when it has none. */
    @JvmStatic
    fun resolvePath(appId: String): String = getPlatformSession(appId) ?: ""

    /** A launch of the app, as the host's recent launches keep it: the latest first, each app once. */
    @JvmStatic
    fun recordLaunch(appId: String, uniqueId: String?, isLocalTest: Boolean, isGame: Boolean, isSpecial: Boolean) {
        val preferences = BdpManager.getInst().getService(BdpContextService::class.java)
            .hostApplication.getSharedPreferences(LAUNCH_SP_NAME, Context.MODE_PRIVATE)
        val launches = org.json.JSONArray(preferences.getString(KEY_LAUNCHES, "[]"))
        val records = org.json.JSONArray().put(org.json.JSONObject().put("app_id", appId).put("unique_id", uniqueId ?: "")
            .put("local_test", isLocalTest).put("is_game", isGame).put("is_special", isSpecial)
            .put("time", System.currentTimeMillis()))
        for (i in 0 until launches.length()) {
            val launch = launches.optJSONObject(i) ?: continue
            if (launch.optString("app_id") != appId) records.put(launch)
        }
        preferences.edit().putString(KEY_LAUNCHES, records.toString()).apply()
    }

    /** Opens the app's schema again, once the running app has finished in its own process mode. */
    @JvmStatic
    fun relaunchMiniApp(context: Context, appId: String, schema: String): Boolean {
        return AppbrandSupport.inst().openAppbrand(schema)
    }

    /**
     * With [isBack], returns from the app [appId] to the one launched before it (the host's recent
     * launches), which hears [extraData] as its referer ("back_mp"). False when no app was launched
     * before it.
     */
    @JvmStatic
    fun navigateToMiniApp(appId: String?, extraData: String, isBack: Boolean, isFloatStyle: Boolean,
                          isGame: Boolean, fromMiniApp: Boolean): Boolean {
        if (!isBack || appId == null) return false
        val launches = org.json.JSONArray(BdpManager.getInst().getService(BdpContextService::class.java)
            .hostApplication.getSharedPreferences(LAUNCH_SP_NAME, Context.MODE_PRIVATE).getString(KEY_LAUNCHES, "[]"))
        var previous: org.json.JSONObject? = null
        for (i in 0 until launches.length() - 1) {
            if (launches.optJSONObject(i)?.optString("app_id") == appId) previous = launches.optJSONObject(i + 1)
        }
        previous ?: return false
        val schema = SchemaInfo.Builder().appId(previous.optString("app_id"))
            .host(if (previous.optBoolean("is_game")) SchemaInfo.Host.MICROGAME else SchemaInfo.Host.MICROAPP)
            .bdpLogLaunchFrom("back_mp").refererInfo(runCatching { org.json.JSONObject(extraData) }.getOrElse { org.json.JSONObject() }).build()
            ?: return false
        return AppbrandSupport.inst().openAppbrand(schema.toSchema())
    }

    private const val LAUNCH_SP_NAME = "bdp_launch_record"
    private const val KEY_LAUNCHES = "launches"
}
