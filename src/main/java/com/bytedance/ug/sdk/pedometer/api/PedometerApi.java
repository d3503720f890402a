package com.bytedance.ug.sdk.pedometer.api;

import com.bytedance.ug.sdk.pedometer.impl.manager.SystemPedometer;

/**
 * The pedometer as its users see it: the system pedometer, available once it has found the
 * device's step counter.
 */
public class PedometerApi {
    public static boolean isAvailable() {
        return SystemPedometer.getInstance().isSensorAvailable();
    }

    public static void registerListener(StepListener listener) {
        SystemPedometer.getInstance().registerListener(listener);
    }

    public static void unregisterListener() {
        SystemPedometer.getInstance().unregisterListener();
    }

    public static int getFakeStep() {
        return SystemPedometer.getInstance().getFakeStep();
    }
}
