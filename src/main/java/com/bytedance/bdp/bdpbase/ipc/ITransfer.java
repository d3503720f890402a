/*
 * A binder interface in the standard Stub/Proxy form. Stub is the serving side: onTransact decodes
 * each transaction and calls the abstract execute, register or unRegister. Proxy is the calling
 * side: it writes the same parcel layout and sends it with transact. asInterface chooses between
 * the two. Both processes must agree on the descriptor, the transaction codes and the field order
 * of each parcel.
 */
package com.bytedance.bdp.bdpbase.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * The serving process's binder: runs requests on its registered objects, and keeps the callers'
 * callback binders (ICallback) to reach their callback objects.
 */
interface ITransfer extends IInterface {
    Response<Object> execute(Request request) throws RemoteException;

    void register(ICallback callback) throws RemoteException;

    void unRegister(ICallback callback) throws RemoteException;

    abstract class Stub extends Binder implements ITransfer {
        /**
         * Every request begins with this string and enforceInterface checks it, so a parcel
         * carrying a different token is rejected.
         */
        private static final String DESCRIPTOR = "com.bytedance.bdp.bdpbase.ipc.ITransfer";

        /**
         * Proxy sends these constants and Stub switches on the same ones. For example, register is
         * FIRST_CALL_TRANSACTION + 1, which is 2.
         */
        static final int TRANSACTION_execute = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_register = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_unRegister = IBinder.FIRST_CALL_TRANSACTION + 2;

        Stub() {
            // attachInterface makes queryLocalInterface on this binder return the stub itself, and
            // asInterface relies on that for calls within one process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object itself when the binder lives in this process, else a proxy.
         */
        static ITransfer asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Within one process, the call goes straight to the stub with no parcelling. Across
            // processes queryLocalInterface gives null, so the binder is wrapped in a Proxy.
            if (iin instanceof ITransfer) {
                return (ITransfer) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // The interface query is answered with the descriptor string.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_execute: {
                    data.enforceInterface(DESCRIPTOR);
                    // A leading int marks whether a request follows: 0 means the caller sent null,
                    // and 1 means a Request parcel comes next. This mirrors Proxy.execute.
                    Request request = data.readInt() != 0 ? Request.CREATOR.createFromParcel(data) : null;
                    Response<Object> result = execute(request);
                    // The no-exception status is written before the result, because Proxy calls
                    // readException before it reads anything else.
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks the written response as a return
                        // value.
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_register:
                    data.enforceInterface(DESCRIPTOR);
                    // The caller's binder is wrapped with ICallback.Stub.asInterface, so the
                    // serving side holds an object it can use to reach the caller's process.
                    register(ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unRegister:
                    data.enforceInterface(DESCRIPTOR);
                    unRegister(ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                default:
                    // Codes this switch does not know go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ITransfer {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Response<Object> execute(Request request) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token goes first so that Stub's enforceInterface accepts the parcel.
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 make a blocking two-way transaction, so this thread waits for the
                    // serving side's reply.
                    mRemote.transact(TRANSACTION_execute, data, reply, 0);
                    // readException rethrows an exception the serving side wrote in place of the
                    // no-exception status.
                    reply.readException();
                    // The presence int mirrors Stub's writeInt(1) or writeInt(0). The cast is
                    // needed because CREATOR returns an unparameterised Response.
                    return reply.readInt() != 0 ? (Response<Object>) Response.CREATOR.createFromParcel(reply) : null;
                } finally {
                    // Both parcels are recycled in finally, so they go back to the pool even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void register(ICallback callback) throws RemoteException {
                transactCallback(TRANSACTION_register, callback);
            }

            @Override
            public void unRegister(ICallback callback) throws RemoteException {
                transactCallback(TRANSACTION_unRegister, callback);
            }

            /**
             * register and unRegister share one layout: the token, then the callback's binder. The
             * reply holds only the exception status.
             */
            private void transactCallback(int code, ICallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder instead of failing on asBinder.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
