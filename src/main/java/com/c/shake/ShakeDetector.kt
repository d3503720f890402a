/*
 * Detects a shake from accelerometer readings and reports it to one stored ShakeListener. start
 * replaces that listener, unregisters any sensor listener left from an earlier start, and
 * registers a new ShakeSensorListener at UI rate. The sensor listener counts readings above 16 on
 * any axis inside a one-second window and calls onShake once the count passes 10, so a shake needs
 * at least 11 strong readings within about a second.
 */
package com.c.shake

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

object ShakeDetector {
    private var listener: ShakeListener? = null
    private var sensorManager: SensorManager? = null
    private var sensorListener: ShakeSensorListener? = null
    
    fun start(context: Context, shakeListener: ShakeListener) {
        listener = shakeListener
        // Uses the manager from the previous start before it is replaced, so repeated starts leave
        // only the newest sensor listener registered.
        sensorListener?.let { sensorManager?.unregisterListener(it) }
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        sensorListener = ShakeSensorListener()
        sensorManager?.registerListener(
            sensorListener,
            sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_UI
        )
    }
    
    interface ShakeListener {
        fun onShake()
    }

    class ShakeSensorListener : SensorEventListener {
        // Start of the current one-second counting window
        private var lastShakeTime = 0L
        private var shakeCount = 0
        private var lastTriggerTime = 0L

        override fun onSensorChanged(event: SensorEvent?) {
            if (event != null) {
                try {
                    if (event.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
                        // A strong reading on any axis counts towards a shake
                        if (Math.abs(event.values[0]) > 16f
                            || Math.abs(event.values[1]) > 16f
                            || Math.abs(event.values[2]) > 16f
                        ) {
                            // Runs before the increment so that a reading which opens a new window
                            // counts as its first; with lastShakeTime still 0, the very first
                            // strong reading always opens one.
                            checkShakeWindow()
                            shakeCount++
                        }

                        // Example: a window opens at a strong reading with count 1, and the
                        // eleventh strong reading within 1000 ms makes it 11 and fires onShake;
                        // the count then restarts at 0 inside the same window.
                        if (shakeCount > 10) {
                            listener?.onShake()
                            shakeCount = 0
                            lastTriggerTime = System.currentTimeMillis()
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }

        // Starts a new counting window once the previous one is older than a second
        private fun checkShakeWindow() {
            if (System.currentTimeMillis() - lastShakeTime > 1000) {
                lastShakeTime = System.currentTimeMillis()
                shakeCount = 0
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }
}
