// Stand-in for the uploader SDK's event queue (com.ss.ttuploader): each local upload adds one event
// (its size, store key and result); the app drains the queue to its log after an upload.
package com.ss.ttuploader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UploadEventManager {
    public static final UploadEventManager instance = new UploadEventManager();

    private JSONArray events = new JSONArray();
    private JSONArray imageEvents = new JSONArray();

    private UploadEventManager() {
    }

    public synchronized JSONArray popAllEvents() {
        JSONArray all = events;
        events = new JSONArray();
        return all;
    }

    public synchronized JSONArray popAllImageEvents() {
        JSONArray all = imageEvents;
        imageEvents = new JSONArray();
        return all;
    }

    synchronized void add(boolean image, long size, String key, boolean success) {
        JSONObject event = new JSONObject();
        try {
            event.put("file_size", size);
            event.put("tos_key", key == null ? "" : key);
            event.put("result", success ? "success" : "fail");
        } catch (JSONException ignored) {
            // Only plain values are put.
        }
        (image ? imageEvents : events).put(event);
    }
}
