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

    /** Logs again after the settings changed what a launch sees (a switched-off kind). */
    public void refresh() {
        BdpLogger.i("SettingsLogger", "settings refreshed",
                BdpInternalSettingsUtil.getInstance().getStartUpSettingsTime());
    }
}
