package com.bytedance.ug.sdk.pedometer.impl.manager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.bytedance.ug.sdk.pedometer.impl.callback.SensorStepListener;
import com.bytedance.ug.sdk.pedometer.impl.callback.StepDataCallback;

/**
 * Reads the device's step counter: its first reading goes to the start callback, every reading to
 * the step listener. Without a step counter the start fails.
 */
public class StepSensorManager implements SensorEventListener {
    private static final StepSensorManager INSTANCE = new StepSensorManager();
    private SensorManager sensorManager;
    private Sensor stepCounter;
    private StepDataCallback startCallback;
    private volatile SensorStepListener stepListener;

    public static StepSensorManager getInstance() {
        return INSTANCE;
    }

    public synchronized void start(Context context, StepDataCallback callback) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        stepCounter = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (stepCounter == null) {
            callback.onFailed();
            return;
        }
        startCallback = callback;
        sensorManager.registerListener(this, stepCounter, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public boolean isSensorAvailable() {
        return stepCounter != null;
    }

    public void setStepListener(SensorStepListener listener) {
        stepListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int steps = (int) event.values[0];
        StepDataCallback callback;
        synchronized (this) {
            callback = startCallback;
            startCallback = null;
        }
        if (callback != null) {
            callback.onStepData(steps);
        }
        SensorStepListener listener = stepListener;
        if (listener != null) {
            listener.onStepChanged(steps);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
