package com.bytedance.bdp.bdpbase.core;

import com.tt.miniapphost.appbase.listener.MiniAppPreloadListCheckListener;
import com.tt.miniapphost.entity.PreLoadAppEntity;

import java.util.List;
import java.util.Map;

/**
 * One kind of app that the platform can run (mini-app, mini-game, ...): it names the tech types it
 * serves, opens a schema of them and preloads a list of them.
 */
public interface IBdpApp {
    void open(String schema, BdpStartUpParam param, BdpAppStatusListener listener);

    int[] getBdpAppTechTypes();

    void preloadApp(List<PreLoadAppEntity> preloadApps, Map<String, String> extra,
                    MiniAppPreloadListCheckListener listener);
}
