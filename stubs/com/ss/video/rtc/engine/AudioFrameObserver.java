// Stand-in for the RTC SDK's audio frame observer (com.ss.video.rtc.engine, the maker's RTC SDK, not served).
package com.ss.video.rtc.engine;

public interface AudioFrameObserver {
}
