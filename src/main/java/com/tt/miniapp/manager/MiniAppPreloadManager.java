package com.tt.miniapp.manager;

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager;
import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.appbase.meta.bdpservice.BdpPreDownloadAppService;
import com.tt.miniapphost.appbase.listener.MiniAppPreloadListCheckListener;
import com.tt.miniapphost.entity.PreLoadAppEntity;

import java.util.List;
import java.util.Map;

/**
 * Preloads mini-apps ahead of their launch. Mini-apps run in the host's process here, so a
 * preload warms the app context that the next launch takes.
 */
public class MiniAppPreloadManager implements BdpPreDownloadAppService {
    private static final MiniAppPreloadManager INSTANCE = new MiniAppPreloadManager();

    public static MiniAppPreloadManager getInstance() {
        return INSTANCE;
    }

    /** Preloads the apps that an open's preload asks for. */
    public static void preloadApps(List<PreLoadAppEntity> apps, Map<String, String> extra,
                                   MiniAppPreloadListCheckListener listener) {
        preloadMiniAppList(apps, extra, listener, null);
    }

    /** An empty list is refused through the listener. */
    public static void preloadMiniAppList(List<PreLoadAppEntity> apps, Map<String, String> extra,
                                          MiniAppPreloadListCheckListener listener, Object preloadStateListener) {
        if (apps == null || apps.isEmpty()) {
            if (listener != null) {
                listener.onPreloadMiniAppListInvalid("preload list is empty");
            }
            return;
        }
        BdpLogger.i("MiniAppPreloadManager", "preload", apps, extra);
        MiniAppContextManager.preloadContextInMainProcess();
    }
}
