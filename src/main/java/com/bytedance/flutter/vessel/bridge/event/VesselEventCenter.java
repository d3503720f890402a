package com.bytedance.flutter.vessel.bridge.event;

import com.bytedance.flutter.vessel.bridge.VesselBridgeManager;
import com.google.gson.JsonObject;

/** The host's events for every Flutter page. */
public final class VesselEventCenter {
    private VesselEventCenter() {
    }

    /** The host's settings changed: the pages get them as the event "Settings.updated". */
    public static void onSettingsUpdated(JsonObject settings) {
        VesselBridgeManager.postEventToFlutter(null, "Settings.updated", settings);
    }
}
