/*
 * Defines a one-method binder interface. Stub is the receiving side: its onTransact unpacks a call
 * with TRANSACTION_onClose and runs onClose. asInterface returns the Stub itself when the binder
 * is in the same process, and otherwise a Proxy that sends the call through transact. Both sides
 * write or check the same DESCRIPTOR token, so it must be identical on both ends.
 */
package com.welsato.parent.module.practicerecommend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder interface that the page which asked for a practice passes in the extras
 * ("extra_generate_count_interface"): the practice screens call onClose when they close the
 * generation. Written in the shape that the aidl tool gives such an interface.
 */
public interface GenerateCountListener extends IInterface {
    void onClose() throws RemoteException;

    abstract class Stub extends Binder implements GenerateCountListener {
        private static final String DESCRIPTOR = "com.welsato.parent.module.practicerecommend.GenerateCountListener";
        /**
         * This is the only transaction code, and the Proxy and Stub must agree on it.
         */
        static final int TRANSACTION_onClose = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // attachInterface registers this object under DESCRIPTOR, so queryLocalInterface on
            // the same binder returns it.
            attachInterface(this, DESCRIPTOR);
        }

        public static GenerateCountListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A binder from the same process yields the Stub itself, so onClose is called directly
            // with no parcels.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof GenerateCountListener) {
                return (GenerateCountListener) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_onClose) {
                // enforceInterface throws a SecurityException when the token the Proxy wrote does
                // not match DESCRIPTOR.
                data.enforceInterface(DESCRIPTOR);
                onClose();
                reply.writeNoException();
                return true;
            }
            // Any other code, such as the binder's built-in transactions, goes to Binder's own
            // handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements GenerateCountListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onClose() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make a synchronous call that waits for the reply. readException then
                    // rethrows any exception the remote side wrote.
                    remote.transact(TRANSACTION_onClose, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
