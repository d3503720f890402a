/*
 * Answers a synchronous query for the system volume. The device service returns a fetch result
 * that holds either a success flag with a Float payload or failure details, and the handler maps
 * it to an ok result or a common error.
 */
package com.bytedance.bdp.cpapi.impl.handler.device

import com.bytedance.bdp.appbase.context.service.operate.sync.DataFetchResult
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.device.DeviceService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetSystemVolumeApiHandler

class GetSystemVolumeApiHandler constructor(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsGetSystemVolumeApiHandler(
    sandboxAppApiRuntime, apiInfoEntity
) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        val deviceService = this.context.getService(DeviceService::class.java)
        val fetchResult: DataFetchResult<Float> =
            deviceService.systemVolume
        return if (fetchResult.isSuccess) {
            buildOkResult(
                CallbackParamBuilder.create()
                    .value(fetchResult.data)
                    .build())
        } else {
            // The whole fetch result is handed to buildCommonError, unlike the brightness getter,
            // which reports a fixed internal error message.
            buildCommonError(fetchResult)
        }
    }
}
