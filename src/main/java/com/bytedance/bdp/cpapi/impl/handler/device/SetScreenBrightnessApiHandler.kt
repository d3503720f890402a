/*
 * Sets the screen brightness after checking that the requested value lies in the closed range 0 to
 * 1; out-of-range values get a parameter error and never reach the device service. The service
 * answers through a ResultCallback, whose success maps to ok and whose failure maps to an internal
 * error carrying the service's message.
 */
package com.bytedance.bdp.cpapi.impl.handler.device

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.device.DeviceService
import com.bytedance.bdp.appbase.service.protocol.device.ResultCallback
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsSetScreenBrightnessApiHandler

class SetScreenBrightnessApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsSetScreenBrightnessApiHandler(
    sandboxAppApiRuntime, apiInfoEntity
) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // The range check uses a Double conversion, while the original value is passed on; for
        // example 1.0 passes and 1.2 is rejected with the range 0 to 1 reported.
        val value: Double = paramParser.value.toDouble()
        if (value !in 0.0..1.0) {
            callbackParamOutOfRange("value", 0, 1)
        } else {
            context.getService(DeviceService::class.java)
                .setScreenBrightness(
                    paramParser.value, object: ResultCallback {
                        override fun onSucceed() {
                            callbackOk()
                        }

                        override fun onFailed(extraMsg: String) {
                            callbackInternalError(extraMsg)
                        }
                    })
        }
    }
}
