package com.bytedance.flutter.vessel.monitor.detail;

import com.bytedance.flutter.vessel.monitor.IPageInfo;
import com.bytedance.flutter.vessel.monitor.VesselMonitor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The launch of each Flutter page, by its unique name: the moments of its steps, its creation
 * (reported as the page's entry) and its first frame (reported as its first paint).
 */
public final class PageLaunchMonitor {
    private static final Map<String, Map<String, Long>> TIMESTAMPS = new ConcurrentHashMap<>();

    private PageLaunchMonitor() {
    }

    public static void recordTimestamp(String page, String point) {
        if (page != null) {
            TIMESTAMPS.computeIfAbsent(page, k -> new ConcurrentHashMap<>()).put(point, System.currentTimeMillis());
        }
    }

    public static void notifyOnCreate(Map params, String page, IPageInfo pageInfo) {
        VesselMonitor.getInstance().notifyOnPageCreated(page);
    }

    public static void recordFirstFrame(String page) {
        recordTimestamp(page, "first_frame");
        VesselMonitor.getInstance().sendPageFpEvent(page);
    }
}
