// Stands in for the game engine's native recorder (com.he's Helium), which is not rebuilt: there is
// no game to draw. A capture gets a handle; each flush waits one frame (at the recording's rate),
// draws a blank frame with the mark into the video encoder's input surface, queues that frame's
// silence into the audio encoder and moves the audio sampler's clock to the time since the capture
// began, so that a recording is its running time of blank picture and silence. No RTC engine is
// loaded, so the game's call volume and microphone follow the music stream.
package com.he;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.media.MediaCodec;
import android.os.SystemClock;
import android.view.Surface;

import com.he.aurum.AudioSampler;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Helium {
    private static final AtomicLong sHandles = new AtomicLong(0);
    private static final Map<Long, Video> sVideos = new ConcurrentHashMap<>();
    private static final Map<Long, AudioSampler> sSamplers = new ConcurrentHashMap<>();
    private static final Map<Long, Long> sStarts = new ConcurrentHashMap<>();

    private static final class Video {
        final Surface surface;
        final int frameRate;
        final Bitmap mark;
        final RectF markRect;

        Video(Surface surface, int frameRate, Bitmap mark, RectF markRect) {
            this.surface = surface;
            this.frameRate = frameRate > 0 ? frameRate : 30;
            this.mark = mark;
            this.markRect = markRect;
        }
    }

    public static long startRecord(long app, long drawLoop, Surface surface, int frameRate, Bitmap mark, RectF markRect) {
        long handle = sHandles.incrementAndGet();
        sVideos.put(handle, new Video(surface, frameRate, mark, markRect));
        return handle;
    }

    public static long startAudioCapture(long app, AudioSampler sampler) {
        long handle = sHandles.incrementAndGet();
        sSamplers.put(handle, sampler);
        sStarts.put(handle, SystemClock.elapsedRealtime());
        return handle;
    }

    public static void flushRecord(long videoHandle, long audioHandle) {
        Video video = sVideos.get(videoHandle);
        int frameRate = video == null ? 30 : video.frameRate;
        try {
            Thread.sleep(1000L / frameRate);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (video != null && video.surface != null && video.surface.isValid()) {
            try {
                Canvas canvas = video.surface.lockHardwareCanvas();
                canvas.drawColor(Color.BLACK);
                if (video.mark != null && video.markRect != null) {
                    canvas.drawBitmap(video.mark, null, video.markRect, null);
                }
                video.surface.unlockCanvasAndPost(canvas);
            } catch (RuntimeException e) {
                // the encoder's surface is gone: the recording is stopping
            }
        }
        AudioSampler sampler = sSamplers.get(audioHandle);
        Long start = sStarts.get(audioHandle);
        if (sampler != null && start != null) {
            sampler.presentationTimeUs = (SystemClock.elapsedRealtime() - start) * 1000;
            queueSilence(sampler.encoder, sampler.presentationTimeUs, frameRate);
        }
    }

    /** One frame's worth of 44.1 kHz 16-bit stereo silence. */
    private static void queueSilence(MediaCodec encoder, long presentationTimeUs, int frameRate) {
        try {
            int index = encoder.dequeueInputBuffer(0);
            if (index < 0) {
                return;
            }
            ByteBuffer buffer = encoder.getInputBuffer(index);
            int size = 0;
            if (buffer != null) {
                size = Math.min(buffer.capacity(), 44100 * 4 / frameRate);
                buffer.clear();
                buffer.put(new byte[size]);
            }
            encoder.queueInputBuffer(index, 0, size, presentationTimeUs, 0);
        } catch (RuntimeException e) {
            // the encoder is stopped: the recording is stopping
        }
    }

    public static void stopRecord(long app, long videoHandle) {
        sVideos.remove(videoHandle);
    }

    public static void stopAudioCapture(long audioHandle) {
        sSamplers.remove(audioHandle);
        sStarts.remove(audioHandle);
    }

    /** Sets the game engine up on the app object: no engine here, nothing to set up. */
    public static void setupGame(HeliumApp app) {
    }

    public static boolean isRTCLoaded() {
        return false;
    }
}
