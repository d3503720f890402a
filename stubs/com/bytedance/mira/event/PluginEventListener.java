// Stand-in for the plugin framework's event listener (com.bytedance.mira.event, not rebuilt).
package com.bytedance.mira.event;

public interface PluginEventListener {
    void onPluginEvent(int event, String packageName, int versionCode, long time, Throwable throwable, long installCostTime);
}
