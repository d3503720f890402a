/*
 * Lazy initializer that asks the presenter's location provider for a service, so locationProvider
 * must be assigned before first use.
 */
package com.ss.android.ugc.aweme.sticker.senor.presenter

import com.ss.android.ugc.aweme.sticker.senor.LocationProvider

internal class LocationServiceFactory(
    private val presenter: LandmarkARPresenter
) : () -> LocationProvider.LocationService {
    override fun invoke(): LocationProvider.LocationService {
        return presenter.locationProvider.provideService()
    }
}
