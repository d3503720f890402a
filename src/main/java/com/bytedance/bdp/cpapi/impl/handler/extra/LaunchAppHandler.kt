/*
 * Launches the host-configured external app after a chain of checks, reporting each attempt as an
 * event. handleApi requires, in order, a launch config with a package and app name, then
 * permission, then a valid scene. A failing check reports an event with its reason and ends with
 * its own callback. Once all checks pass, a plain event is reported. Launch parameters are then
 * built from the config and the caller's arguments, and the service launches the app and answers
 * through a listener.
 */
package com.bytedance.bdp.cpapi.impl.handler.extra

import android.text.TextUtils

import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendOperateResult
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback.ExtendOperateListenerWrapper
import com.bytedance.bdp.appbase.service.protocol.event.EventReportService
import com.bytedance.bdp.appbase.service.protocol.external.LaunchExternalAppService
import com.bytedance.bdp.appbase.service.protocol.external.entity.LaunchAppConfig
import com.bytedance.bdp.appbase.service.protocol.external.entity.LaunchAppError
import com.bytedance.bdp.appbase.service.protocol.external.entity.LaunchExternalAppParam
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsLaunchAppApiHandler

import org.json.JSONObject

class LaunchAppHandler(sandboxAppApiRuntime: IApiRuntime,
                       apiInfoEntity: ApiInfoEntity) :
    AbsLaunchAppApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val launchExternalAppService = getContext().getService(LaunchExternalAppService::class.java)
        val launchAppConfig: LaunchAppConfig? = launchExternalAppService.getLaunchAppConfig()
        // The config is checked first, so a missing config is reported even when permission or
        // scene would also fail.
        if (launchAppConfig == null
                || TextUtils.isEmpty(launchAppConfig.appPackage)
                || TextUtils.isEmpty(launchAppConfig.appName)) {
            reportLaunchAppEvent("app json config error")
            callbackConfigError()
            return
        }
        if (!launchExternalAppService.hasPermission()) {
            reportLaunchAppEvent("have no permission")
            callbackPermissionDeny()
            return
        }
        if (!launchExternalAppService.isSceneValid()) {
            reportLaunchAppEvent("invalid scene")
            callbackInvalidScene()
            return
        }
        // No error message is given, so a passing call reports an empty JSON object.
        reportLaunchAppEvent()
        val packageName = launchAppConfig.appPackage
        val appParam = paramParser.appParameter
        // A null app parameter becomes an empty string before the scheme is generated, and a null
        // scheme also becomes empty.
        val scheme: String = launchExternalAppService.generateLaunchScheme(appParam ?: "") ?: ""
        val getApp: Boolean = paramParser.getApp
        // The not-installed alert is enabled only if the caller asked for the app and the service
        // allows downloading. For example, getApp true with downloads disallowed gives false.
        val showAlertWhenNotInstall: Boolean = getApp && launchExternalAppService.canDownloadWhenAppNotInstall()
        val downloadUrl = if (launchAppConfig!!.appDownloadUrl != null) launchAppConfig.appDownloadUrl else ""
        val appName = if (launchAppConfig!!.appName != null) launchAppConfig.appName else ""
        val launchExternalAppParam = LaunchExternalAppParam(packageName,
                appName, scheme, showAlertWhenNotInstall, downloadUrl, true)
        val extendOperateListener = object : ExtendOperateListenerWrapper<LaunchAppError?>(this) {
            override fun onSuccess() {
                callbackOk()
            }

            override fun onBusinessError(failType: LaunchAppError?, operateResult: ExtendOperateResult<LaunchAppError?>) {
                when (failType) {
                    // A user cancel counts as success. NEED_UPDATE has its own callback, and null
                    // or any other error becomes a launch failure.
                    LaunchAppError.USER_CANCEL -> callbackOk()
                    LaunchAppError.NEED_UPDATE -> callbackAppNeedUpdate()
                    else -> callbackLaunchFail()
                }
            }
        }
        launchExternalAppService.launchExternalApp(launchExternalAppParam, extendOperateListener)
    }

    /**
     * When errMsg is given, the event's error_msg is the API name followed by ':fail ' and the
     * message.
     */
    private fun reportLaunchAppEvent(errMsg: String? = null) {
        val eventReportService = getContext().getService(EventReportService::class.java)
        val eventObject = JSONObject()
        if (errMsg != null) {
            eventObject.put("error_msg", "$apiName:fail $errMsg")
        }
        // Every event goes out under the same event name, and failures differ only by error_msg.
        eventReportService.reportEvent(REPORT_LAUNCH_APP_BUTTON_CLICK, eventObject)
    }

    companion object {
        private const val REPORT_LAUNCH_APP_BUTTON_CLICK = "micro_app_call_app_button_click"
    }
}
