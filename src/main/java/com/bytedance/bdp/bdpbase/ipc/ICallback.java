/*
 * Binder interface the remote side uses to call back into this process: callback carries a Request
 * and returns a Response, while gc and gcAll take ids or nothing. Stub decodes incoming
 * transactions in onTransact and dispatches them to the implementing methods, and Proxy encodes
 * the same layout into Parcels and calls transact. Both ends must agree on the descriptor, the
 * transaction codes and the parcel layout: the interface token first, then a 1/0 presence flag
 * before each Parcelable.
 */
package com.bytedance.bdp.bdpbase.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

/**
 * 用于rpc回调流程
 */
interface ICallback extends IInterface {
    Response callback(Request request) throws RemoteException;

    void gc(List<Long> ids) throws RemoteException;

    void gcAll() throws RemoteException;

    abstract class Stub extends Binder implements ICallback {
        private static final java.lang.String DESCRIPTOR = "com.bytedance.bdp.bdpbase.ipc.ICallback";

        Stub() {
            // Registering the local interface lets queryLocalInterface return this object in the
            // same process, so asInterface skips the Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        //询问binder是不是ICallback的实例。
        // 是 - 客户端与server处于同一个进程，直接返回本地对象。
        // 否 - 客户端与server处于不同进程，需要返回ICallback.Proxy对象。
        static ICallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ICallback))) {
                return ((ICallback) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_callback: {
                    data.enforceInterface(DESCRIPTOR);
                    Request _arg0;
                    // A 0 flag means the caller sent a null Request.
                    if ((0 != data.readInt())) {
                        _arg0 = Request.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    Response _result = this.callback(_arg0);
                    // Writes the no-exception header before the result, which the Proxy's
                    // readException consumes.
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_gc: {
                    data.enforceInterface(DESCRIPTOR);
                    java.util.ArrayList<java.lang.Long> _arg0;
                    // Mirrors the Proxy's writeList; values are read back with this class's
                    // loader.
                    _arg0 = data.readArrayList(getClass().getClassLoader());
                    this.gc(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_gcAll: {
                    data.enforceInterface(DESCRIPTOR);
                    this.gcAll();
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Offsets 0, 3 and 4 above FIRST_CALL_TRANSACTION; any peer must use the same values.
         */
        static final int TRANSACTION_callback = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_gc = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_gcAll = (IBinder.FIRST_CALL_TRANSACTION + 4);

        private static class Proxy implements ICallback {
            //mRemote永远是BinderProxy对象
            private IBinder mRemote;

            /**
             * The binder here is the remote one, so every call below crosses processes.
             */
            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public Response callback(Request request) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Response _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((request != null)) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 make this a blocking call that waits for the reply.
                    mRemote.transact(Stub.TRANSACTION_callback, _data, _reply, 0);
                    // Rethrows an exception that the remote onTransact wrote into the reply.
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = Response.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void gc(List<Long> ids) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeList(ids);
                    mRemote.transact(Stub.TRANSACTION_gc, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void gcAll() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_gcAll, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
