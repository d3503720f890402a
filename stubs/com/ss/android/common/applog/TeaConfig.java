// Stand-in for the AppLog SDK's agent config (com.ss.android.common.applog, not served): what
// TeaConfigBuilder collects for TeaAgent.init.
package com.ss.android.common.applog;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.common.AppContext;

public final class TeaConfig {
    public final Context context;
    public final boolean autoActive;
    public final UrlConfig urlConfig;
    public final AppContext appContext;
    public AppLog.ILogEncryptConfig encryptConfig;
    public boolean anonymous;
    public String releaseBuild;
    public Bundle customerHeader;

    TeaConfig(Context context, boolean autoActive, UrlConfig urlConfig, AppContext appContext) {
        this.context = context;
        this.autoActive = autoActive;
        this.urlConfig = urlConfig;
        this.appContext = appContext;
    }
}
