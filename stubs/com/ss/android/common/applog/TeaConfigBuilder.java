// Stand-in for the AppLog SDK's config builder (com.ss.android.common.applog, not served).
package com.ss.android.common.applog;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.common.AppContext;

public final class TeaConfigBuilder {
    private final TeaConfig config;

    private TeaConfigBuilder(TeaConfig config) {
        this.config = config;
    }

    public static TeaConfigBuilder create(Context context, boolean autoActive, UrlConfig urlConfig, AppContext appContext) {
        return new TeaConfigBuilder(new TeaConfig(context, autoActive, urlConfig, appContext));
    }

    public TeaConfigBuilder setEncryptConfig(AppLog.ILogEncryptConfig encryptConfig) {
        config.encryptConfig = encryptConfig;
        return this;
    }

    public TeaConfigBuilder setAnonymous(boolean anonymous) {
        config.anonymous = anonymous;
        return this;
    }

    public TeaConfigBuilder setReleaseBuild(String releaseBuild) {
        config.releaseBuild = releaseBuild;
        return this;
    }

    public TeaConfigBuilder setCustomerHeader(Bundle header) {
        config.customerHeader = header;
        return this;
    }

    public TeaConfig build() {
        return config;
    }
}
