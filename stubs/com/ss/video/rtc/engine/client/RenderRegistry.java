// Stand-in for the RTC SDK's view registry (com.ss.video.rtc.engine, the maker's RTC SDK, not served): the app's canvases by user.
package com.ss.video.rtc.engine.client;

import com.ss.video.rtc.engine.VideoCanvas;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RenderRegistry {
    private final Map<String, VideoCanvas> canvases = new ConcurrentHashMap<>();

    public void register(String uid, boolean screen, VideoCanvas canvas) {
        canvases.put(uid + (screen ? "#screen" : ""), canvas);
    }

    public VideoCanvas get(String uid, boolean screen) {
        return uid == null ? null : canvases.get(uid + (screen ? "#screen" : ""));
    }

    public void clear() {
        canvases.clear();
    }
}
