// Stand-in for the RTC SDK's app-side video source (com.ss.video.rtc.engine, short package d; the maker's RTC SDK, not served).
package com.ss.video.rtc.engine.d;

public interface VideoSource2 {
}
