/*
 * Defines a Binder callback that delivers string results across processes. On the receiving side,
 * Stub.onTransact checks the interface token, reads the strings and dispatches code 1 to onResult
 * and code 2 to onResultDetail. asInterface returns the local object when the binder lives in this
 * process and otherwise wraps it in IHToolsCallbackProxy. That proxy writes the token and the
 * arguments into a Parcel, calls transact with the matching code and rethrows any exception found
 * in the reply. The proxy's write order and the stub's read order must stay in step.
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

public interface IHToolsCallback extends IInterface {
    void onResult(String result) throws RemoteException;
    void onResultDetail(String result, String remarks) throws RemoteException;
    abstract class Stub extends Binder implements IHToolsCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The token that every proxy call writes and enforceInterface checks. The proxy repeats it
         * as a literal, so both must be changed together.
         */
        private static final String DESCRIPTOR = "com.welsato.common.process.tools.IHToolsCallback";

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // returns it directly within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IHToolsCallback asInterface(IBinder iBinder) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{iBinder}, (Object) null, changeQuickRedirect, true, 2452);
            if (patchProxyResult.isSupported) {
                return (IHToolsCallback) patchProxyResult.result;
            } else if (iBinder == null) {
                return null;
            } else {
                IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
                // Any binder whose local interface is not an IHToolsCallback, such as one from
                // another process, gets a new proxy object on every call.
                return (IHToolsCallback) (localInterface != null && localInterface instanceof IHToolsCallback ?
                        (IHToolsCallback) localInterface : new IHToolsCallbackProxy(iBinder));
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{code, data, reply, flags}, this, changeQuickRedirect, false, 2453);
            if (patchProxyResult.isSupported) {
                return (boolean)patchProxyResult.result;
            } else {
                // Codes 1 and 2 must match the constants the proxy passes to transact.
                switch(code) {
                    case 1:
                        data.enforceInterface(DESCRIPTOR);
                        this.onResult(data.readString());
                        // The no-exception marker is written only after onResult returns normally;
                        // the proxy's readException consumes it.
                        reply.writeNoException();
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        // The strings are read in the order the proxy wrote them: the first
                        // becomes result and the second remarks.
                        this.onResultDetail(data.readString(), data.readString());
                        reply.writeNoException();
                        return true;
                    // INTERFACE_TRANSACTION is answered with the descriptor, so a client can ask
                    // which interface the binder implements.
                    case INTERFACE_TRANSACTION:
                        reply.writeString(DESCRIPTOR);
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class IHToolsCallbackProxy implements IHToolsCallback {
            public static com.bytedance.hotfix.base.ChangeQuickRedirect changeQuickRedirect;
            private IBinder remote;

            IHToolsCallbackProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onResult(String params) throws RemoteException {
                if(!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 2450).isSupported) {
                    // obtain carries the request and obtain2 the reply. Both are recycled in
                    // finally, even when transact or readException throws.
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();

                    try {
                        obtain.writeInterfaceToken("com.welsato.common.process.tools.IHToolsCallback");
                        obtain.writeString(params);
                        // With flags 0 this is a two-way call, so the caller blocks until the
                        // remote onTransact has returned and the reply can be read.
                        this.remote.transact(1, obtain, obtain2, 0);
                        // Rethrows on this side any exception the remote end wrote into the reply.
                        obtain2.readException();
                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }


                }
            }

            @Override
            public void onResultDetail(String state, String params) throws RemoteException {
                if(!PatchProxy.proxy(new Object[]{state, params}, this, changeQuickRedirect, false, 2451).isSupported) {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();

                    try {
                        obtain.writeInterfaceToken("com.welsato.common.process.tools.IHToolsCallback");
                        // state is written first and params second, and the stub passes them to
                        // onResultDetail as result and remarks in that order.
                        obtain.writeString(state);
                        obtain.writeString(params);
                        this.remote.transact(2, obtain, obtain2, 0);
                        obtain2.readException();
                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }

                }
            }
        }
    }
}
