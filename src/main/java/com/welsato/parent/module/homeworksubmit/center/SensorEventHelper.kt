/*
 * Turns orientation and light sensor updates into SensorAction callbacks. startListening registers
 * this object for both sensors, onSensorChanged routes each event by sensor type, and
 * stopListening unregisters both. A light reading of 10 or less fires onNearObject at most once
 * per instance. Orientation readings are sorted into four directions or null, and a callback fires
 * only when that value changes. setSuspended makes both handlers drop events while the sensors
 * stay registered.
 */
package com.welsato.parent.module.homeworksubmit.center

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.homeworksubmit.center.SensorAction.Direction.CROSSWISE_OPPOSITE
import com.welsato.parent.module.homeworksubmit.center.SensorAction.Direction.CROSSWISE_POSITIVE
import com.welsato.parent.module.homeworksubmit.center.SensorAction.Direction.ERECT_OPPOSITE
import com.welsato.parent.module.homeworksubmit.center.SensorAction.Direction.ERECT_POSITIVE

class SensorEventHelper(context: Context, private val callback: SensorAction) : SensorEventListener {

    /**
     * Set after the first dark reading and never cleared here, so even a stop and restart does not
     * let onNearObject fire again.
     */
    private var nearTriggered: Boolean = false
    private var suspended: Boolean = false
    /**
     * Starts as null, so a first reading that maps to null produces no callback.
     */
    private var currentDirection: SensorAction.Direction? = null
    /**
     * Stays null if the service is not a SensorManager, and then registering and unregistering do
     * nothing.
     */
    private var sensorManager: SensorManager? = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager

    fun startListening() {
        // If the patch proxy reports the call as handled, the method returns without running its
        // body; every guarded method here follows this pattern.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21599).isSupported) {
            return
        }
        registerListeners()
    }

    fun stopListening() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21596).isSupported) {
            return
        }
        unregisterListeners()
    }

    fun setSuspended(suspended: Boolean) {
        this.suspended = suspended
    }

    private fun unregisterListeners() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21593).isSupported) {
            return
        }
        // One call removes this listener from both sensors.
        sensorManager?.unregisterListener(this)
    }

    private fun registerListeners() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21595).isSupported) {
            return
        }
        sensorManager?.let { sensorManager ->
            val orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)
            val lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)
            // Orientation uses the faster UI rate and light the normal rate.
            sensorManager.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_UI)
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 21598).isSupported) {
            return
        }
        event?.run {
            // Events from any other sensor type are ignored.
            when (sensor.type) {
                Sensor.TYPE_ORIENTATION -> handleOrientation(event)
                Sensor.TYPE_LIGHT -> handleLight(event)
            }
        }
    }

    private fun handleLight(event: SensorEvent) {
        if (PatchProxy.proxy(arrayOf<Any>(event), this, changeQuickRedirect, false, 21594).isSupported) {
            return
        }
        if (suspended) {
            return
        }
        // values[0] is illuminance in lux. For example, a reading of 8 fires the callback and sets
        // the flag, so a later reading of 5 does nothing.
        if (event.values[0] <= 10 && !nearTriggered) {
            callback.onNearObject()
            nearTriggered = true
        }
    }

    private fun handleOrientation(event: SensorEvent) {
        if (PatchProxy.proxy(arrayOf<Any>(event), this, changeQuickRedirect, false, 21597).isSupported) {
            return
        }
        if (suspended) {
            return
        }
        // Degrees: values[2] is checked first, so it wins when both axes pass 30. values[1]=-45
        // and values[2]=40 gives CROSSWISE_OPPOSITE, values[1]=-45 and values[2]=10 gives
        // ERECT_POSITIVE, and exactly 30 counts as not past the limit.
        val direction = when {
            Math.abs(event.values[2]) > 30 -> if (event.values[2] < 0) CROSSWISE_POSITIVE
            else CROSSWISE_OPPOSITE
            Math.abs(event.values[1]) > 30 -> if (event.values[1] < 0) ERECT_POSITIVE
            else ERECT_OPPOSITE
            else -> null
        }
        // A change back to null is also reported, with null as the argument.
        if (currentDirection != direction) {
            currentDirection = direction
            callback.onDirectionChanged(currentDirection)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    companion object SensorHelperCompanion {
        /**
         * Exposed as a static Java field that every patch check in this class reads.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
