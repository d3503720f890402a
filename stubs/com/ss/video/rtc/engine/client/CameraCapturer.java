// Stand-in for the RTC SDK's camera capturer (com.ss.video.rtc.engine, the maker's RTC SDK, not served; a device): no camera is opened.
package com.ss.video.rtc.engine.client;

import android.content.Context;

import org.webrtc.EglBase;

public class CameraCapturer extends ScreenCapturer {
    public CameraCapturer(Context context, EglBase.Context eglContext) {
        super(context);
    }
}
