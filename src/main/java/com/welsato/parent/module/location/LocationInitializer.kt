package com.welsato.parent.module.location

import android.app.Application
import android.content.Context
import android.location.LocationManager

/**
 * Keeps the device's location manager, which LocationHelper asks; set up once by the location
 * service's start-up step.
 */
object LocationInitializer {
    var locationManager: LocationManager? = null
        private set

    fun initialize(application: Application) {
        locationManager = application.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    }
}
