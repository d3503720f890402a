/*
 * Adapts a video sink to an on-screen SurfaceView or TextureView by forwarding every sink callback
 * and frame to a wrapped AgoraVideoRender. A constructor fixes which view kind is used. init
 * stores the EGL context, and optionally config attributes and a drawer, then schedules the view
 * binding on the main thread. The engine's lifecycle calls onInitialize, onStart, onStop and
 * onDispose, while initialize and release run the same sequence directly. Each consumed frame
 * first passes through checkFirstLocalVideoFrame, which can report the first local frame once to a
 * weakly held handler.
 */
package com.ss.video.rtc.oner.Agora.video.render;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.oner.handler.OnerEngineHandlerProxy;

import io.agora.rtc.gl.EglBase;
import io.agora.rtc.gl.RendererCommon;
import io.agora.rtc.gl.VideoFrame;
import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.MediaIO;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

public class AgoraRenderTool
        implements IVideoSink {

    /**
     * Records which constructor built the tool; initRenderView switches on it to choose which view
     * to bind.
     */
    public enum RenderViewType {
        SurfaceView,
        TextureView
    }

    public AgoraRenderTool(SurfaceView surfaceView) {
        LogUtil.b("AgoraRenderTool", "AgoraRenderTool create for surfaceView");
        mSurfaceView = surfaceView;
        mVideoRender = new AgoraVideoRender("AgoraSurfaceViewRender");
        mRenderViewType = RenderViewType.SurfaceView;
    }

    public AgoraRenderTool(TextureView textureView) {
        LogUtil.b("AgoraRenderTool", "AgoraRenderTool create for textureView");
        mTextureView = textureView;
        mVideoRender = new AgoraVideoRender("AgoraTextureViewRender");
        mRenderViewType = RenderViewType.TextureView;
    }

    /**
     * onInitialize reads mEglContext later, so init must run before the sink is initialized or the
     * render receives a null context.
     */
    public void init(EglBase.Context context) {
        LogUtil.b("AgoraRenderTool", hashCode() + " init context");
        mEglContext = context;
        initRenderView();
    }

    /**
     * When both configAttributes and drawer are non-null, onInitialize uses the three-argument
     * render init; if either is null it falls back to the context-only init.
     */
    public void init(EglBase.Context context,
                     final int[] configAttributes,
                     RendererCommon.GlDrawer drawer) {
        mEglContext = context;
        mConfigAttributes = configAttributes;
        mDrawer = drawer;
        initRenderView();
    }


    @Override
    public boolean onInitialize() {
        LogUtil.b("AgoraRenderTool", hashCode() + " onInitialize");
        // Picks the render init variant from what the init overload stored; both paths use the
        // same mEglContext.
        if (mConfigAttributes != null && mDrawer != null) {
            mVideoRender.init(mEglContext, mConfigAttributes, mDrawer);
        } else {
            mVideoRender.init(mEglContext);
        }

        return true;
    }

    @Override
    public boolean onStart() {
        LogUtil.b("AgoraRenderTool", hashCode() + " onStart");
        return mVideoRender.start();
    }

    @Override
    public void onStop() {
        LogUtil.b("AgoraRenderTool", hashCode() + " onStop");
        mVideoRender.stop();
    }

    @Override
    public void onDispose() {
        LogUtil.b("AgoraRenderTool", hashCode() + "onDispose");
        mVideoRender.release();
    }

    @Override
    public long getEGLContextHandle() {
        return mVideoRender.getEGLContextHandle();
    }

    /**
     * A value of -1 from the render means no buffer type was set via setBufferType, so the sink
     * throws instead of reporting it; getPixelFormat applies the same rule with setPixelFormat.
     */
    @Override
    public int getBufferType() {
        int bufferType = mVideoRender.getBufferType();
        if (bufferType == -1) {
            throw new IllegalArgumentException("Buffer type is not set");
        }
        return bufferType;
    }

    @Override
    public int getPixelFormat() {
        int format = mVideoRender.getPixelFormat();
        if (format == -1) {
            throw new IllegalArgumentException("Pixel format is not set");
        }
        return format;
    }

    /**
     * Each consume overload runs the first-frame check before passing the frame on, so any report
     * carries the size of the first delivered frame.
     */
    @Override
    public void consumeByteBufferFrame(ByteBuffer buffer, int format, int width, int height, int rotation, long timestamp) {
        checkFirstLocalVideoFrame(width, height);
        mVideoRender.consume(buffer, format, width, height, rotation, timestamp);
    }

    @Override
    public void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long timestamp) {
        checkFirstLocalVideoFrame(width, height);
        mVideoRender.consume(data, format, width, height, rotation, timestamp);
    }

    @Override
    public void consumeTextureFrame(int textureId, int format, int width, int height, int rotation, long timestamp, float[] matrix) {
        checkFirstLocalVideoFrame(width, height);
        mVideoRender.consume(textureId, format, width, height, rotation, timestamp, matrix);
    }

    /**
     * Width and height come from the frame's buffer, matching the values the other overloads
     * receive as arguments.
     */
    public void consumeVideoFrame(VideoFrame videoFrame) {
        checkFirstLocalVideoFrame(videoFrame.getBuffer().getWidth(), videoFrame.getBuffer().getHeight());
        mVideoRender.consume(videoFrame);
    }

    public SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    public TextureView getTextureView() {
        return mTextureView;
    }

    public RenderViewType getRenderViewType() {
        return mRenderViewType;
    }

    /**
     * Calls init then start in the same order the engine would; release does the reverse with stop
     * then dispose.
     */
    public void initialize() {
        LogUtil.b("AgoraRenderTool", hashCode() + " AgoraRenderTool initialize");
        this.onInitialize();
        this.onStart();
    }

    public void release() {
        LogUtil.b("AgoraRenderTool", hashCode() + " AgoraRenderTool releaase");
        this.onStop();
        this.onDispose();
    }

    public void setBufferType(MediaIO.BufferType bufferType) {
        mVideoRender.setBufferType(bufferType);
    }

    public void setPixelFormat(MediaIO.PixelFormat pixelFormat) {
        mVideoRender.setPixelFormat(pixelFormat);
    }

    public void setMirror(boolean mirror) {
        mVideoRender.getEglRender().setMirror(mirror);
    }

    /**
     * Binding is posted to the main looper, so it runs after init returns. A view is attached only
     * while the render has no EGL surface, which keeps a repeated init from binding it again.
     */
    private void initRenderView() {
        new Handler(Looper.getMainLooper()).post(() -> {
            switch (mRenderViewType) {
                case SurfaceView:
                    if (mSurfaceView != null && mVideoRender.isHasEglSurface() == false) {
                        mVideoRender.setRenderView(mSurfaceView, null);
                    }
                    break;
                case TextureView:
                    if (mTextureView != null && mVideoRender.isHasEglSurface() == false) {
                        mVideoRender.setRenderView(mTextureView, null);
                    }
                default:
                    break;
                }
        });
    }

    public void bind2LocalVideo(boolean b) {
        isBind2LocalVideo = b;
    }

    /**
     * Milliseconds since the epoch, used as the base for the elapsed time in the first-frame
     * report.
     */
    public void setJoinChannelTime(long time) {
        mJoinChannelTime = time;
    }

    public void setOnerHandlerRef(WeakReference<OnerEngineHandlerProxy> handler) {
        mOnerHandlerRef = handler;
    }

    /**
     * Returns at once unless the tool is bound to local video and a handler reference is set.
     */
    public void checkFirstLocalVideoFrame(int width, int height) {
        if (!isBind2LocalVideo || mOnerHandlerRef == null) {
            return;
        }

        OnerEngineHandlerProxy handlerProxy = mOnerHandlerRef.get();
        // The flag is cleared only after a report is made, so if the handler has been collected
        // the check is tried again on the next frame.
        if (isFirstLocalVideoFrame && handlerProxy != null) {
            long curTime = System.currentTimeMillis();
            // Elapsed time is 0 when no join time was set (zero or negative) or when it lies ahead
            // of the clock. For example, a join at 1000 and a frame at 1350 give 350.
            int elapsedTime = curTime < mJoinChannelTime || mJoinChannelTime <= 0 ? 0 : (int) (curTime - mJoinChannelTime);
            handlerProxy.onFirstLocalVideoFrame(width, height, elapsedTime);

            isFirstLocalVideoFrame = false;
        }
    }

    private int[] mConfigAttributes;
    private EglBase.Context mEglContext;
    private RendererCommon.GlDrawer mDrawer;

    private SurfaceView mSurfaceView;
    private TextureView mTextureView;
    private AgoraVideoRender mVideoRender;
    private RenderViewType mRenderViewType;
    private WeakReference<OnerEngineHandlerProxy> mOnerHandlerRef;
    private long mJoinChannelTime;

    private boolean isBind2LocalVideo;
    /**
     * Starts true, so at most one first-frame report is made per instance.
     */
    private boolean isFirstLocalVideoFrame = true;
}
