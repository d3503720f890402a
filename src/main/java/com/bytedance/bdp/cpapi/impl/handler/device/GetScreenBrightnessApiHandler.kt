/*
 * Answers a synchronous query for the current screen brightness by reading it from the device
 * service and returning it as a Float in an ok result, or an internal error with a fixed message
 * when no reading is available.
 */
package com.bytedance.bdp.cpapi.impl.handler.device

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.device.DeviceService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetScreenBrightnessApiHandler

class GetScreenBrightnessApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsGetScreenBrightnessApiHandler(
    sandboxAppApiRuntime, apiInfoEntity
) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        val deviceService = this.context.getService(DeviceService::class.java)
        val brightnessValue = deviceService.screenBrightness
        //获取屏幕亮度存在失败概率
        return brightnessValue?.let {
            // A non-null reading is converted to Float before it becomes the callback value; a
            // null reading falls through the elvis operator to the internal error.
            buildOkResult(
                CallbackParamBuilder.create()
                    .value(it.toFloat())
                    .build()
            )
        } ?: buildInternalError("Failed to get screen brightness.")
    }
}
