// Stand-in for the RTC SDK's default native library loader (com.ss.video.rtc.engine, the maker's RTC SDK, not served): no native media library is loaded here.
package com.ss.video.rtc.engine.loader;

public class DefaultNativeLibraryLoader implements NativeLibraryLoader {
    @Override
    public boolean load(String name) {
        return true;
    }
}
