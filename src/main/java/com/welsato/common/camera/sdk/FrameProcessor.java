package com.welsato.common.camera.sdk;

/** Told of each preview frame that the camera view produces. */
public interface FrameProcessor {
    void onFrameAvailable(CameraFrame frame);
}
