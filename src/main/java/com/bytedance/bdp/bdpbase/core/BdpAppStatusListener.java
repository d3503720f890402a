package com.bytedance.bdp.bdpbase.core;

import android.os.Bundle;

/**
 * What a host hears of a mini-app it opened: the launch and the package's progress, the app's
 * errors, its custom events and its end.
 */
public interface BdpAppStatusListener {
    void onLaunchStart(String launchSchema);

    void onMetaReady();

    void onPrepareLoadPackage();

    void onPackageDownloadProgress(int progress);

    void onPackageDownloadSuccess();

    void onPackageInstallSuccess();

    void onLoadPackageSuccess();

    void onLaunchFinish(IBdpAppInstance bdpApp);

    void onAppError(BdpError error);

    /**
     * @return whether the host opened the fallback schema itself
     */
    boolean onAppFallback(String fallbackSchema);

    void onAppFinish(int exitType);

    void onCustomEvent(String eventName, Bundle data);

    /**
     * After a plug-in that runs the app is installed: start-up parameters to add, or null.
     */
    BdpStartUpParam onPluginInstalled(BdpStartUpParam param);
}
