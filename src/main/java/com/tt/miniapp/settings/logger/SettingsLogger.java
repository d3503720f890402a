package com.tt.miniapp.settings.logger;

import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.appbase.base.settings.BdpInternalSettingsUtil;

/**
 * Logs which settings the mini-app framework started with.
 */
public class SettingsLogger {
    private static final SettingsLogger INSTANCE = new SettingsLogger();

    public static SettingsLogger getInstance() {
        return INSTANCE;
    }

    public void init() {
        BdpLogger.i("SettingsLogger", "settings time",
                BdpInternalSettingsUtil.getInstance().getStartUpSettingsTime());
    }
}
