/*
 * Copies an OnerVideoFrame field by field into a new ExtVideoFrame for the engine's external video
 * input.
 */
package com.ss.video.rtc.oner.Byte.video;

import com.ss.video.rtc.engine.utils.ExtVideoFrame;
import com.ss.video.rtc.oner.video.OnerVideoFrame;

public class OnerByteVideoFrame {
    public static ExtVideoFrame getExtVideoFrame(OnerVideoFrame in) {
        // Each field is assigned directly, so reference-typed fields such as buf point to the same
        // objects as the input's.
        ExtVideoFrame out = new ExtVideoFrame();
        out.format = in.format;
        out.timeStamp = in.timeStamp;
        out.stride = in.stride;
        out.height = in.height;
        out.stride = in.stride;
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
        out.rotation = in.rotation;

        return out;
    }
}
