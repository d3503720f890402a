/*
 * Serves the long and short vibration APIs. A disabled vibrator is reported without vibrating.
 * Otherwise the device vibrates for a duration chosen by API name, and then success is reported.
 */
package com.bytedance.bdp.cpapi.impl.handler.device

import android.text.TextUtils

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.device.DeviceService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsVibrateLongApiHandler

class VibrateApiHandler(sandboxAppApiRuntime: IApiRuntime,
                        apiInfoEntity: ApiInfoEntity) :
    AbsVibrateLongApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    /**
     * Durations given to the vibrate manager: vibrateLong uses 400, and any other API name handled
     * here uses 30.
     */
    val VIBREATE_LONG_TIME: Long = 400
    val VIBREATE_SHORT_TIME: Long = 30

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val vibrateManager = getContext().getService(DeviceService::class.java).vibrateManager
        if (!vibrateManager.isVibratorEnable) {
            callbackVibratorDisable()
            return
        }
        vibrateManager.vibrate(if (TextUtils.equals(getApiName(), "vibrateLong")) VIBREATE_LONG_TIME else VIBREATE_SHORT_TIME)
        callbackOk()
    }
}
