/*
 * Holds the integer result code of an RTC provider update, and toString prints it.
 */
package com.ss.video.rtc.oner.event;

public class UpdateRtcProviderResultEvent {

    public int result;

    public UpdateRtcProviderResultEvent(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "UpdateRtcProviderResultEvent{" +
            "result=" + result +
            '}';
    }
}
