/*
 * Base for sensor presenters: takes the sensor manager from the context, keeps a list of sensor
 * data processors, and observes the owner's lifecycle. Observer registration is posted to the main
 * looper, so it runs after construction returns. On destroy, unRegister clears the registered flag
 * and removes each listed processor from the sensor manager; ARSenorPresenter,
 * DefaultSenorPresenter and LandmarkARPresenter override it and call super first.
 */
package com.ss.android.ugc.aweme.sticker.senor.presenter

import android.content.Context
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.util.SparseIntArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.ss.android.ugc.aweme.sticker.senor.listener.SensorDataProcessor
import java.util.concurrent.CopyOnWriteArrayList

abstract class BaseSenorPresenter(
    private val context: Context,
    lifecycleOwner: LifecycleOwner
) : ISenorPresenter {

    private val sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    open fun getSensorManager(): SensorManager {
        return sensorManager
    }

    private val sensorAccuracy = SparseIntArray()

    fun getContext(): Context {
        return context
    }

    /**
     * Copy-on-write, so unRegister iterates a snapshot even if the list changes meanwhile.
     */
    private val listeners: MutableList<SensorDataProcessor> = CopyOnWriteArrayList()

    private val handler: Handler = Handler(Looper.getMainLooper())

    init {
        // Lifecycle observers must be added on the main thread.
        handler.post {
            lifecycleOwner.lifecycle.addObserver(this)
        }
    }

    private var registered = false

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun unRegister() {
        registered = false
        for (sensorEventListener in listeners) {
            // Each listed processor must also be a SensorEventListener, or this cast throws.
            getSensorManager().unregisterListener(sensorEventListener as SensorEventListener)
        }
    }
}
