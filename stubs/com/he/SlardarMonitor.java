// Stands in for the game engine's event monitor (com.he's SlardarMonitor), which is not rebuilt:
// the app hands it the monitor that the engine reports its events to; no engine reports here.
package com.he;

import org.json.JSONObject;

public class SlardarMonitor {
    public interface IReportMonitor {
        void event(String eventCategory, JSONObject metric, JSONObject category, JSONObject extra);
    }

    private static volatile IReportMonitor monitor;

    public static void setMonitor(IReportMonitor reportMonitor) {
        monitor = reportMonitor;
    }
}
