// Stand-in for the RTC SDK's channel configuration (com.ss.video.rtc.engine, the maker's RTC
// engine, not served): the channel control event carries it; the signalling keeps in it when a
// join was sent and how often it was retried.
package com.ss.video.rtc.engine.config;

public class ChannelConfig {
    private long startTime;
    private int retryCount;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
