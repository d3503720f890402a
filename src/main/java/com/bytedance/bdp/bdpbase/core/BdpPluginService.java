package com.bytedance.bdp.bdpbase.core;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * The host's plug-ins: installing one, whether it is ready, and loading classes from it.
 */
public interface BdpPluginService extends IBdpService {
    Class loadClass(String apiJarName, String className);

    void install(BdpPluginConfig config);

    boolean isPluginReady(String pluginName);

    Class loadPluginClass(String pluginName, String className);
}
