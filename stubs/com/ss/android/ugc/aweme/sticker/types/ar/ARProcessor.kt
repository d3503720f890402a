// Stand-in for the sticker SDK's AR processor (com.ss.android.ugc.aweme.sticker.types): the AR
// renderer side, not rebuilt; it keeps its listeners and its sensor processor.
package com.ss.android.ugc.aweme.sticker.types.ar

import com.ss.android.ugc.aweme.sticker.senor.SensorProcessor

class ARProcessor(val sensorProcessor: SensorProcessor) {
    private val listeners = mutableListOf<ARStickerListener>()

    fun addListener(listener: ARStickerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ARStickerListener) {
        listeners.remove(listener)
    }

    interface ARStickerListener {
        fun onIntensityInfo(index: String, oldIntensity: Float, newIntensity: Float)

        fun onEvent(type: String, msg: String)

        fun onStart(version: String?)

        fun onRetry()
    }
}
