package com.bytedance.ug.sdk.pedometer.impl.callback;

/**
 * The step counter's first reading, or that there is none.
 */
public interface StepDataCallback {
    void onStepData(int stepData);

    void onFailed();
}
