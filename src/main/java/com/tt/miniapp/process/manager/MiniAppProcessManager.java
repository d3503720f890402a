package com.tt.miniapp.process.manager;

import android.content.Context;

import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.appbase.process.BdpProcessLifeListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The mini-app processes of the host and the listeners of their life. Mini-apps here run in the
 * host's main process, so no mini-app process is started, and none is reported alive or dead; the
 * listeners are kept for the processes that the launch starts.
 */
public final class MiniAppProcessManager {
    private static final MiniAppProcessManager INSTANCE = new MiniAppProcessManager();

    private final List<BdpProcessLifeListener> mProcessLifeListeners = new CopyOnWriteArrayList<>();

    private MiniAppProcessManager() {
    }

    public static MiniAppProcessManager getInstance() {
        return INSTANCE;
    }

    /**
     * Asks for an empty process to take the next launch. Mini-apps run in the host's main process
     * here, so none is started.
     */
    public void preloadEmptyProcess(Context context, int processType, long delayMillis, String from) {
        BdpLogger.i("MiniAppProcessManager", "no empty process to preload", processType, delayMillis, from);
    }

    public void addProcessLifeListener(BdpProcessLifeListener listener) {
        if (listener != null && !mProcessLifeListeners.contains(listener)) {
            mProcessLifeListeners.add(listener);
        }
    }
}
