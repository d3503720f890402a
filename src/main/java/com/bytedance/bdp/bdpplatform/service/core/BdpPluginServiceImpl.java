/*
 * Resolves classes for plugin requests directly through Class.forName, ignoring the jar or plugin
 * name it is given. isPluginReady reports no plugin as ready, and install only writes a log entry.
 */
package com.bytedance.bdp.bdpplatform.service.core;

import com.bytedance.bdp.bdpbase.core.BdpPluginConfig;
import com.bytedance.bdp.bdpbase.core.BdpPluginService;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.log.BdpLogService;

public class BdpPluginServiceImpl implements BdpPluginService {
    @Override
    public Class loadClass(String apiJarName, String className) {
        try {
            // apiJarName is not used; a missing class is logged and null is returned, so callers
            // must check for null.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            BdpManager.getInst().getService(BdpLogService.class).e("BdpPluginServiceImpl", e.getMessage());
        }
        return null;
    }

    @Override
    public void install(BdpPluginConfig config) {
        // The config is not used; only an error log entry with an empty message is written.
        BdpManager.getInst().getService(BdpLogService.class).e("BdpPluginServiceImpl", "");
    }

    @Override
    public boolean isPluginReady(String pluginName) {
        // False for every pluginName.
        return false;
    }

    @Override
    public Class loadPluginClass(String pluginName, String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            BdpManager.getInst().getService(BdpLogService.class).e("BdpPluginServiceImpl", e.getMessage());
        }
        return null;
    }
}
