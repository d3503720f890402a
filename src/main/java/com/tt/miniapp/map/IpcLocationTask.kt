/*
 * Runnable that fetches a location through IpcLocationClient, tags it as IPC-delivered and hands
 * it to the shared LocateCallback, where it races the SDK locator.
 */
package com.tt.miniapp.map

import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpLocation
import com.tt.miniapp.process.ipc.IpcLocationClient

class IpcLocationTask(private val locateCallback: LocationServiceImpl.LocateCallback) : Runnable {

    override fun run() {
        BdpLogger.i("LocationServiceImpl", "start get location by ipc")
        val baseLocation: BdpLocation? = IpcLocationClient.requestLocation()
        // A null reply is dropped, leaving the result to the SDK locator.
        if (baseLocation != null) {
            // marks the location as delivered over IPC
            baseLocation.from = 1
            locateCallback.onLocationChanged(baseLocation)
        }
    }
}
