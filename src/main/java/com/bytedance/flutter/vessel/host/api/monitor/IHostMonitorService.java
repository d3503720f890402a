package com.bytedance.flutter.vessel.host.api.monitor;

/**
 * The host's monitor for dynamic package loads.
 */
public interface IHostMonitorService {
    void dynamicPackageLoadMonitor(String viewToken, int kernelVersion, long duration, long startTime, int loadType);
}
