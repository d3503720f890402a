package com.bytedance.ug.sdk.pedometer.impl.callback;

/**
 * Told the step counter's total since boot on each reading.
 */
public interface SensorStepListener {
    void onStepChanged(int step);
}
