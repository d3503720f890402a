// Stand-in for WebRTC's audio track (org.webrtc, not served as a Java library; a device with no real media): keeps its sinks and whether it is enabled.
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioTrack extends MediaStreamTrack {
    /** Hears the track's audio levels. */
    public interface AudioSink {
        void onAudioLevel(int level);
    }

    private final List<AudioSink> sinks = new CopyOnWriteArrayList<>();

    public AudioTrack(String id) {
        super(id);
    }

    public void addSink(AudioSink sink) {
        sinks.add(sink);
    }

    public void removeSink(AudioSink sink) {
        sinks.remove(sink);
    }
}
