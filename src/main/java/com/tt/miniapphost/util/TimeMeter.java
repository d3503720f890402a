package com.tt.miniapphost.util;

import android.os.SystemClock;

/**
 * Measures how long a step takes, in milliseconds on the clock that keeps counting in sleep.
 */
public class TimeMeter {
    private long mStart;

    public TimeMeter() {
        mStart = currentMillis();
    }

    public static TimeMeter newAndStart() {
        return new TimeMeter();
    }

    public static long currentMillis() {
        return SystemClock.elapsedRealtime();
    }

    /** The time since a moment that currentMillis gave. */
    public static long nowDiff(long since) {
        return currentMillis() - since;
    }

    /** The time since the meter started; 0 for no meter. */
    public static long stop(TimeMeter meter) {
        return meter == null ? 0 : meter.getIntervalTime();
    }

    /** Starts the meter again from now. */
    public void start() {
        mStart = currentMillis();
    }

    /** The time since the meter started. */
    public long stop() {
        return getIntervalTime();
    }

    public long getIntervalTime() {
        return currentMillis() - mStart;
    }
}
