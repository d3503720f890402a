/*
 * Answers the sync host-info API. It reads host app, user and device details from services on the
 * context and packs them into an OK callback result. Each call builds the result afresh from the
 * services.
 */
package com.bytedance.bdp.appbase.cpapi.impl.common.handler.info

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.device.DeviceInfoService
import com.bytedance.bdp.appbase.service.protocol.host.HostInfoService
import com.bytedance.bdp.cpapi.apt.api.cpapi.handler.AbsGetHostInfoSyncApiHandler

class GetHostInfoSyncApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsGetHostInfoSyncApiHandler(apiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        // Both services are looked up on every call, so the result reflects their state at call
        // time.
        val hostInfoService = context.getService(HostInfoService::class.java)
        val deviceInfoService = context.getService(DeviceInfoService::class.java)

        val regularHostAppInfo = hostInfoService.regularHostAppInfo
        val hostAppUserInfo = hostInfoService.hostAppUserInfo
        val regularDeviceInfo = deviceInfoService.regularDeviceInfo
        // The device id comes from the realtime info, while the OS version and OS name come from
        // the regular info.
        val realtimeDeviceInfo = deviceInfoService.realtimeDeviceInfo
        // Each builder field is passed through unchanged as read, except a null sessionId, which
        // is sent as an empty string.
        return buildOkResult(CallbackParamBuilder.create()
                .aid(regularHostAppInfo.appId)
                .channel(regularHostAppInfo.channel)
                .version(regularHostAppInfo.versionCode)
                .updateVersion(regularHostAppInfo.updateVersionCode)
                .uid(hostAppUserInfo.userId)
                .isLogin(hostAppUserInfo.isLogin)
                .did(realtimeDeviceInfo.deviceId)
                .osVersion(regularDeviceInfo.osVersion)
                .hostSession(hostAppUserInfo.sessionId ?: "")
                .devicePlatform(regularDeviceInfo.osName)
                .build())
    }
}
