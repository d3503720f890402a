package com.ss.video.rtc.oner.report;

/** A change of a remote stream's stall state (OnerStallReport reads 2 as the end of a stall). */
public class StallEvent {
    public final int stallState;
    public final long eventTime;

    public StallEvent(int stallState, long eventTime) {
        this.stallState = stallState;
        this.eventTime = eventTime;
    }
}
