/*
 * Sends each location bundle to the presenter's AR renderer, converting latitude and longitude to
 * Float and the locate time through SensorDataProcessor.convertTime.
 */
package com.ss.android.ugc.aweme.sticker.senor.presenter

import com.ss.android.ugc.aweme.location.model.AVLocationBundle
import com.ss.android.ugc.aweme.sticker.senor.listener.SensorDataProcessor

internal class GpsTimeListener(
    private val presenter: LandmarkARPresenter
) : (AVLocationBundle) -> Unit {
    override fun invoke(it: AVLocationBundle) {
        presenter.arRenderer.setGps(
            it.latitude.toFloat(), it.longitude.toFloat(),
            it.accuracy, SensorDataProcessor.convertTime(it.locateTime)
        )
    }
}
