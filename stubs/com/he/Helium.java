// Stands in for the game engine's native recorder (com.he's Helium), which is not rebuilt: no game
// frames or sound are drawn into the encoders here. A capture gets a handle, and each flush waits
// one frame (at the recording's rate) and moves the audio sampler's clock to the time since the
// capture began, so that a recording's length is its running time.
package com.he;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.Surface;

import com.he.aurum.AudioSampler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Helium {
    private static final AtomicLong sHandles = new AtomicLong(0);
    private static final Map<Long, Integer> sFrameRates = new ConcurrentHashMap<>();
    private static final Map<Long, AudioSampler> sSamplers = new ConcurrentHashMap<>();
    private static final Map<Long, Long> sStarts = new ConcurrentHashMap<>();

    public static long startRecord(long app, long drawLoop, Surface surface, int frameRate, Bitmap mark, RectF markRect) {
        long handle = sHandles.incrementAndGet();
        sFrameRates.put(handle, frameRate > 0 ? frameRate : 30);
        return handle;
    }

    public static long startAudioCapture(long app, AudioSampler sampler) {
        long handle = sHandles.incrementAndGet();
        sSamplers.put(handle, sampler);
        sStarts.put(handle, SystemClock.elapsedRealtime());
        return handle;
    }

    public static void flushRecord(long videoHandle, long audioHandle) {
        Integer frameRate = sFrameRates.get(videoHandle);
        try {
            Thread.sleep(1000L / (frameRate == null ? 30 : frameRate));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        AudioSampler sampler = sSamplers.get(audioHandle);
        Long start = sStarts.get(audioHandle);
        if (sampler != null && start != null) {
            sampler.presentationTimeUs = (SystemClock.elapsedRealtime() - start) * 1000;
        }
    }

    public static void stopRecord(long app, long videoHandle) {
        sFrameRates.remove(videoHandle);
    }

    public static void stopAudioCapture(long audioHandle) {
        sSamplers.remove(audioHandle);
        sStarts.remove(audioHandle);
    }
}
