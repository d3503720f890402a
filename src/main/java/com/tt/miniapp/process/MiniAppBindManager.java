package com.tt.miniapp.process;

import com.bytedance.bdp.appbase.base.ipc.BdpIpcService;
import com.bytedance.bdp.bdpbase.manager.BdpManager;

/**
 * Binds a mini-app process to the main process's IPC service.
 */
public class MiniAppBindManager {
    private static final MiniAppBindManager INSTANCE = new MiniAppBindManager();

    public static MiniAppBindManager getInstance() {
        return INSTANCE;
    }

    /** The main connection binds when it is first asked for. */
    public void bind() {
        BdpManager.getInst().getService(BdpIpcService.class).getMainBdpIPC();
    }
}
