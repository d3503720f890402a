/*
 * Answers the synchronous battery query by reading the battery field of DeviceInfoService's
 * realtimeDeviceInfo. It returns that value as the level in an ok result.
 */
package com.bytedance.bdp.cpapi.impl.handler.device

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.device.DeviceInfoService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetBatteryInfoSyncApiHandler

class GetBatteryInfoTwinApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsGetBatteryInfoSyncApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        // The level is passed as a String, so the caller receives the toString form of battery
        // rather than its original type; there is no failure path here.
        return buildOkResult(CallbackParamBuilder.create().level(
            getContext().getService(DeviceInfoService::class.java).realtimeDeviceInfo.battery.toString()
        ).build())
    }
}
