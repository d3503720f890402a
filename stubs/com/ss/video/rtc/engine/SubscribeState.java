// Stand-in for the RTC SDK's subscribe result (com.ss.video.rtc.engine, the maker's RTC engine,
// not rebuilt).
package com.ss.video.rtc.engine;

public enum SubscribeState {
    SUBSCRIBE_STATE_SUCCESS,
    SUBSCRIBE_STATE_FAILED
}
