/*
 * Starts or stops compass updates depending on the API name this handler serves. For
 * "startCompass" it registers a listener with the sensor manager from DeviceServiceCn, and for any
 * other name it unregisters that listener. Each direction reading the listener receives is sent
 * back into the runtime as an "onCompassChange" invocation carrying that direction.
 */
package com.bytedance.bdp.cpapi.impl.handler.device

import android.text.TextUtils
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.device.DeviceServiceCn
import com.bytedance.bdp.appbase.service.protocol.device.manager.ISensorManager
import com.bytedance.bdp.cpapi.apt.api.miniprogram.builder.OnCompassChangeApiInvokeParamBuilder
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsStartCompassApiHandler

class CompassApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsStartCompassApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val sensorManager = getContext().getService(DeviceServiceCn::class.java).sensorManager
        // The comparison is on apiName, so one class can serve both start and stop; every name
        // other than "startCompass" takes the stop path.
        if (TextUtils.equals(apiName, "startCompass")) {
            val ret = sensorManager.registerCpApiCompassListener(object : ISensorManager.CompassListener {
                override fun onCompassDataChange(direction: Float) {
                    //响应
                    apiInvokeInfo.apiRuntime.handleApiInvoke(ApiInvokeInfo.Builder.create(currentApiRuntime, "onCompassChange",
                        OnCompassChangeApiInvokeParamBuilder.create()
                            .direction(direction)
                            .build()
                    ).build())
                }
            })
            // The Boolean from registerCpApiCompassListener decides the reply: false is reported
            // as the sensor being disabled instead of success.
            if (ret) {
                callbackOk()
            } else {
                callbackSensorDisable()
            }
        } else {
            // Stopping has no result to check, so it reports success in every case.
            sensorManager.unregisterCpApiCompassListener()
            callbackOk()
        }
    }
}
