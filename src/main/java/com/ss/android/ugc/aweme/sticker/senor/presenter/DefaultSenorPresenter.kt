/*
 * Sensor presenter, built only through its protected constructor, whose unRegister runs the base
 * cleanup and then disables its sensor listener if one was set.
 */
package com.ss.android.ugc.aweme.sticker.senor.presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.sticker.senor.listener.SensorListener

class DefaultSenorPresenter protected constructor(
    context: Context,
    lifecycleOwner: LifecycleOwner
) : BaseSenorPresenter(context, lifecycleOwner) {

    private var sensorListener: SensorListener? = null

    override fun unRegister() {
        super.unRegister()
        sensorListener?.disable()
    }

    companion object {
    }

}
