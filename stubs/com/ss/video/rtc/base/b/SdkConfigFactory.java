// Stand-in for the RTC SDK's configuration factory (com.ss.video.rtc.base, the maker's RTC SDK, not served).
package com.ss.video.rtc.base.b;

import android.content.Context;

public class SdkConfigFactory {
    public SdkConfig create(Context context, boolean video) {
        return new SdkConfig(video);
    }
}
