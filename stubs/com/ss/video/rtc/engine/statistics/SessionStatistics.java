// Stand-in for the RTC SDK's session statistics (com.ss.video.rtc.engine, the maker's RTC SDK, not served).
package com.ss.video.rtc.engine.statistics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.PeerConnection;
import org.webrtc.RTCStats;
import org.webrtc.RTCStatsReport;

import java.util.Map;

/** A peer connection's last statistics and its video frames, for the engine's reports. */
public class SessionStatistics {
    private volatile String direction = "down";
    private volatile String iceState = "unknown";
    private final Collector statsCollector = new Collector();
    private final QualityCollector qualityCollector = new QualityCollector();

    /** Who the figures are of. */
    public static class Tags<T extends Tags<T>> {
        boolean publisher;
        String userId;
        String streamId;
        String sessionId;

        @SuppressWarnings("unchecked")
        public T publisher(boolean publisher) {
            this.publisher = publisher;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T userId(String userId) {
            this.userId = userId;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T streamId(String streamId) {
            this.streamId = streamId;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T sessionId(String sessionId) {
            this.sessionId = sessionId;
            return (T) this;
        }
    }

    /** The connection's last statistics by entry. */
    public static class Collector extends Tags<Collector> {
        volatile Map<String, RTCStats> last;

        public void report(Map<String, RTCStats> stats) {
            last = stats;
        }
    }

    /** The frames shown and the stream's settings at the last poll. */
    public static class QualityCollector extends Tags<QualityCollector> {
        int frameRate;
        boolean screen;
        int fecType;
        boolean pliRelay;
        long interval;
        volatile int frames;
        volatile int framesAtReport;
        volatile long lastFrameTime;

        public QualityCollector frameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public QualityCollector screen(boolean screen) {
            this.screen = screen;
            return this;
        }

        public QualityCollector fecType(int fecType) {
            this.fecType = fecType;
            return this;
        }

        public QualityCollector pliRelay(boolean pliRelay) {
            this.pliRelay = pliRelay;
            return this;
        }

        public QualityCollector interval(long interval) {
            this.interval = interval;
            return this;
        }

        public void onVideoFrame(long time) {
            frames++;
            lastFrameTime = time;
        }

        public void report(RTCStatsReport report) {
            framesAtReport = frames;
        }
    }

    public Collector getStatsCollector() {
        return statsCollector;
    }

    public QualityCollector getQualityCollector() {
        return qualityCollector;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void updateIceState(PeerConnection.IceConnectionState state) {
        iceState = String.valueOf(state);
    }

    /** Adds the connection's figures: each entry to local, one line of the stream to summary. */
    public void collect(JSONArray local, JSONArray summary) {
        Map<String, RTCStats> stats = statsCollector.last;
        if (stats == null) {
            return;
        }
        try {
            for (RTCStats entry : stats.values()) {
                local.put(new JSONObject(entry.getMembers()).put("type", entry.getType()).put("streamId", statsCollector.streamId));
            }
            summary.put(new JSONObject().put("streamId", statsCollector.streamId).put("userId", statsCollector.userId)
                    .put("direction", direction).put("ice", iceState).put("frames", qualityCollector.frames));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
