// Stand-in for the passport SDK's polling configuration (com.ss.android, not rebuilt): the
// interval, in milliseconds, between two account polls.
package com.ss.android;

public class PollingConfig {
    private long interval;

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
