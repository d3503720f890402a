package com.bytedance.ug.sdk.pedometer.impl.manager;

import android.content.Context;

import com.bytedance.ug.sdk.pedometer.api.StepListener;

/**
 * A source of today's step count.
 */
public interface Pedometer {
    void init(Context context);

    void registerListener(StepListener listener);

    void unregisterListener();

    int getWalkStep();

    int getFakeStep();

    boolean isSensorAvailable();
}
