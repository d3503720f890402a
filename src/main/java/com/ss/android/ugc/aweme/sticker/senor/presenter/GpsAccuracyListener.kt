/*
 * Passes each GPS accuracy value straight to the presenter's AR renderer.
 */
package com.ss.android.ugc.aweme.sticker.senor.presenter

internal class GpsAccuracyListener(
    private val presenter: LandmarkARPresenter
) : (Float) -> Unit {
    override fun invoke(f: Float) {
        presenter.arRenderer.setAccuracy(f)
    }
}
