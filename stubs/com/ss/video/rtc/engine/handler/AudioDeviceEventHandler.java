// Stand-in for the RTC SDK's external audio device handler (com.ss.video.rtc.engine, the maker's RTC SDK, not served).
package com.ss.video.rtc.engine.handler;

public interface AudioDeviceEventHandler {
}
