// Stand-in for the RTC SDK's native library loader (com.ss.video.rtc.engine, the maker's RTC SDK, not served).
package com.ss.video.rtc.engine.loader;

public interface NativeLibraryLoader {
    boolean load(String name);
}
