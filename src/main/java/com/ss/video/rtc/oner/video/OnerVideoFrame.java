package com.ss.video.rtc.oner.video;

/**
 * A video frame that the app pushes to the engine: a pixel buffer, or a texture with its EGL
 * context.
 */
public class OnerVideoFrame {
    public static final int FORMAT_TEXTURE_2D = 10;
    public static final int FORMAT_TEXTURE_OES = 11;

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

    public static boolean isTexture(OnerVideoFrame frame) {
        return frame.format == FORMAT_TEXTURE_2D || frame.format == FORMAT_TEXTURE_OES;
    }
}
