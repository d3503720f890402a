/*
 * Supplies the connection to the host's main-process IPC service and registers objects to be
 * served from this process. The connection is built once for each instance, on the first
 * getMainBdpIPC call. It is built from the host application found through BdpManager's context
 * service.
 */
package com.bytedance.bdp.bdpplatform.service.ipc;

import com.bytedance.bdp.appbase.base.ipc.BdpIpcService;
import com.bytedance.bdp.bdpbase.ipc.BdpIPC;
import com.bytedance.bdp.bdpbase.ipc.BdpIPCBinder;
import com.bytedance.bdp.bdpbase.ipc.IpcInterface;
import com.bytedance.bdp.bdpbase.ipc.extention.MainDefaultIpcService;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService;

import java.util.List;

/**
 * The connection to the host's main process (its MainDefaultIpcService; a call made in the main
 * process itself runs there directly), and the main process's holder of served objects.
 */
public class BdpIpcServiceImpl implements BdpIpcService {
    private volatile BdpIPC mMainBdpIPC;

    @Override
    public BdpIPC getMainBdpIPC() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside stops two threads from each building a connection.
        if (mMainBdpIPC == null) {
            synchronized (this) {
                if (mMainBdpIPC == null) {
                    mMainBdpIPC = new BdpIPC.Builder(BdpManager.getInst()
                            .getService(BdpContextService.class).getHostApplication())
                            .className(MainDefaultIpcService.class.getName())
                            .build();
                }
            }
        }
        return mMainBdpIPC;
    }

    @Override
    public void registerToHolder(List<IpcInterface> ipcList) {
        if (ipcList == null) {
            return;
        }
        // Each object goes to the process-wide default binder, in list order.
        BdpIPCBinder holder = BdpIPCBinder.Default.get();
        for (IpcInterface ipc : ipcList) {
            holder.registerObject(ipc);
        }
    }
}
