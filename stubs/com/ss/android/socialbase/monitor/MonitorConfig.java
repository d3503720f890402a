// Stand-in for the download monitor's host description (com.ss.android.socialbase.monitor).
package com.ss.android.socialbase.monitor;

import android.content.Context;

public interface MonitorConfig {
    String getAppName();

    String getAppId();

    Context getContext();

    String getChannel();

    long getUpdateVersionCode();

    String getDeviceId();

    String getPackageName();

    String[] getMonitorHosts();
}
