// Stand-in for the AppLog SDK's app-info interface (com.ss.android.common.AppContext), which
// NCAppContext implements for the SDKs: only the members that NCAppContext overrides.
package com.ss.android.common;

import android.content.Context;

public interface AppContext {
    Context getContext();

    String getAppName();

    String getVersion();

    String getChannel();

    String getTweakedChannel();

    int getVersionCode();

    String getDeviceId();

    int getUpdateVersionCode();

    int getManifestVersionCode();

    long getAbFlag();

    String getAbVersion();

    String getAbGroup();

    String getAbFeature();

    int getAid();

    String getAbClient();
}
