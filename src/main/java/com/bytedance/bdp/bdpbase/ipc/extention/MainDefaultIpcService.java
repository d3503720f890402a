package com.bytedance.bdp.bdpbase.ipc.extention;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bytedance.bdp.bdpbase.ipc.BdpIPCBinder;

/**
 * The host main process's IPC service: the other processes bind to it and reach the objects
 * registered on the process's serving binder.
 */
public class MainDefaultIpcService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return BdpIPCBinder.Default.get().asBinder();
    }
}
