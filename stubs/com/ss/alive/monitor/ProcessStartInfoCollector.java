// Stand-in for the keep-alive monitor SDK's process-start collector (com.ss.alive.monitor): it
// reads why the system started the process; here the process start is unknown, and its JSON empty.
package com.ss.alive.monitor;

import android.content.Context;

import org.json.JSONObject;

public final class ProcessStartInfoCollector {
    private static final ProcessStartInfoCollector instance = new ProcessStartInfoCollector();

    public static ProcessStartInfoCollector getInstance(Context context) {
        return instance;
    }

    public ProcessStartInfo getProcessStartInfo() {
        return new ProcessStartInfo();
    }

    public static final class ProcessStartInfo {
        public JSONObject toJsonObject() {
            return new JSONObject();
        }
    }
}
