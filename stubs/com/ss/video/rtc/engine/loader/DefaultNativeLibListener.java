// Stand-in for the RTC SDK's default native library listener (com.ss.video.rtc.engine, the maker's RTC SDK, not served).
package com.ss.video.rtc.engine.loader;

import com.ss.video.rtc.base.utils.LogUtil;

public class DefaultNativeLibListener implements NativeLibListener {
    @Override
    public void onLoadSuccess(String name) {
        LogUtil.info("NativeLib", "loaded " + name);
    }
}
