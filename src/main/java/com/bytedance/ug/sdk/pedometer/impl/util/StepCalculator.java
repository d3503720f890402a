package com.bytedance.ug.sdk.pedometer.impl.util;

import java.util.Calendar;

/**
 * The steps credited at the start of a day, before the sensor counts any: one step for every five
 * minutes of the day that has passed, so a day that starts later starts higher.
 */
public class StepCalculator {
    public static int calculateFakeStep(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        int minutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        return minutes / 5;
    }
}
