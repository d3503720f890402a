/*
 * Answers the sync system-info API with a snapshot taken from the host, device and sandbox-app
 * services. Before building the result, it normalises the OS version text, turns the safe area and
 * device score into nested JSON, and marks device scores of zero as -1. The remaining fields are
 * copied straight from the service data into the callback builder.
 */
package com.bytedance.bdp.appbase.cpapi.impl.common.handler.info

import android.text.TextUtils

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService
import com.bytedance.bdp.appbase.service.protocol.device.DeviceInfoService
import com.bytedance.bdp.appbase.service.protocol.host.HostInfoService
import com.bytedance.bdp.cpapi.apt.api.cpapi.handler.AbsGetSystemInfoSyncApiHandler

import java.util.Locale

class GetSystemInfoTwinApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsGetSystemInfoSyncApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        val hostInfoService = context.getService(HostInfoService::class.java)
        val deviceInfoService = context.getService(DeviceInfoService::class.java)
        val sandboxAppService = context.getService(SandboxAppService::class.java)

        val regularHostAppInfo = hostInfoService.regularHostAppInfo
        val sandboxAppSDKInfo = sandboxAppService.getSandboxAppSDKInfo()
        val regularDeviceInfo = deviceInfoService.regularDeviceInfo
        val realtimeDeviceInfo = deviceInfoService.realtimeDeviceInfo
        // A null or empty version is left as is. Otherwise it is trimmed of spaces and control
        // characters and prefixed with osName unless it already starts with "android" in any case.
        // For example, osName "Android" and " 10 " give "Android 10", while "android 11" is kept.
        // Locale.ROOT keeps lowercase from depending on the device locale.
        var osVersion = regularDeviceInfo.osVersion
        if (!TextUtils.isEmpty(osVersion)) {
            osVersion = osVersion.trim { it <= ' ' }
            if (!osVersion.lowercase(Locale.ROOT).startsWith("android")) {
                osVersion = regularDeviceInfo.osName + " " + osVersion
            }
        }
        val screenInfo = realtimeDeviceInfo.screenInfo
        val deviceScore = realtimeDeviceInfo.deviceScore

        // The safe area is flattened into a JSON object with its four edges and its width and
        // height.
        val safeAreaJson = screenInfo.safeArea.let {
            SandboxJsonObject()
                .put("left", it.left)
                .put("right", it.right)
                .put("top", it.top)
                .put("bottom", it.bottom)
                .put("width", it.width)
                .put("height", it.height)
                .toJson()
        }
        // All four scores are put first, and then each score that is exactly 0.0 is put again as
        // -1. For example, cpu 0.0 and gpu 0.75 give cpu -1 and gpu 0.75.
        val deviceScoreJson = SandboxJsonObject()
            .put("cpu", deviceScore.cpu)
            .put("gpu", deviceScore.gpu)
            .put("memory", deviceScore.memory)
            .put("overall", deviceScore.overall).also {
                if (deviceScore.cpu == 0.0) {
                    it.put("cpu", -1)
                }
                if (deviceScore.gpu == 0.0) {
                    it.put("gpu", -1)
                }
                if (deviceScore.memory == 0.0) {
                    it.put("memory", -1)
                }
                if (deviceScore.overall == 0.0) {
                    it.put("overall", -1)
                }
            }
        // The system field gets the normalised OS version, and platform gets the raw osName. The
        // version comes from officialAppVersion, and the SDK fields come from the sandbox SDK
        // info. The device score is passed as JSON.
        return buildOkResult(CallbackParamBuilder.create()
            .system(osVersion)
            .platform(regularDeviceInfo.osName)
            .brand(regularDeviceInfo.brand)
            .model(regularDeviceInfo.model)
            .version(regularHostAppInfo.officialAppVersion)
            .appName(regularHostAppInfo.appName)
            .nativeSDKVersion(sandboxAppSDKInfo.nativeSDKVersion)
            .SDKVersion(sandboxAppSDKInfo.jsSDKVersion)
            .SDKUpdateVersion(sandboxAppSDKInfo.jsSDKUpdateVersion)
            .screenWidth(screenInfo.screenWidth)
            .screenHeight(screenInfo.screenHeight)
            .windowWidth(screenInfo.windowWidth)
            .windowHeight(screenInfo.windowHeight)
            .statusBarHeight(screenInfo.statusBarHeight)
            .safeArea(safeAreaJson)
            .pixelRatio(screenInfo.pixelRatio)
            .fontSizeSetting(screenInfo.fontSizeSetting)
            .battery(realtimeDeviceInfo.battery)
            .wifiSignal(realtimeDeviceInfo.wifiSignal)
            .language(realtimeDeviceInfo.language)
            .deviceScore(deviceScoreJson.toJson())
            .build())
    }
}
