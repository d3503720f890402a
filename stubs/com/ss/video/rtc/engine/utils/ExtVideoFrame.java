// Stand-in for the RTC SDK's external video frame (com.ss.video.rtc.engine, the maker's RTC
// engine, not rebuilt): a frame that the app pushes to the engine.
package com.ss.video.rtc.engine.utils;

public class ExtVideoFrame {
    public int format;
    public long timeStamp;
    public int stride;
    public int height;
    public int textureID;
    public boolean syncMode;
    public float[] transform;
    public javax.microedition.khronos.egl.EGLContext eglContext11;
    public android.opengl.EGLContext eglContext14;
    public byte[] buf;
    public int cropLeft;
    public int cropTop;
    public int cropRight;
    public int cropBottom;
    public int rotation;
}
