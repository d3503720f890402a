// Stand-in for the RTC SDK's video view (com.ss.video.rtc.engine, the maker's RTC SDK, not served; a renderer).
package com.ss.video.rtc.engine.view;

import com.ss.video.rtc.engine.capture.VideoSink;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;

public interface VideoView extends VideoSink {
    void init(EglBase.Context context);

    void setScalingType(RendererCommon.ScalingType scalingType);

    void setOnTop(boolean onTop);
}
