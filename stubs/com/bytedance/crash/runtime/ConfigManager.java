// Stand-in for the crash SDK's configuration (com.bytedance.crash.runtime): keeps the block
// monitor switch and interval and the upload addresses that the app sets.
package com.bytedance.crash.runtime;

public final class ConfigManager {
    public volatile boolean blockMonitorEnable;
    public volatile long blockMonitorInterval;
    public volatile String alogUploadUrl;
    public volatile String nativeCrashUrl;
    public volatile String javaCrashUploadUrl;
    public volatile String launchCrashUrl;

    public void setBlockMonitorEnable(boolean enable) {
        blockMonitorEnable = enable;
    }

    public void setBlockMonitorInterval(long interval) {
        blockMonitorInterval = interval;
    }

    public void setAlogUploadUrl(String url) {
        alogUploadUrl = url;
    }

    public void setNativeCrashUrl(String url) {
        nativeCrashUrl = url;
    }

    public void setJavaCrashUploadUrl(String url) {
        javaCrashUploadUrl = url;
    }

    public void setLaunchCrashUrl(String url) {
        launchCrashUrl = url;
    }
}
