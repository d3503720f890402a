package com.tt.miniapp.business.extra.launchapp

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.bytedance.bdp.appbase.context.service.operate.ExtendOperateListener
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendOperateResult
import com.bytedance.bdp.appbase.service.protocol.external.LaunchExternalAppService
import com.bytedance.bdp.appbase.service.protocol.external.entity.ExternalAppInfo
import com.bytedance.bdp.appbase.service.protocol.external.entity.LaunchAppConfig
import com.bytedance.bdp.appbase.service.protocol.external.entity.LaunchAppError
import com.bytedance.bdp.appbase.service.protocol.external.entity.LaunchExternalAppParam
import com.bytedance.bdp.appbase.service.protocol.permission.PermissionService
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.business.extra.launchapp.manager.LaunchAppStrategyManager
import com.tt.miniapp.business.extra.launchapp.manager.LaunchAppStrategyManager.ResultType
import org.json.JSONObject

/**
 * Opens other apps for a mini-app (LaunchAppStrategyManager picks how) and tells what it knows of
 * them. A mini-app that the platform lets do so (its white list names "launchApp") may open apps;
 * the app that its launchApp button opens comes from its launch config, which no config here
 * gives.
 */
class LaunchExternalAppServiceImpl(appContext: MiniAppContext) : LaunchExternalAppService(appContext) {

    override fun launchExternalApp(param: LaunchExternalAppParam?, callback: ExtendOperateListener<LaunchAppError?>?) {
        if (param == null) {
            callback?.onCompleted(ExtendOperateResult.createInternalError("param is null"))
            return
        }
        LaunchAppStrategyManager(appContext).launchApp(param, object : LaunchAppStrategyManager.LaunchResultCallback {
            override fun onResult(resultType: ResultType, reason: String) {
                callback?.onCompleted(when (resultType) {
                    ResultType.LAUNCH_OK, ResultType.DOWNLOAD_OK, ResultType.INSTALL_FINISH -> ExtendOperateResult.createOK()
                    ResultType.USER_CANCEL -> ExtendOperateResult.createCustomizeFail(LaunchAppError.USER_CANCEL, reason)
                    ResultType.NEED_UPDATE -> ExtendOperateResult.createCustomizeFail(LaunchAppError.NEED_UPDATE, reason)
                    ResultType.NOT_INSTALL -> ExtendOperateResult.createCustomizeFail(LaunchAppError.NO_SUCH_APP, reason)
                    else -> ExtendOperateResult.createInternalError("$resultType $reason")
                })
            }
        })
    }

    /** The configured app's scheme; without a launch config there is none. */
    override fun generateLaunchScheme(appParam: String?): String? = null

    override fun canLaunchApp(): Boolean = hasPermission()

    override fun canDownloadWhenAppNotInstall(): Boolean = !TextUtils.isEmpty(getLaunchAppConfig()?.appDownloadUrl)

    override fun hasPermission(): Boolean =
        appContext.getService(PermissionService::class.java).hasWhiteListApiPermission("launchApp")

    /** No launch scene is excluded here. */
    override fun isSceneValid(): Boolean = true

    override fun getLaunchAppConfig(): LaunchAppConfig? = null

    /** Whether the package is on the device, and the meta-data of its application. */
    override fun getExternalAppInfo(context: Context?, packageName: String?): ExternalAppInfo {
        if (context == null || TextUtils.isEmpty(packageName)) return ExternalAppInfo()
        val info = try {
            context.packageManager.getApplicationInfo(packageName!!, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            return ExternalAppInfo()
        }
        val metaData = JSONObject()
        info.metaData?.let { bundle -> bundle.keySet().forEach { metaData.put(it, bundle.get(it)) } }
        return ExternalAppInfo(true, metaData)
    }
}
