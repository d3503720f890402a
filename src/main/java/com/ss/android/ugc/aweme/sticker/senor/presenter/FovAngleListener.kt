/*
 * Forwards each field-of-view angle array to the presenter's AR renderer.
 */
package com.ss.android.ugc.aweme.sticker.senor.presenter

internal class FovAngleListener(
    private val presenter: LandmarkARPresenter
) : (FloatArray) -> Unit {
    override fun invoke(fovAngle: FloatArray) {
        presenter.arRenderer.setFovAngle(fovAngle)
    }
}
