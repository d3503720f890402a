package com.bytedance.ug.sdk.pedometer.impl.monitor;

import com.bytedance.ug.sdk.pedometer.impl.util.PedometerLogger;

/**
 * Marks the pedometer's start-up steps in its log.
 */
public class PerfTracer {
    public static void trace(String step) {
        PedometerLogger.log("LuckyCatPedometerPerf", step + " at " + System.currentTimeMillis());
    }

    public static void traceSensorInit(boolean success) {
        trace(success ? "sensor_init_success" : "sensor_init_fail");
    }
}
