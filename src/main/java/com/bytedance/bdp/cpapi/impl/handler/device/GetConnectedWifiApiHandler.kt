/*
 * Reports the connected Wi-Fi network using DeviceServiceCn's networkManagerCn. It checks in order
 * that Wi-Fi is enabled and that connection info exists and is valid, and only then returns SSID,
 * BSSID, secure and signalStrength. Each failed check sends its own error callback and returns
 * early, so every call produces exactly one callback.
 */
package com.bytedance.bdp.cpapi.impl.handler.device

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.device.DeviceServiceCn
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetConnectedWifiApiHandler

class GetConnectedWifiApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsGetConnectedWifiApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val networkManager = getContext().getService(DeviceServiceCn::class.java).networkManagerCn
        if (!networkManager.isWifiEnable()) {
            callbackWifiNotTurnedOn()
            return
        }
        val connectWifiInfo = networkManager.getConnectWifiInfo()
        // A null result and an invalid one are treated alike and both reported as an invalid SSID.
        if (connectWifiInfo == null || !connectWifiInfo.isValid()) {
            callbackInvalidSSID()
            return
        }
        callbackOk(CallbackParamBuilder.create().SSID(connectWifiInfo.SSID)
            .BSSID(connectWifiInfo.BSSID)
            .secure(connectWifiInfo.secure)
            .signalStrength(connectWifiInfo.signalStrength)
            .build())
    }

}
