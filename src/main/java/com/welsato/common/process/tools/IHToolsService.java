/*
 * Defines a Binder service through which clients register and unregister IHToolsCallback listeners
 * and read two counts. asInterface hands out the local service or, for a binder from another
 * process, an IHToolsServiceProxy. That proxy packs each call into a Parcel with the interface
 * token and a transaction code from 1 to 4. On the serving side, Stub.onTransact checks the token,
 * unpacks the arguments, calls the implementation and writes any int result after the no-exception
 * marker. Callbacks cross the boundary as binders: the proxy sends callback.asBinder() and the
 * stub rebuilds an IHToolsCallback with IHToolsCallback.Stub.asInterface.
 */
package com.welsato.common.process.tools;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public interface IHToolsService extends IInterface {
    int getCallbackCount() throws RemoteException;

    int getPendingCount() throws RemoteException;

    void registerCallback(IHToolsCallback paramIHToolsCallback) throws RemoteException;

    void unregisterCallback(IHToolsCallback paramIHToolsCallback) throws RemoteException;

    abstract class Stub extends Binder implements IHToolsService {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The token that every proxy call writes and onTransact checks with enforceInterface. The
         * proxy repeats it as a literal, so both must be changed together.
         */
        private static final String DESCRIPTOR = "com.welsato.common.process.tools.IHToolsService";

        private static class IHToolsServiceProxy implements IHToolsService {
            public static ChangeQuickRedirect changeQuickRedirect;
            private IBinder remote;

            IHToolsServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int getCallbackCount() throws RemoteException {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2454);
                if (patchProxyResult.isSupported) {
                    return (int)patchProxyResult.result;
                } else {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();

                    int count;
                    try {
                        obtain.writeInterfaceToken("com.welsato.common.process.tools.IHToolsService");
                        // Code 3 selects getCallbackCount in onTransact, and flags 0 makes the
                        // call wait for the reply.
                        this.remote.transact(3, obtain, obtain2, 0);
                        // readException must come before readInt because the stub writes the
                        // no-exception marker ahead of the count; reversing the reads would take
                        // the marker as the count.
                        obtain2.readException();
                        // The count is read inside the try block so that it is taken before
                        // finally recycles the reply parcel.
                        count = obtain2.readInt();
                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }

                    return count;
                }
            }

            @Override
            public int getPendingCount() throws RemoteException {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2456);
                if (patchProxyResult.isSupported) {
                    return (int)patchProxyResult.result;
                } else {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();

                    int count;
                    try {
                        obtain.writeInterfaceToken("com.welsato.common.process.tools.IHToolsService");
                        // Code 4 selects getPendingCount, and the reply layout is the same as for
                        // code 3: the marker, then an int.
                        this.remote.transact(4, obtain, obtain2, 0);
                        obtain2.readException();
                        count = obtain2.readInt();
                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }

                    return count;
                }
            }

            @Override
            public void registerCallback(IHToolsCallback iHToolsCallback) throws RemoteException {
                IBinder obj;
                if (!PatchProxy.proxy(new Object[]{iHToolsCallback}, this, changeQuickRedirect, false, 2457).isSupported) {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();

                    try {
                        obtain.writeInterfaceToken("com.welsato.common.process.tools.IHToolsService");
                        // A null callback is sent as a null binder. On the serving side
                        // asInterface turns it back into null, so registerCallback can receive
                        // null there.
                        if (iHToolsCallback != null) {
                            obj = iHToolsCallback.asBinder();
                        } else {
                            obj = null;
                        }

                        // The callback's binder itself is passed, which gives the service a handle
                        // for calling back into this process.
                        obtain.writeStrongBinder(obj);
                        // Code 1 means register; unregisterCallback sends the same layout with
                        // code 2.
                        this.remote.transact(1, obtain, obtain2, 0);
                        obtain2.readException();
                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }

                }
            }

            @Override
            public void unregisterCallback(IHToolsCallback iHToolsCallback) throws RemoteException {
                IBinder obj;
                if (!PatchProxy.proxy(new Object[]{iHToolsCallback}, this, changeQuickRedirect, false, 2455).isSupported) {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();

                    try {
                        obtain.writeInterfaceToken("com.welsato.common.process.tools.IHToolsService");
                        if (iHToolsCallback != null) {
                            obj = iHToolsCallback.asBinder();
                        } else {
                            obj = null;
                        }

                        obtain.writeStrongBinder(obj);
                        this.remote.transact(2, obtain, obtain2, 0);
                        obtain2.readException();
                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }

                }
            }
        }

        /**
         * Returns null for a null binder, the service object itself when it lives in this process,
         * and otherwise a new IHToolsServiceProxy around the binder.
         */
        public static IHToolsService asInterface(IBinder iBinder) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{iBinder}, (Object)null, changeQuickRedirect, true, 2459);
            if (patchProxyResult.isSupported) {
                return (IHToolsService)patchProxyResult.result;
            } else if (iBinder == null) {
                return null;
            } else {
                IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
                return (IHToolsService)(localInterface != null && localInterface instanceof IHToolsService ? (IHToolsService)localInterface : new IHToolsServiceProxy(iBinder));
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{code, data, reply, flags}, this, changeQuickRedirect, false, 2458);
            if (patchProxyResult.isSupported) {
                return (boolean)patchProxyResult.result;
            } else {
                switch(code) {
                    case 1:
                        data.enforceInterface(DESCRIPTOR);
                        // The callback binder is wrapped again on each call. A callback from
                        // another process arrives as a fresh proxy object each time, so across
                        // register and unregister only its asBinder() value identifies the same
                        // callback.
                        this.registerCallback(IHToolsCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        this.unregisterCallback(IHToolsCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        // The result is written after writeNoException, matching the proxy's
                        // readException followed by readInt.
                        int result = this.getCallbackCount();
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    case 4:
                        data.enforceInterface(DESCRIPTOR);
                        int pendingResult = this.getPendingCount();
                        reply.writeNoException();
                        reply.writeInt(pendingResult);
                        return true;
                    // Answers with the descriptor, so a client can ask which interface this binder
                    // implements.
                    case INTERFACE_TRANSACTION:
                        reply.writeString(DESCRIPTOR);
                        return true;
                    // Any other code goes to Binder's own onTransact.
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }
}
