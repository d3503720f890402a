/*
 * Holds the context, lifecycle owner, native-init live data and AR processor that
 * ARSensorPresenterFactory reads to build a sensor presenter. On lifecycle destroy it removes its
 * AR listener from the processor; each callback of that listener has an empty body.
 */
package com.ss.android.ugc.aweme.sticker.presenter.handler

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import com.ss.android.ugc.aweme.sticker.types.ar.ARProcessor

class ARStickerHandler : BaseStickerHandler(), LifecycleObserver {

    lateinit var context: Context
    lateinit var lifecycleOwner: LifecycleOwner
    lateinit var nativeInitLiveData: LiveData<Boolean>
    lateinit var arProcessor: ARProcessor

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // arProcessor must be assigned before destroy, since reading an unassigned lateinit throws
        // here.
        arProcessor.removeListener(listener)
    }

    private val listener: ARListener = ARListener()

    private inner class ARListener : ARProcessor.ARStickerListener {
        override fun onIntensityInfo(
            index: String,
            oldIntensity: Float,
            newIntensity: Float
        ) {
        }

        override fun onEvent(type: String, msg: String) {
        }

        override fun onStart(version: String?) {
        }

        override fun onRetry() {
        }

    }


}
