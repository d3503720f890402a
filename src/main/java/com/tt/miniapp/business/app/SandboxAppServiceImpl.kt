/*
 * Answers a sandboxed mini app's queries about itself by reading services registered on its
 * BdpAppContext: schema and launch query from the app info, permission lists from
 * ApiPermissionManager, package load state from LoadStateManager and launch duration from
 * MiniAppViewService. The open ID comes from auth preferences and the platform session from
 * MiniAppLauncher. One SandboxSdkVersionInfo is created with the service, so repeated SDK info
 * calls share its lazily cached values.
 */
package com.tt.miniapp.business.app

import android.content.Context
import com.bytedance.bdp.app.miniapp.base.helper.MiniAppSchemaParseHelper
import com.bytedance.bdp.app.miniapp.business.apipermission.contextservice.ApiPermissionManager
import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LoadStateManager
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppSDKInfo
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService
import com.tt.miniapp.prefs.AuthPrefs
import com.tt.miniapp.page.MiniAppViewService
import com.tt.miniapp.process.launcher.MiniAppLauncher
import org.json.JSONArray

class SandboxAppServiceImpl(appContext: BdpAppContext) : SandboxAppService(appContext) {
    private val sdkInfo = SandboxSdkVersionInfo(appContext)
    /**
     * Package type codes returned by getPkgType, describing which startup packages were loaded
     * locally.
     */
    private val unknownPkgType = 0
    private val remotePkgType = 1
    private val allLocalPkgType = 2
    private val baseLocalPkgType = 3
    private val subLocalPkgType = 4
    override fun onDestroy() {
    }

    override fun getSchema(): String? {
        return appContext.appInfo.schemeInfo?.toSchema()

    }

    override fun getPlatformSession(): String? {
        val appID: String? = getAppId()
        // Yields null without calling the launcher when no app ID is available.
        return appID?.let { MiniAppLauncher.getPlatformSession(it) }

    }

    override fun getOpenId(): String {
        val context: Context = appContext.applicationContext
        // Returns an empty string when no open ID is stored or the preference read gives null.
        return AuthPrefs.getPreferences(context, "tmaOpenid").getString("openId", "") ?: ""

    }

    override fun getApiWhiteList(): JSONArray? {
        return appContext.getService(ApiPermissionManager::class.java).whiteListJsonArray
    }

    override fun getApiBlockList(): JSONArray? {
        return appContext.getService(ApiPermissionManager::class.java).blackListJsonArray
    }

    override fun getPkgType(): Int {
        val loadStateManager = appContext.getService(LoadStateManager::class.java)
        // Only startup package counts of 1 or 2 are classified, and any other count gives
        // unknownPkgType. Example: count 2 with a local base package and a non-local sub package
        // gives baseLocalPkgType (3).
        return when (loadStateManager.startUpSubPkgCount) {
            1 -> {
                // With a single startup package, a local base package alone means everything was
                // local.
                if (loadStateManager.isLocalBasePkg) allLocalPkgType else unknownPkgType
            }
            2 -> {
                if (loadStateManager.isLocalBasePkg) {
                    if (loadStateManager.isLocalSubPkg) allLocalPkgType else baseLocalPkgType
                } else {
                    if (loadStateManager.isLocalSubPkg) subLocalPkgType else unknownPkgType
                }
            }
            else -> {
                unknownPkgType
            }
        }
    }

    override fun getLoadDuration(): Long {
        val miniAppViewService = appContext.getService(MiniAppViewService::class.java)
        return miniAppViewService.launchDuration
    }

    override fun getBdpLaunchQuery(): String {
        val info = appContext.appInfo

        // A missing scheme gives an empty query, so the parser below is only reached when scheme
        // info was present.
        return if (info.schemeInfo == null) {
            ""
        } else {

            MiniAppSchemaParseHelper.getBdpLaunchQuery(info.schemeInfo!!)
        }
    }

    override fun getSandboxAppSDKInfo(): SandboxAppSDKInfo {
        return sdkInfo
    }
}
