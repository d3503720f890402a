/*
 * Sets the system volume synchronously: the value must lie in 0 to 1 inclusive, after which the
 * device service applies it and returns an operate result that becomes either an ok result or a
 * common error. Unlike the brightness setter, the answer is the return value, not a later
 * callback.
 */
package com.bytedance.bdp.cpapi.impl.handler.device

import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.device.DeviceService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsSetSystemVolumeApiHandler

class SetSystemVolumeApiHandler constructor(
        sandboxAppApiRuntime: IApiRuntime,
        apiInfoEntity: ApiInfoEntity
) : AbsSetSystemVolumeApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        val value = paramParser.value.toDouble()
        // For example 0.5 passes, while -0.1 returns the out-of-range error before the device
        // service is consulted.
        if (value !in 0.0..1.0) {
            return buildParamOutOfRange("value", 0, 1)
        } else {
            val result: BaseOperateResult = context.getService(DeviceService::class.java).setSystemVolume(paramParser.value)
            return if (result.isSuccess) makeOkResult() else buildCommonError(result)
        }
    }
}
