/*
 * Restarts a running mini app and navigates back to the mini app it was opened from. restartApp
 * first reports async-update restarts. In host start mode it then finishes the app and posts a
 * SchemaOpenTask to reopen it from its schema, tagged as a restart; otherwise it relaunches
 * through MiniAppLauncher on a pool thread. navigateBackMiniApp only runs for apps launched with
 * launchFrom "in_mp". It sends the app id and extra data as a JSON payload and finishes the
 * current app only after navigation succeeds.
 */
package com.tt.miniapp.business.launch

import android.content.Context
import android.text.TextUtils
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.app.miniapp.business.async.contextservice.AsyncUpdateManager
import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LaunchScheduler
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.launch.LaunchAppService
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.event.DragEventReporter
import com.tt.miniapp.launch.MiniAppLaunchConfig
import com.tt.miniapp.process.launcher.MiniAppLauncher
import com.tt.miniapphost.AppBrandLogger
import org.json.JSONObject

class LaunchAppServiceImpl(context: BdpAppContext) : LaunchAppService(context) {
    /**
     * Log tag used by restartApp.
     */
    val TAG = "LaunchAppServiceImpl"

    override fun onDestroy() {
    }

    override fun restartApp(fromAsyncUpdate: Boolean) {
        AppBrandLogger.i(TAG, "restartApp", fromAsyncUpdate)
        val updateMetaInfo = appContext.getService(AsyncUpdateManager::class.java).updateMetaInfo
        // The restart is reported only when the caller says it comes from an async update and
        // update metadata exists. The report pairs the update's version with the running app's
        // version.
        if (fromAsyncUpdate && updateMetaInfo != null) {
            DragEventReporter.reportAsyncUpdateRestart(appContext, updateMetaInfo.version, appContext.appInfo.version)
        }
        val scheduler = appContext.getService(LaunchScheduler::class.java)
        if (scheduler.getStartMode() == "host") {
            val schema = appContext.appInfo.schemeInfo
            // With no stored schema, schemaInfo is null and the posted task opens nothing, so the
            // app is finished without being reopened.
            val schemaInfo = if (schema != null) SchemaInfo.Builder(schema).customField("bdp_launch_type", "restart").build() else null
            scheduler.tryFinishApp(200)
            // Reopen the app once the current one has been finished
            BdpPool.postMain(1000L, SchemaOpenTask(schemaInfo, scheduler))
        } else {
            BdpPool.execute(object : Runnable {
                override fun run() {
                    // appId and schemeInfo are asserted non-null here, so a missing value throws
                    // inside the pool task rather than in restartApp.
                    MiniAppLauncher.relaunchMiniApp(appContext.applicationContext as Context, appContext.appInfo.appId!!, appContext.appInfo.schemeInfo!!.toSchema())
                }
            })
        }
    }

    override fun navigateBackMiniApp(extraData: JSONObject?, navigateMiniAppCallback: NavigateMiniAppCallback) {
        val appInfo = appContext.appInfo
        // Any other launch source fails with code 1, and no navigation is attempted.
        if (!TextUtils.equals("in_mp", appInfo.launchFrom)) {
            navigateMiniAppCallback.onNavigateFail(1)
            return
        }
        val throughInfo = SandboxJsonObject()
        throughInfo.put("appId", appInfo.appId)
        // A null extraData is sent as an empty string, so the key is always present in the
        // payload.
        if (extraData == null) {
            throughInfo.put("extraData", "")
        } else {
            throughInfo.put("extraData", extraData)
        }
        val launchConfig: MiniAppLaunchConfig = appContext.getService(MiniAppStatusService::class.java).miniAppLaunchConfig
        val isLaunchWithFloatStyle = launchConfig.isLaunchWithFloatStyle
        // The float-style flag from the current launch config is carried over to the navigation.
        val result = MiniAppLauncher.navigateToMiniApp(appInfo.appId, throughInfo.toString(), true, isLaunchWithFloatStyle, false, true)
        // The current app is finished only on success; on failure it stays open and the callback
        // gets an internal error.
        if (result) {
            appContext.getService(LaunchScheduler::class.java).tryFinishApp(100)
            navigateMiniAppCallback.onNavigateSuccess()
        } else {
            navigateMiniAppCallback.onNavigateInternalError("client trigger navigateBack Fail")
        }
    }
}
