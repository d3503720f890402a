package com.bytedance.bdp.bdpbase.ipc;

import android.os.IBinder;

/**
 * The serving side of IPC in a process: the objects it serves to the other processes, and the
 * binder they reach them through.
 */
public interface BdpIPCBinder {
    void registerObject(IpcInterface target);

    void unRegisterObject(IpcInterface target);

    IBinder asBinder();

    /**
     * The process's one serving binder (the one MainDefaultIpcService hands out).
     */
    final class Default {
        private static final BdpIPCBinder INSTANCE = new BdpIPCBinderImpl();

        private Default() {
        }

        public static BdpIPCBinder get() {
            return INSTANCE;
        }
    }
}
