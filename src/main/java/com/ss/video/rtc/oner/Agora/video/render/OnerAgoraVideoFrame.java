/*
 * Converts the SDK's own video frame to Agora's frame type by copying its fields into a fresh
 * object.
 */
package com.ss.video.rtc.oner.Agora.video.render;

import com.ss.video.rtc.oner.video.OnerVideoFrame;

import io.agora.rtc.video.AgoraVideoFrame;

public class OnerAgoraVideoFrame {
    /**
     * Builds a new AgoraVideoFrame field by field; the pixel array and EGL contexts are shared
     * with the input.
     */
    public static AgoraVideoFrame getAgoraVideoFrame(OnerVideoFrame in) {
        // The input must not be null, because the first field read would throw.
        AgoraVideoFrame out = new AgoraVideoFrame();
        out.format = in.format;
        out.timeStamp = in.timeStamp;
        out.stride = in.stride;
        out.height = in.height;
        out.textureID = in.textureID;
        out.syncMode = in.syncMode;
        out.transform = in.transform;
        out.eglContext11 = in.eglContext11;
        out.eglContext14 = in.eglContext14;
        out.buf = in.buf;
        out.cropLeft = in.cropLeft;
        out.cropTop = in.cropTop;
        out.cropRight = in.cropRight;
        out.cropBottom = in.cropBottom;
        // Crop values and rotation are copied as given, without any check.
        out.rotation = in.rotation;
        return out;
    }
}
