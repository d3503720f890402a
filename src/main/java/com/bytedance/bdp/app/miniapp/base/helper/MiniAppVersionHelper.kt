/*
 * Supplies SDK version strings and detects whether the SDK version changed since the last recorded
 * run. It also builds the shared parameter map attached to events and crash reports. The update
 * status is computed once by comparing against a version saved in shared preferences, then cached
 * in memory. getBaseEventParam builds the parameter map lazily and updateCrashParams later amends
 * it. Because of that order, updateCrashParams sets no fields and hands null to the crash service
 * until the map exists.
 */
package com.bytedance.bdp.app.miniapp.base.helper

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import com.bytedance.bdp.appbase.BdpBaseApp
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.serviceapi.defaults.monitor.BdpNpthService
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpHostInfo
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpInfoService
import com.tt.miniapp.prefs.AuthPrefs
import com.tt.miniapp.manager.basebundle.SdkVersionHelper
import com.tt.miniapphost.util.ErrorReporter

import java.util.regex.Pattern

object MiniAppVersionHelper {
    @Volatile
    private var sdkUpdateStatus = -1
    /**
     * This stays null until getBaseEventParam builds it. updateCrashParams then changes the same
     * map in place.
     */
    private var baseParam: HashMap<String, String>? = null

    val miniAppSdkVersionCode: Int
        get() = 10000641

    val miniAppSdkVersion: String
        get() {
            val version = "10.0.6.41-rc.2-h"
            val p = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+).*")
            val matcher = p.matcher(version)
            return if (matcher.matches()) {
                matcher.replaceAll("$1.$2.$3")
            } else version
        }

    val fullAppSdkVersion: String
        get() = "10.0.6.41-rc.2-h"

    // 1: no usable cached version, 2: version unchanged, 3: version updated
    val sDKUpdateStatus: Int
        @Synchronized get() {
            if (sdkUpdateStatus == -1) {
                val sharedPreferences: SharedPreferences = AuthPrefs.getPreferences(BdpBaseApp.getApplication(),
                    "appbrand_sp_common")
                if (!sharedPreferences.contains("sdk_status_cached_version")) {
                    BdpLogger.e("MiniAppVersionHelper", "sp not contains cached version.")
                    // Saving the current version here means a later process reports 2 unless the
                    // version changes.
                    saveLocalSDKVersion()
                    sdkUpdateStatus = 1
                } else {
                    val cachedVersion = sharedPreferences.getString("sdk_status_cached_version", "")
                    val curVersion = miniAppSdkVersion
                    if (TextUtils.isEmpty(cachedVersion)) {
                        BdpLogger.e("MiniAppVersionHelper", "cached version is empty.")
                        saveLocalSDKVersion()
                        sdkUpdateStatus = 1
                    } else if (TextUtils.equals(cachedVersion, curVersion)) {
                        BdpLogger.i("MiniAppVersionHelper", "version no update, cur: $curVersion")
                        sdkUpdateStatus = 2
                    } else {
                        BdpLogger.i("MiniAppVersionHelper", "version updated, before: $cachedVersion, cur: $curVersion")
                        saveLocalSDKVersion()
                        sdkUpdateStatus = 3
                    }
                }
            }
            return sdkUpdateStatus
        }

    val doraVersion: String
        get() {
            return ErrorReporter.getDoraVersion()
        }

    private fun saveLocalSDKVersion() {
        val edit = AuthPrefs.getPreferences(BdpBaseApp.getApplication(),
            "appbrand_sp_common")?.edit()
        // apply writes asynchronously. If no preferences object is returned, nothing is saved.
        edit?.putString("sdk_status_cached_version", miniAppSdkVersion)?.apply()
    }

    fun getJsSdkVersion(context: Context): String {
        return SdkVersionHelper.getInstance().getCurrentVersionStr(context);
    }

    /**
     * Empty launch fields are recorded as "empty". tma_app_id is copied as it is. The same map is
     * then sent both as tags and as user data.
     */
    fun updateCrashParams(schemaInfo: SchemaInfo?) {
        if (schemaInfo != null) {
            if (baseParam != null) {
                baseParam!!["bdp_launch_from"] = if (TextUtils.isEmpty(schemaInfo.launchFrom)) "empty" else schemaInfo.launchFrom
                baseParam!!["bdp_location"] = if (TextUtils.isEmpty(schemaInfo.location)) "empty" else schemaInfo.location
                baseParam!!["bdp_scene"] = if (TextUtils.isEmpty(schemaInfo.scene)) "empty" else schemaInfo.scene
                baseParam!!["tma_app_id"] = schemaInfo.appId
                baseParam!!["_param_for_special"] = if (schemaInfo.isGame) "micro_game" else "micro_app"
            }
            val addService = BdpManager.getInst().getService(BdpNpthService::class.java)
            addService.addTags(baseParam)
            addService.addAttachUserData(baseParam)
        }
    }

    /**
     * The map is built only once, so later changes to the JS SDK version or host info never reach
     * it. Values that are empty are left out rather than stored as "".
     */
    fun getBaseEventParam(context: Context): Map<String, String>? {
        if (baseParam == null) {
            val map = HashMap<String, String>()
            if (!TextUtils.isEmpty(getJsSdkVersion(context))) {
                map["tma_jssdk_version"] = getJsSdkVersion(context)
            }
            // The !! throws if no BdpInfoService is registered with BdpManager.
            val hostInfo: BdpHostInfo = BdpManager.getInst().getService(BdpInfoService::class.java)!!.hostInfo
            if (!TextUtils.isEmpty(hostInfo.appId)) {
                map["host_app_id"] = hostInfo.appId
            }
            if (!TextUtils.isEmpty(hostInfo.pluginVersion)) {
                map["tma_plugin_version"] = hostInfo.pluginVersion
            }
            if (!TextUtils.isEmpty(miniAppSdkVersion)) {
                map["tma_sdk_version"] = miniAppSdkVersion
            }
            if (!TextUtils.isEmpty(doraVersion)) {
                map["tma_dora_version"] = doraVersion
            }
            baseParam = map
        }
        return baseParam
    }
}
