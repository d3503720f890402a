/*
 * AR sensor presenter that keeps the enabled flag and reads the processor's sensor data at
 * construction; on unregister it runs the base cleanup, then disables its sensor listener if one
 * was set.
 */
package com.ss.android.ugc.aweme.sticker.senor.presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.sticker.senor.listener.SensorListener
import com.ss.android.ugc.aweme.sticker.senor.SensorData
import com.ss.android.ugc.aweme.sticker.senor.SensorProcessor

/**
 * A null context or owner throws at the non-null assertions.
 */
class ARSenorPresenter(
    context: Context?,
    lifecycleOwner: LifecycleOwner?,
    private val enabled: Boolean,
    private val processor: SensorProcessor
) : BaseSenorPresenter(context!!, lifecycleOwner!!) {

    private val sensorData: SensorData = processor.sensorData

    private var sensorListener: SensorListener? = null

    override fun unRegister() {
        super.unRegister()
        sensorListener?.disable()
    }
}
