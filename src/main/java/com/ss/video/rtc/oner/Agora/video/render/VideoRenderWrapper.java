/*
 * Feeds local video frames into an AgoraRenderTool, reports the first frame after a channel join
 * to a weakly held handler, and keeps the tool bound to the frames' EGL context. Callers set the
 * tool, the handler reference and the join time, then call renderVideoFrame once per frame. When a
 * frame carries a different EGL context, the tool is torn down and rebuilt over a fresh EglBase.
 * The frame is then passed on either as a byte buffer or as a texture.
 */
package com.ss.video.rtc.oner.Agora.video.render;

import android.opengl.EGLContext;

import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.oner.handler.OnerEngineHandlerProxy;

import io.agora.rtc.gl.EglBase;
import io.agora.rtc.mediaio.MediaIO;
import io.agora.rtc.video.AgoraVideoFrame;

import java.lang.ref.WeakReference;

public class VideoRenderWrapper {

    private AgoraRenderTool mAgoraRenderTool;
    /**
     * The last EGL context the tool was initialised with, compared by identity; null means the
     * current tool has not yet been initialised.
     */
    private Object mEglContext = null;
    /**
     * The one EglBase this wrapper owns; it is released only when swapEglBase replaces it.
     */
    private EglBase mEglBase;
    private long mJoinChannelTime;
    /**
     * True until a first frame is reported, and set again by onLeaveChannel so each channel
     * reports its own first frame.
     */
    private boolean isFirstFrame = true;
    private WeakReference<OnerEngineHandlerProxy> mOnerHandler;

    public VideoRenderWrapper() {
    }

    public synchronized void setVideoRender(AgoraRenderTool render) {
        mAgoraRenderTool = render;
        // Clearing the context makes the next frame that carries one run the first-time init path
        // on the new tool, with no release beforehand.
        mEglContext = null;
    }

    // 更新render传过来的egl context
    public synchronized void renderVideoFrame(AgoraVideoFrame agoraVideoFrame) {
        if (mAgoraRenderTool == null) {
            return;
        }
        OnerEngineHandlerProxy handler = mOnerHandler.get();
        // The report is made only while the handler is still reachable; if it is gone, the flag
        // stays set and a later frame may report instead. The frame's stride and height are passed
        // as its size.
        if (isFirstFrame && handler != null) {
            isFirstFrame = false;
            long now = System.currentTimeMillis();
            int elapsed = 0;
            // Clamped to 0 when the join time is unset or not in the past. Example: joined at
            // 1000 ms, now 1350 ms, so 350 is reported.
            if (mJoinChannelTime > 0 && mJoinChannelTime < now) {
                elapsed = (int)(now - mJoinChannelTime);
            }
            handler.onFirstLocalVideoFrame(agoraVideoFrame.stride, agoraVideoFrame.height, elapsed);
        }
        // eglContext11 takes precedence over eglContext14, and each field's declared type picks
        // the matching updateEglContext overload.
        if (agoraVideoFrame.eglContext11 != null) {
            updateEglContext(agoraVideoFrame.eglContext11);
        } else if (agoraVideoFrame.eglContext14 != null) {
            updateEglContext(agoraVideoFrame.eglContext14);
        }
        // Formats other than the five listed match no case, so the frame is not consumed.
        switch (agoraVideoFrame.format) {
            //YUV420,NV21,RGBA
            case io.agora.rtc.video.AgoraVideoFrame.FORMAT_I420:
            case io.agora.rtc.video.AgoraVideoFrame.FORMAT_NV21:
            case io.agora.rtc.video.AgoraVideoFrame.FORMAT_RGBA: {
                mAgoraRenderTool.consumeByteArrayFrame(agoraVideoFrame.buf,
                        agoraVideoFrame.format,
                        agoraVideoFrame.stride,
                        agoraVideoFrame.height,
                        agoraVideoFrame.rotation,
                        agoraVideoFrame.timeStamp);
                break;
            }
            case io.agora.rtc.video.AgoraVideoFrame.FORMAT_TEXTURE_2D:
            case io.agora.rtc.video.AgoraVideoFrame.FORMAT_TEXTURE_OES: {
                mAgoraRenderTool.consumeTextureFrame(agoraVideoFrame.textureID,
                        agoraVideoFrame.format,
                        agoraVideoFrame.stride,
                        agoraVideoFrame.height,
                        agoraVideoFrame.rotation,
                        agoraVideoFrame.timeStamp,
                        agoraVideoFrame.transform);
                break;
            }
        }
    }

    public void setOnerHandlerRef(WeakReference<OnerEngineHandlerProxy> handler) {
        mOnerHandler = handler;
    }

    public void setJoinChannelTime(long time) {
        mJoinChannelTime = time;
    }

    public void onLeaveChannel() {
        isFirstFrame = true;
    }

    /**
     * Releases the previously owned EglBase before taking ownership of the new one, then returns
     * the new one's context for the tool's init.
     */
    private EglBase.Context swapEglBase(EglBase eglBase) {
        if (mEglBase != null) {
            mEglBase.release();
        }
        mEglBase = eglBase;
        return eglBase.getEglBaseContext();
    }

    /**
     * The tool is rebuilt only when the context object differs by identity, so a repeated context
     * costs one comparison. On a change, the tool is released before init on the new EglBase.
     */
    private void updateEglContext(EGLContext eglContext) {
        if (mEglContext == null) {
            mAgoraRenderTool.init(swapEglBase(
                    EglBase.createEgl14(eglContext, EglBase.CONFIG_PIXEL_BUFFER)));
            mAgoraRenderTool.setBufferType(MediaIO.BufferType.TEXTURE);
            mAgoraRenderTool.setPixelFormat(MediaIO.PixelFormat.TEXTURE_OES);
            mAgoraRenderTool.initialize();
            mEglContext = eglContext;
            LogUtil.b("VideoRenderWrapper", "create egl14 texture helper");
        } else if (mEglContext != eglContext) {
            mAgoraRenderTool.release();
            mAgoraRenderTool.init(swapEglBase(
                    EglBase.createEgl14(eglContext, EglBase.CONFIG_PIXEL_BUFFER)));
            mAgoraRenderTool.setBufferType(MediaIO.BufferType.TEXTURE);
            mAgoraRenderTool.setPixelFormat(MediaIO.PixelFormat.TEXTURE_OES);
            mAgoraRenderTool.initialize();
            mEglContext = eglContext;
        }
    }

    /**
     * Same flow as the EGL14 overload, but the EglBase is built with createEgl10 for a javax EGL10
     * context.
     */
    private void updateEglContext(javax.microedition.khronos.egl.EGLContext eglContext) {
        if (mEglContext == null) {
            mAgoraRenderTool.init(swapEglBase(
                    EglBase.createEgl10(eglContext, EglBase.CONFIG_PIXEL_BUFFER)));
            mAgoraRenderTool.setBufferType(MediaIO.BufferType.TEXTURE);
            mAgoraRenderTool.setPixelFormat(MediaIO.PixelFormat.TEXTURE_OES);
            mAgoraRenderTool.initialize();
            mEglContext = eglContext;
            LogUtil.b("VideoRenderWrapper", "create egl10 texture helper");
        } else if (mEglContext != eglContext) {
            mEglContext = eglContext;
            mAgoraRenderTool.release();
            mAgoraRenderTool.init(swapEglBase(
                    EglBase.createEgl10(eglContext, EglBase.CONFIG_PIXEL_BUFFER)));
            mAgoraRenderTool.setBufferType(MediaIO.BufferType.TEXTURE);
            mAgoraRenderTool.setPixelFormat(MediaIO.PixelFormat.TEXTURE_OES);
            mAgoraRenderTool.initialize();
            mEglContext = eglContext;
        }
    }
}
