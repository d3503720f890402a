package com.bytedance.bdp.appbase.base.ipc;

import com.bytedance.bdp.bdpbase.ipc.BdpIPC;
import com.bytedance.bdp.bdpbase.ipc.IpcInterface;
import com.bytedance.bdp.bdpbase.service.IBdpService;

import java.util.List;

/**
 * The IPC connections of a mini-app process; the main one reaches the host's main process, whose
 * served objects are registered to its holder.
 */
public interface BdpIpcService extends IBdpService {
    BdpIPC getMainBdpIPC();

    void registerToHolder(List<IpcInterface> ipcList);
}
