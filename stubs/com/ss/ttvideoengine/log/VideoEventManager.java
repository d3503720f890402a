// Stand-in for the video engine's event log (com.ss.ttvideoengine.log): the engine's play events
// wait here, in the format that the logger version names, until the listener collects them
// (popAllEvents, popAllEventsV2 for version 2). addEvent is how the engine reports one.
package com.ss.ttvideoengine.log;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VideoEventManager {
    public static final VideoEventManager instance = new VideoEventManager();
    private volatile int loggerVersion = 1;
    private volatile VideoEventListener listener;
    private JSONArray events = new JSONArray();

    private VideoEventManager() {
    }

    public void setLoggerVersion(int version) {
        loggerVersion = version;
    }

    public void setListener(VideoEventListener l) {
        listener = l;
    }

    public void addEvent(JSONObject event, String monitorName) {
        synchronized (this) {
            events.put(event);
        }
        VideoEventListener l = listener;
        if (l != null) {
            if (loggerVersion == 2) {
                l.onEventV2(monitorName);
            } else {
                l.onEvent();
            }
        }
    }

    public synchronized JSONArray popAllEvents() {
        if (events.length() == 0) {
            return null;
        }
        JSONArray out = events;
        events = new JSONArray();
        return out;
    }

    public JSONArray popAllEventsV2() {
        return popAllEvents();
    }
}
