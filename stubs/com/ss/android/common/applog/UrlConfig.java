// Stand-in for the AppLog SDK's endpoint set (com.ss.android.common.applog, not served): the log,
// real-time log, device-register, alert-check, log-settings, fallback-log, settings and profile
// addresses that the app gives; only the register address's path is asked (of the stand-in server,
// see DeviceRegisterManager), no request is sent to the others here.
package com.ss.android.common.applog;

public final class UrlConfig {
    public final String[] sendLogUrls;
    public final String[] realTimeLogUrls;
    public final String[] deviceRegisterUrls;
    public final String appAlertCheckUrl;
    public final String logSettingsUrl;
    public final String[] fallbackLogUrls;
    public final String settingsUrl;
    public final String profileUrl;

    public UrlConfig(String[] sendLogUrls, String[] realTimeLogUrls, String[] deviceRegisterUrls, String appAlertCheckUrl,
                     String logSettingsUrl, String[] fallbackLogUrls, String settingsUrl, String profileUrl) {
        this.sendLogUrls = sendLogUrls;
        this.realTimeLogUrls = realTimeLogUrls;
        this.deviceRegisterUrls = deviceRegisterUrls;
        this.appAlertCheckUrl = appAlertCheckUrl;
        this.logSettingsUrl = logSettingsUrl;
        this.fallbackLogUrls = fallbackLogUrls;
        this.settingsUrl = settingsUrl;
        this.profileUrl = profileUrl;
    }
}
