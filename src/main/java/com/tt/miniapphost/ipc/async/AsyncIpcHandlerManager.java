package com.tt.miniapphost.ipc.async;

import android.os.Bundle;

import com.tt.miniapp.process.bdpipc.listener.IpcListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The mini-app process's callbacks that wait for the main process's asynchronous answers, by
 * handler id: an answer goes to its callback, which stays until it is removed.
 */
public final class AsyncIpcHandlerManager {
    private static final AsyncIpcHandlerManager INSTANCE = new AsyncIpcHandlerManager();

    private final Map<Integer, IpcListener<Bundle>> mCallbacks = new ConcurrentHashMap<>();

    private AsyncIpcHandlerManager() {
    }

    public static AsyncIpcHandlerManager getInst() {
        return INSTANCE;
    }

    public void handleAsyncIpc(int handlerId, Bundle bundle) {
        IpcListener<Bundle> callback = mCallbacks.get(handlerId);
        if (callback != null) {
            callback.onResponse(bundle);
        }
    }

    public void removeCallback(int handlerId) {
        mCallbacks.remove(handlerId);
    }
}
