// Stand-in for the RTC SDK's sink registry (com.ss.video.rtc.engine, the maker's RTC SDK, not served): the app's renderers by stream.
package com.ss.video.rtc.engine.client;

import com.ss.video.rtc.engine.render.RenderConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SinkRegistry {
    private final Map<String, RenderConfig> sinks = new ConcurrentHashMap<>();

    public void register(String uid, boolean screen, RenderConfig config) {
        sinks.put(uid + (screen ? "#screen" : ""), config);
    }

    public void clear() {
        sinks.clear();
    }
}
