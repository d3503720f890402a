/*
 * Starts a Wi-Fi scan after checking preconditions in a fixed order: Wi-Fi must be on, then the
 * GPS location provider must be on, and only then is a scan triggered. The handler reports through
 * callbacks and returns no list itself.
 */
package com.bytedance.bdp.cpapi.impl.handler.device

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.device.DeviceServiceCn
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetWifiListApiHandler

class GetWifiListApiHandler constructor(
        sandboxAppApiRuntime: IApiRuntime,
        apiInfoEntity: ApiInfoEntity
) : AbsGetWifiListApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val deviceService = context.getService(DeviceServiceCn::class.java)
        val wifiManager = deviceService.networkManagerCn
        // Each failed check returns right after its callback, so one invocation yields exactly one
        // callback.
        if (!wifiManager.isWifiEnable()) {
            callbackWifiNotTurnedOn()
            return
        }
        if (!deviceService.locationManager.isGpsProviderEnable) {
            callbackGpsNotTurnedOn()
            return
        }
        // A false return from triggerWifiScan is reported as too-frequent invocation.
        if (wifiManager.triggerWifiScan()) {
            callbackOk()
        } else {
            callbackInvokeFrequent()
        }
    }
}
