/*
 * Landmark AR sensor presenter that needs arRenderer and locationProvider assigned before use; its
 * location service is taken from the provider lazily, on first request. On unregister it runs the
 * base cleanup, disables the renderer, and unregisters GPS and sensor updates only if
 * gpsRegistered is set.
 */
package com.ss.android.ugc.aweme.sticker.senor.presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.sticker.senor.ARRenderer
import com.ss.android.ugc.aweme.sticker.senor.LocationProvider

class LandmarkARPresenter protected constructor(
    context: Context,
    lifecycleOwner: LifecycleOwner
) : BaseSenorPresenter(context, lifecycleOwner) {

    private val locationService: Lazy<LocationProvider.LocationService> =
        lazy(LocationServiceFactory(this))

    lateinit var arRenderer: ARRenderer

    lateinit var locationProvider: LocationProvider

    private fun getLocationService(): LocationProvider.LocationService {
        return locationService.value
    }

    private var gpsRegistered = false

    override fun unRegister() {
        super.unRegister()
        arRenderer.setEnabled(false)
        if (gpsRegistered) {
            getLocationService().unregisterGps(getContext())
            getLocationService().unregisterSensor(getContext())
        }
    }

}
