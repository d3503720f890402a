package com.bytedance.ug.sdk.pedometer.impl.util;

/**
 * The steps credited at the start of a day, before the sensor counts any. The code that calls it
 * gives no rule for them, so none are credited: a day's count starts at the sensor's.
 */
public class StepCalculator {
    public static int calculateFakeStep(long timeMillis) {
        return 0;
    }
}
