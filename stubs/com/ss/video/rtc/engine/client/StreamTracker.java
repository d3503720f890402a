// Stand-in for the RTC SDK's first-frame tracker (com.ss.video.rtc.engine, the maker's RTC SDK, not served).
package com.ss.video.rtc.engine.client;

import android.os.SystemClock;

import org.webrtc.AudioTrack;

/** Hears a track's audio levels; the first sound is told to its listener with the time since the start. */
public class StreamTracker implements AudioTrack.AudioSink {
    public interface StreamTrackerListener {
        void onFirstAudioFrame(String key, long elapsed);
    }

    private final StreamTrackerListener listener;
    private volatile boolean publisher;
    private volatile String userId;
    private volatile long startTime = SystemClock.elapsedRealtime();
    private volatile boolean heard;

    public StreamTracker(StreamTrackerListener listener) {
        this.listener = listener;
    }

    public void setPublisher(boolean publisher) {
        this.publisher = publisher;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
        this.heard = false;
    }

    @Override
    public void onAudioLevel(int level) {
        if (level > 0 && !heard) {
            heard = true;
            listener.onFirstAudioFrame(userId, System.currentTimeMillis() - startTime);
        }
    }
}
