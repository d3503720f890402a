/*
 * Builds an ARSenorPresenter from the handler's context, lifecycle owner and sensor processor,
 * enabling it only when the native-init live data currently holds true.
 */
package com.ss.android.ugc.aweme.sticker.presenter.handler

import com.ss.android.ugc.aweme.sticker.senor.presenter.ARSenorPresenter

internal class ARSensorPresenterFactory(
    private val handler: ARStickerHandler
) : () -> ARSenorPresenter {
    override fun invoke(): ARSenorPresenter {
        val enabled = handler.nativeInitLiveData.value ?: false

        return ARSenorPresenter(
            handler.context,
            handler.lifecycleOwner,
            enabled,
            handler.arProcessor.sensorProcessor
        )
    }
}
