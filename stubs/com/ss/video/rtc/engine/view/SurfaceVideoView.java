// Stand-in for the RTC SDK's surface video view (com.ss.video.rtc.engine, the maker's RTC SDK, not served; a renderer): shows no frames.
package com.ss.video.rtc.engine.view;

import android.content.Context;
import android.view.SurfaceView;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.VideoFrame;

public class SurfaceVideoView extends SurfaceView implements VideoView {
    private EglBase.Context eglContext;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;

    public SurfaceVideoView(Context context) {
        super(context);
    }

    @Override
    public void init(EglBase.Context context) {
        if (eglContext != null) {
            throw new IllegalStateException("Already initialized");
        }
        eglContext = context;
    }

    public void createSurface() {
    }

    @Override
    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    @Override
    public void setOnTop(boolean onTop) {
        setZOrderMediaOverlay(onTop);
    }

    /** Draws none of the frames it is given. */
    @Override
    public void onFrame(VideoFrame frame) {
    }
}
