/*
 * Declares a Wi-Fi access contract: callers can check whether Wi-Fi is on, read the connected
 * network as a WifiInfo, trigger a scan, and register or unregister listeners that receive
 * WifiInfo lists.
 */
package com.bytedance.bdp.appbase.service.protocol.device.manager

interface INetworkManagerCn {


    data class WifiInfo(val SSID: String?, val BSSID: String?, val secure: Boolean, val signalStrength: Int) {
        /**
         * True only when SSID and BSSID are both non-null and the SSID does not contain the text
         * "unknown ssid".
         */
        fun isValid(): Boolean {
            return SSID != null
                    && BSSID != null
                    && !SSID.contains("unknown ssid")
        }
    }

    fun isWifiEnable(): Boolean

    fun getConnectWifiInfo(): WifiInfo?

    interface WifiListScanListener {
        fun onReceiveWifiList(wifiInfoList: List<WifiInfo>)
    }

    /**
     * 注册接收wifi列表广播监听
     */
    fun registerWifiListScanListener(wifiListScanListener: WifiListScanListener)

    /**
     * 注册接收wifi列表广播监听
     */
    fun registerCpApiWifiListScanListener(wifiListScanListener: WifiListScanListener)

    fun unregisterWifiListScanListener(wifiListScanListener: WifiListScanListener)

    /**
     * Unlike the other unregister method, this one takes no listener argument.
     */
    fun unregisterCpApiWifiListScanListener()

    /**
     * 触发启动wifi扫描
     */
    fun triggerWifiScan(): Boolean


}
