// Stand-in for the RTC SDK's engine message handler (com.ss.video.rtc.engine, the maker's RTC SDK, not served).
package com.ss.video.rtc.engine.handler;

import org.webrtc.audio.AudioDeviceObserver;

/** The engine's observer of the app's external audio device. */
public class EngineMessageHandler implements AudioDeviceObserver {
}
