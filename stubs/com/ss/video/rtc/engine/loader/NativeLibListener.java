// Stand-in for the RTC SDK's native library listener (com.ss.video.rtc.engine, the maker's RTC SDK, not served).
package com.ss.video.rtc.engine.loader;

public interface NativeLibListener {
    void onLoadSuccess(String name);
}
