// Stand-in for the settings SDK's global config (com.bytedance.news.common.settings.internal, not
// served): the application context, as the app's own context holder has it.
package com.bytedance.news.common.settings.internal;

import android.content.Context;

import com.welsato.common.base.NCAppContext;

public final class GlobalConfig {
    private GlobalConfig() {
    }

    public static Context getContext() {
        return NCAppContext.getAppContext();
    }
}
