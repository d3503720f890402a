// Stand-in for the RTC SDK's log upload result event (com.ss.video.rtc.engine, the maker's RTC SDK, not served).
package com.ss.video.rtc.engine.event.report;

public class UploadLogFinishedReportEvent {
    public final boolean result;

    public UploadLogFinishedReportEvent(boolean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "UploadLogFinishedReportEvent{" + result + "}";
    }
}
