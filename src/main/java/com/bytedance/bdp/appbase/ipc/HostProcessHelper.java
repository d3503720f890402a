/*
 * Gets an implementation of the given IpcInterface from the main process's IPC channel, which it
 * reaches through the BdpIpcService that BdpManager returns.
 */
package com.bytedance.bdp.appbase.ipc;

import com.bytedance.bdp.appbase.base.ipc.BdpIpcService;
import com.bytedance.bdp.bdpbase.ipc.IpcInterface;
import com.bytedance.bdp.bdpbase.manager.BdpManager;

/**
 * Reaches the providers that the host's main process serves.
 */
public final class HostProcessHelper {
    private HostProcessHelper() {
    }

    public static <T extends IpcInterface> T getProvider(Class<T> provider) {
        return BdpManager.getInst().getService(BdpIpcService.class).getMainBdpIPC().create(provider);
    }
}
