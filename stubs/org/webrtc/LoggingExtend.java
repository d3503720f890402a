// Stand-in for WebRTC's log hooks (org.webrtc, not served as a Java library; a device with no real media): its sink is kept.
package org.webrtc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LoggingExtend {
    private static final Map<LogSink, Logging.Severity> SINKS = new ConcurrentHashMap<>();

    public static void addSink(Logging.Severity severity, LogSink sink) {
        SINKS.put(sink, severity);
    }

    public static void removeSink(LogSink sink) {
        if (sink != null) {
            SINKS.remove(sink);
        }
    }
}
