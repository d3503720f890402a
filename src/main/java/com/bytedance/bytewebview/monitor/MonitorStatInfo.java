package com.bytedance.bytewebview.monitor;

/**
 * What the monitor knows of one web view: whether it was created ahead of use.
 */
public class MonitorStatInfo {
    private boolean preload;

    public void setPreload(boolean preload) {
        this.preload = preload;
    }
}
