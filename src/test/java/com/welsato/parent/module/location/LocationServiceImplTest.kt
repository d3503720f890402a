/*
 * Checks the location service that `LocationInitTask` registers. The task runs first, and `load`
 * then returns the service that answers through an `ILocationCallback`. With no provider and no
 * fix the answer is a failure. After both GPS and network have a last known location, the answer
 * is the fix with the later time.
 */
package com.welsato.parent.module.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.welsato.parent.inittask.LocationInitTask
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.location.api.ILocationCallback
import com.welsato.parent.module.location.api.ILocationService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The location service that the start-up task sets up answers with the device's newest fix, and
 * fails while the device has none.
 */
@RunWith(RobolectricTestRunner::class)
class LocationServiceImplTest {

    /**
     * Each call asks the service once and returns the answer at once, so any callback that comes
     * later is missed and the result stays "none".
     */
    private fun ask(): String {
        var answer = "none"
        load(ILocationService::class.java).location(object : ILocationCallback {
            override fun onSuccess(latitude: Double, longitude: Double) {
                answer = "$latitude,$longitude"
            }

            override fun onFail() {
                answer = "fail"
            }
        })
        return answer
    }

    @Test
    fun theStartedServiceAnswersWithTheNewestFix() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        LocationInitTask().run()
        // Permissions are granted but no provider is enabled and there is no fix, so the answer is
        // "fail".
        assertEquals("fail", ask())

        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // The network fix has time 1000 and the GPS fix has time 2000.
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 1.0; longitude = 2.0; time = 1000
        })
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.9; longitude = 116.4; time = 2000
        })

        // GPS's time 2000 is later than network's 1000, so its 39.9 and 116.4 come back.
        assertEquals("39.9,116.4", ask())
    }
}
