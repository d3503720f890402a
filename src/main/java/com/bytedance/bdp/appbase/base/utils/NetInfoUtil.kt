package com.bytedance.bdp.appbase.base.utils

import android.content.Context
import android.net.wifi.WifiManager

/**
 * The device's network as the platform reads it.
 */
object NetInfoUtil {
    /** The wifi signal level, 0 to 4 (0 without wifi). */
    @JvmStatic
    fun getWifiSignal(context: Context): Int {
        val wifi = context.getSystemService(Context.WIFI_SERVICE) as? WifiManager ?: return 0
        if (!wifi.isWifiEnabled) return 0
        val info = wifi.connectionInfo ?: return 0
        return WifiManager.calculateSignalLevel(info.rssi, 5)
    }
}
