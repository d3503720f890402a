package com.bytedance.ug.sdk.pedometer.api;

/**
 * Told today's step count on the main thread whenever it changes.
 */
public interface StepListener {
    void onStepChanged(int step);
}
