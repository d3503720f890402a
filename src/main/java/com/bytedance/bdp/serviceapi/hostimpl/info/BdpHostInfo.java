package com.bytedance.bdp.serviceapi.hostimpl.info;

import android.util.SparseArray;

/**
 * What the host program tells the framework about itself: its ids, channel, versions and
 * device.
 */
public interface BdpHostInfo {
    String getDeviceId();

    String getChannel();

    String getAppId();

    String getAppName();

    String getUpdateVersionCode();

    String getPluginVersion();

    String getVersionCode();

    String getVersionName();

    String getInstallId();

    String getFeedbackKey();

    String getShortcutClassName();

    String getOsVersion();

    String getUaName();

    String getHostAbi();

    long getHostStartUpElapsedRealtime();

    SparseArray<String> extraInfo();

    String getDevicePlatform();

    String getFileProvider();
}
