// Stand-in for the Cronet engine's host adapter (com.bytedance.ttnet.cronet.AbsCronetDependAdapter):
// the members that the app's CronetDependAdapter overrides. No Cronet engine loads here, so
// nothing calls the adapter but the app itself.
package com.bytedance.ttnet.cronet;

import com.bytedance.frameworks.baselib.network.http.cronet.impl.TTNetDetectInfo;

public abstract class AbsCronetDependAdapter {
    public abstract void sendAppMonitorEvent(String logContent, String logType);

    public abstract boolean loggerDebug();

    public abstract String getIId();

    public abstract String getDeviceId();

    public abstract String getUserId();

    public abstract String getAppId();

    public abstract String getAppName();

    public abstract String getChannel();

    public abstract String getVersionCode();

    public abstract String getVersionName();

    public abstract String getUpdateVersionCode();

    public abstract String getManifestVersionCode();

    public abstract String getAbVersion();

    public abstract String getAbClient();

    public abstract String getAbFlag();

    public abstract String getAbFeature();

    public abstract String getUUID();

    public abstract String getOpenUdid();

    public abstract String getGetDomainDefaultJSON();

    public abstract void onNQEEffectiveConnectionTypeChanged(int type);

    public void onTTNetDetectInfoChanged(TTNetDetectInfo info, String jsonInfo) {
    }
}
