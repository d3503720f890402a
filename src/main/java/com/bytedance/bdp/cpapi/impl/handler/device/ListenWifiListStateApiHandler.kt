/*
 * Turns Wi-Fi scan notifications on or off, chosen by the API name: onGetWifiList registers a scan
 * listener on the network manager, and any other name unregisters it. Each list the listener
 * receives is converted to a JSON array and pushed back into the runtime as an onGetWifiList
 * invocation. The registering call is acknowledged with ok at once, before any list arrives.
 */
package com.bytedance.bdp.cpapi.impl.handler.device

import android.text.TextUtils
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.device.DeviceServiceCn
import com.bytedance.bdp.appbase.service.protocol.device.manager.INetworkManagerCn
import com.bytedance.bdp.cpapi.apt.api.miniprogram.builder.OnGetWifiListApiInvokeParamBuilder
import org.json.JSONArray

class ListenWifiListStateApiHandler constructor(
        sandboxAppApiRuntime: IApiRuntime,
        apiInfoEntity: ApiInfoEntity
) : AbsAsyncApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val deviceService = context.getService(DeviceServiceCn::class.java)
        val wifiManager = deviceService.networkManagerCn
        // Any apiName other than onGetWifiList takes the unregister branch, not only a name meant
        // to stop listening.
        if (TextUtils.equals(apiName, "onGetWifiList")) {
            wifiManager.registerCpApiWifiListScanListener(object : INetworkManagerCn.WifiListScanListener {
                override fun onReceiveWifiList(wifiInfoList: List<INetworkManagerCn.WifiInfo>) {
                    val array = JSONArray()
                    for (info in wifiInfoList) {
                        // Entries failing isValid are dropped, so the array may be shorter than
                        // wifiInfoList or even empty; each kept entry contributes SSID, BSSID,
                        // secure and signalStrength.
                        if (info.isValid()) {
                            val jsonObject = SandboxJsonObject()
                            jsonObject.put("SSID", info.SSID)
                            jsonObject.put("BSSID", info.BSSID)
                            jsonObject.put("secure", info.secure)
                            jsonObject.put("signalStrength", info.signalStrength)
                            array.put(jsonObject.toJson())
                        }
                    }
                    // The event goes through the runtime of the invocation captured by the
                    // listener, with currentApiRuntime recorded as the runtime of the new
                    // invocation.
                    apiInvokeInfo.apiRuntime.handleApiInvoke(ApiInvokeInfo.Builder.create(currentApiRuntime, "onGetWifiList",
                                    OnGetWifiListApiInvokeParamBuilder.create()
                                            .wifiList(array)
                                            .build())
                            .build())
                }
            })
        } else {
            wifiManager.unregisterCpApiWifiListScanListener()
        }
        callbackOk()
    }
}
