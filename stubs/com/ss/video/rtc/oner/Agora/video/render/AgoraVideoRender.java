// Stand-in for the Agora engine's GL video renderer (com.ss.video.rtc.oner.Agora.video.render,
// missing from the tree; a renderer, not rebuilt): it keeps the view it draws in, its buffer type,
// pixel format and mirroring, whether it runs, and the size of the last frame and how many it was
// given. It draws nothing.
package com.ss.video.rtc.oner.Agora.video.render;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import io.agora.rtc.gl.EglBase;
import io.agora.rtc.gl.RendererCommon;
import io.agora.rtc.gl.VideoFrame;
import io.agora.rtc.mediaio.MediaIO;

import java.nio.ByteBuffer;

public class AgoraVideoRender {
    public static class EglRender {
        public boolean mirror;

        public void setMirror(boolean mirror) {
            this.mirror = mirror;
        }
    }

    public final String name;
    private final EglRender eglRender = new EglRender();
    private EglBase.Context eglContext;
    private View renderView;
    private int bufferType = -1;
    private int pixelFormat = -1;
    public boolean started;
    public int frames;
    public int lastWidth;
    public int lastHeight;

    public AgoraVideoRender(String name) {
        this.name = name;
    }

    public void init(EglBase.Context context) {
        eglContext = context;
    }

    public void init(EglBase.Context context, int[] configAttributes, RendererCommon.GlDrawer drawer) {
        eglContext = context;
    }

    public boolean start() {
        started = true;
        return true;
    }

    public void stop() {
        started = false;
    }

    public void release() {
        started = false;
        eglContext = null;
    }

    public long getEGLContextHandle() {
        return eglContext == null ? 0 : eglContext.hashCode();
    }

    public int getBufferType() {
        return bufferType;
    }

    public int getPixelFormat() {
        return pixelFormat;
    }

    public void setBufferType(MediaIO.BufferType type) {
        bufferType = type.intValue();
    }

    public void setPixelFormat(MediaIO.PixelFormat format) {
        pixelFormat = format.intValue();
    }

    public EglRender getEglRender() {
        return eglRender;
    }

    public boolean isHasEglSurface() {
        return renderView != null;
    }

    public void setRenderView(SurfaceView view, SurfaceHolder.Callback callback) {
        renderView = view;
    }

    public void setRenderView(TextureView view, TextureView.SurfaceTextureListener listener) {
        renderView = view;
    }

    private void frame(int width, int height) {
        frames++;
        lastWidth = width;
        lastHeight = height;
    }

    public void consume(ByteBuffer buffer, int format, int width, int height, int rotation, long timestamp) {
        frame(width, height);
    }

    public void consume(byte[] data, int format, int width, int height, int rotation, long timestamp) {
        frame(width, height);
    }

    public void consume(int textureId, int format, int width, int height, int rotation, long timestamp,
                        float[] matrix) {
        frame(width, height);
    }

    public void consume(VideoFrame frame) {
        frame(frame.getBuffer().getWidth(), frame.getBuffer().getHeight());
    }
}
