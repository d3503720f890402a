/*
 * Binder-side endpoint of the IPC transfer interface: it logs each call and forwards object
 * registration, request execution and callback registration to one Invoker it owns. Callback
 * registration tags each callback with the calling process id.
 */
package com.bytedance.bdp.bdpbase.ipc;

import android.os.Binder;
import android.os.RemoteException;

import com.bytedance.bdp.appbase.base.log.BdpLogger;

final class BdpIPCBinderImpl extends ITransfer.Stub implements BdpIPCBinder {
    private Invoker mInvoker;

    BdpIPCBinderImpl() {
        mInvoker = new Invoker();
    }

    @Override
    public void registerObject(IpcInterface target) {
        BdpLogger.i("IPC_BdpIPCBinder", "registerObject" + (null == target ? "target is null" : target.getClass().getSimpleName()));
        mInvoker.registerObject(target);
    }

    @Override
    public void unRegisterObject(IpcInterface target) {
        BdpLogger.i("IPC_BdpIPCBinder", "unRegisterObject" + (null == target ? "target is null" : target.getClass().getSimpleName()));
        mInvoker.unRegisterObject(target);
    }

    @Override
    public Response<Object> execute(Request request) throws RemoteException {
        BdpLogger.i("IPC_BdpIPCBinder", "Receive  id =" + request.getRequestId() + " request:" + request.getMethodName());
        // Returns whatever Invoker.invoke produces for this request.
        return mInvoker.invoke(request);
    }

    @Override
    public void register(ICallback callback) throws RemoteException {
        // getCallingPid is only meaningful while handling the incoming binder call, so it is read
        // first.
        final int remotePid = Binder.getCallingPid();
        BdpLogger.i("IPC_BdpIPCBinder", "register callback:" + callback + " pid:" + remotePid);
        // Null callbacks are logged and otherwise ignored.
        if (null != callback) {
            mInvoker.register(callback, remotePid);
        }
    }

    @Override
    public void unRegister(ICallback callback) throws RemoteException {
        final int remotePid = Binder.getCallingPid();
        BdpLogger.i("IPC_BdpIPCBinder", "unRegister callback:" + callback + " pid:" + remotePid);
        if (null != callback) {
            mInvoker.unregister(callback, remotePid);
        }
    }
}
