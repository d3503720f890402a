/*
 * Reads the current Wi-Fi frequency and DHCP details from the system WifiManager and logs them as
 * a "wifi_status" event through the given track handler, stamped with the current time.
 */
package com.welsato.parent.module.home.wifi

import android.content.Context
import android.net.wifi.WifiManager
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.log

object WifiStatusReporter {
    fun reportWifiStatus(context: Context, trackHandler: ITrackHandler) {
        // Quietly skips reporting when the service cannot be cast to WifiManager.
        val wifiService = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager ?: return
        val params = hashMapOf<String, String>()
        // A missing value becomes an empty string, so both keys are always present.
        params["frequency"] = wifiService.connectionInfo?.frequency?.toString().orEmpty()
        params["dhcpInfo"] = wifiService.dhcpInfo?.toString().orEmpty()
        log("wifi_status", trackHandler, params, "time" to System.currentTimeMillis())
    }
}
