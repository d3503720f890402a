/*
 * Turns accelerometer updates on or off according to the parsed enable flag. When enabling, it
 * maps the interval name to a number, sets that on the sensor manager before registering the
 * listener, and forwards each x, y, z reading into the runtime as an "onAccelerometerChange"
 * invocation. When disabling, it unregisters the listener and reports success.
 */
package com.bytedance.bdp.cpapi.impl.handler.device

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.device.DeviceServiceCn
import com.bytedance.bdp.appbase.service.protocol.device.manager.ISensorManager
import com.bytedance.bdp.cpapi.apt.api.miniprogram.builder.OnAccelerometerChangeApiInvokeParamBuilder
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsEnableAccelerometerApiHandler

class EnableAccelerometerApiHandler(
        sandboxAppApiRuntime: IApiRuntime,
        apiInfoEntity: ApiInfoEntity
) : AbsEnableAccelerometerApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val sensorManager = getContext().getService(DeviceServiceCn::class.java).sensorManager
        if (paramParser.enable) {
            //采集加速度，需要轮询
            val intervalType = paramParser.interval
            // "game" maps to 20 and "ui" to 60; any other string, including an unrecognised name,
            // falls through to 200.
            val interval = when (intervalType) {
                "game" -> 20
                "ui" -> 60
                else -> 200
            }
            // The interval is set on the sensor manager before the listener is registered, so
            // registration happens with the chosen value already in place.
            sensorManager.setAccelerometerInterval(interval)
            val ret = sensorManager.registerCpApiAccelerometerListener(object : ISensorManager.AccelerometerListener {
                override fun onAccelerometerDataChange(x: Float, y: Float, z: Float) {
                    //响应
                    apiInvokeInfo.apiRuntime.handleApiInvoke(ApiInvokeInfo.Builder.create(currentApiRuntime, "onAccelerometerChange",
                        OnAccelerometerChangeApiInvokeParamBuilder.create()
                            .x(x)
                            .y(y)
                            .z(z)
                            .build()
                    ).build())
                }
            })
            // A false result from registerCpApiAccelerometerListener is reported through
            // callbackSensorDisable instead of success.
            if (ret) {
                callbackOk()
            } else {
                callbackSensorDisable()
            }
        } else {
            // The disable path has no result to check and reports success unconditionally.
            sensorManager.unregisterCpApiAccelerometerListener()
            callbackOk()
        }
    }
}
