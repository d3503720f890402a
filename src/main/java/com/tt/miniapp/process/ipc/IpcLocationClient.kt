package com.tt.miniapp.process.ipc

import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.defaults.map.BdpMapService
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpLocation
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpLocator
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Asks the main process for the device's location: the host's locator there (mini-apps run in the
 * host's process here), waiting for its answer on the calling worker thread.
 */
object IpcLocationClient {
    private const val TIMEOUT_SECONDS = 5L

    /** The host's location, marked as from the main process; null when it has none. */
    fun requestLocation(): BdpLocation? {
        val application = BdpManager.getInst().getService(BdpContextService::class.java)?.hostApplication ?: return null
        val locator = BdpManager.getInst().getService(BdpMapService::class.java)?.createLocateInstance(application) ?: return null
        val latch = CountDownLatch(1)
        var result: BdpLocation? = null
        locator.getLocation(BdpLocator.LocateConfig(), object : BdpLocator.ILocationListener {
            override fun onLocationChanged(location: BdpLocation?) {
                result = location?.let { BdpLocation(it) }
                latch.countDown()
            }

            override fun onError(exception: Exception?) {
                BdpLogger.e("IpcLocationClient", "requestLocation", exception)
                latch.countDown()
            }
        })
        latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        return result?.takeIf { BdpLocation.isSuccess(it) }
    }
}
