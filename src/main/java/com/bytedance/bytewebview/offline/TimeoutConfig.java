/*
 * A duration and its unit; GeckoConfig defaults both its intervals to sixty seconds.
 */
package com.bytedance.bytewebview.offline;

import java.util.concurrent.TimeUnit;

public class TimeoutConfig {
    public long duration;
    public TimeUnit unit;

    public TimeoutConfig(long duration, TimeUnit unit) {
        this.duration = duration;
        this.unit = unit;
    }
}
