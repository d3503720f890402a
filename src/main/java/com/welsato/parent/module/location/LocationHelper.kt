package com.welsato.parent.module.location

import android.location.Location
import com.welsato.parent.module.location.api.ILocationCallback

/**
 * Answers with the newest fix that the device's enabled providers hold; onFail when there is none,
 * when the location service was not set up or the app may not read the location.
 */
object LocationHelper {

    fun requestLocation(callback: ILocationCallback) {
        val manager = LocationInitializer.locationManager
        var newest: Location? = null
        try {
            manager?.getProviders(true)?.forEach { provider ->
                val fix = manager.getLastKnownLocation(provider)
                if (fix != null && (newest == null || fix.time > newest!!.time)) {
                    newest = fix
                }
            }
        } catch (e: SecurityException) {
            newest = null
        }
        val fix = newest
        if (fix == null) callback.onFail() else callback.onSuccess(fix.latitude, fix.longitude)
    }
}
