package com.bytedance.bdp.appbase.base.ipc;

import com.bytedance.bdp.bdpbase.ipc.BdpIPC;
import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * The IPC connections of a mini-app process; the main one reaches the host's main process.
 */
public interface BdpIpcService extends IBdpService {
    BdpIPC getMainBdpIPC();
}
