/*
 * Holds details about the host app in public mutable fields that callers assign directly, and
 * hands them out through the BdpHostInfo getters. Most getters return a field unchanged. A few
 * report values not stored here: the OS version comes from Build.VERSION.RELEASE and the platform
 * is a fixed "Android". The UA name, extra info and file provider are null, and the start-up time
 * is zero. Only toString goes through the PatchProxy redirect.
 */
package com.welsato.parent.module.bdp.service.info.model;

import android.os.Build;
import android.util.SparseArray;

import com.bytedance.bdp.serviceapi.hostimpl.info.BdpHostInfo;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class BdpHostInfoModel implements BdpHostInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Every field starts as null until a caller assigns it, and the getters apply no defaults, so
     * unset values reach callers as null.
     */
    public String deviceId;
    public String channel;
    public String appId;
    public String appName;
    public String updateVersionCode;
    public String pluginVersion;
    public String versionCode;
    public String versionName;
    public String installId;
    public String feedbackKey;
    public String shortcutClassName;
    public String hostAbi;


    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String getChannel() {
        return channel;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public String getUpdateVersionCode() {
        return updateVersionCode;
    }

    @Override
    public String getPluginVersion() {
        return pluginVersion;
    }

    @Override
    public String getVersionCode() {
        return versionCode;
    }

    @Override
    public String getVersionName() {
        return versionName;
    }

    @Override
    public String getInstallId() {
        return installId;
    }

    @Override
    public String getFeedbackKey() {
        return feedbackKey;
    }

    @Override
    public String getShortcutClassName() {
        return shortcutClassName;
    }

    @Override
    public String getOsVersion() {
        // Read from the running device on each call rather than stored, so no field can override
        // it.
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getUaName() {
        return null;
    }

    @Override
    public String getHostAbi() {
        return hostAbi;
    }

    @Override
    public long getHostStartUpElapsedRealtime() {
        // Fixed at zero because no start-up time is recorded here.
        return 0;
    }

    @Override
    public SparseArray<String> extraInfo() {
        return null;
    }

    @Override
    public String getDevicePlatform(){ return "Android";}

    @Override
    public String getFileProvider() { return null; }

    @Override
    public String toString() {
        // When the redirect reports isSupported, its string is returned instead of the one built
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13617);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Each value is wrapped in single quotes, and a null field prints as the text null; for
        // example, an unset deviceId yields deviceId='null'.
        return "BdpHostInfoModel{"+"deviceId=\'"+deviceId+'\''+", channel=\'"+channel+'\''+", appId=\'"+appId+'\''+", appName=\'"+appName+'\''+", updateVersionCode=\'"+updateVersionCode+'\''+", pluginVersion=\'"+pluginVersion+'\''+", versionCode=\'"+versionCode+'\''+", installId=\'"+installId+'\''+", feedbackKey=\'"+feedbackKey+'\''+", shortcutClassName=\'"+shortcutClassName+'\''+", hostAbi=\'"+hostAbi+'\''+'}';
    }
}
