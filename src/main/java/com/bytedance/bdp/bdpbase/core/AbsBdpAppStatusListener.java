/*
 * Gives every BdpAppStatusListener method an empty or neutral body, so a host subclasses this and
 * overrides only the events it cares about. No state is kept.
 */
package com.bytedance.bdp.bdpbase.core;

import android.os.Bundle;

/**
 * A status listener that ignores every event it does not override.
 */
public abstract class AbsBdpAppStatusListener implements BdpAppStatusListener {
    @Override
    public void onLaunchStart(String launchSchema) {
    }

    @Override
    public void onMetaReady() {
    }

    @Override
    public void onPrepareLoadPackage() {
    }

    @Override
    public void onPackageDownloadProgress(int progress) {
    }

    @Override
    public void onPackageDownloadSuccess() {
    }

    @Override
    public void onPackageInstallSuccess() {
    }

    @Override
    public void onLoadPackageSuccess() {
    }

    @Override
    public void onLaunchFinish(IBdpAppInstance bdpApp) {
    }

    @Override
    public void onAppError(BdpError error) {
    }

    @Override
    public boolean onAppFallback(String fallbackSchema) {
        // false reports that the host did not open the fallback schema itself.
        return false;
    }

    @Override
    public void onAppFinish(int exitType) {
    }

    @Override
    public void onCustomEvent(String eventName, Bundle data) {
    }

    @Override
    public BdpStartUpParam onPluginInstalled(BdpStartUpParam param) {
        // null means there are no start-up parameters to add after the plug-in is installed.
        return null;
    }
}
