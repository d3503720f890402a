/*
 * Defines a Binder interface for reading OAID, VAID and AAID strings, a limit-tracking flag and a
 * support flag, and for shutting the connection down, together with the stub and proxy that carry
 * these calls between processes. A caller turns an IBinder into an MsaIdProvider through
 * asInterface, which returns the local object when one is registered under the descriptor and
 * otherwise wraps the binder in MsaIdProxy. The proxy writes the descriptor token, sends a
 * numbered transaction and reads the reply. On the receiving side, onTransact checks the token,
 * calls the matching method and writes the result in the order the proxy reads it. Both sides
 * depend on the six transaction codes and on the descriptor string matching the remote service
 * exactly.
 */
package com.d.msa;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MsaIdProvider extends IInterface {
    /**
     * 获取OAID
     */
    String getOaid() throws RemoteException;

    /**
     * 是否限制追踪
     */
    boolean isLimitTracking() throws RemoteException;

    /**
     * 获取VAID
     */
    String getVaid() throws RemoteException;

    /**
     * 获取AAID
     */
    String getAaid() throws RemoteException;

    /**
     * MSA是否支持
     */
    boolean isSupported() throws RemoteException;

    /**
     * 关闭MSA连接
     */
    void shutDown() throws RemoteException;

    /**
     * Receiving side: a concrete subclass supplies the six methods, and Binder routes each
     * incoming transaction to onTransact, which turns it into one of those calls.
     */
    abstract class MsaIdStub extends Binder implements MsaIdProvider {
        /**
         * Interface token that the proxy writes before every call and the stub checks; asInterface
         * also uses it to find a same-process object, so it must equal the remote service's
         * descriptor character for character.
         */
        private static final String DESCRIPTOR = "com.bun.lib.MsaIdInterface";
        /**
         * Codes are numbered from 1 in the interface's method order, and the proxy and onTransact
         * must use the same numbers, so renumbering or reordering them breaks calls to an existing
         * remote.
         */
        private static final int TRANSACTION_getOaid = 1;
        private static final int TRANSACTION_isLimitTracking = 2;
        private static final int TRANSACTION_getVaid = 3;
        private static final int TRANSACTION_getAaid = 4;
        private static final int TRANSACTION_isSupported = 5;
        private static final int TRANSACTION_shutDown = 6;

        /**
         * 获取实例
         */
        public static MsaIdProvider asInterface(IBinder binder) {
            // A null binder yields null rather than a proxy, so callers must check the result
            // before using it.
            if (binder == null) {
                return null;
            }

            // queryLocalInterface returns the object itself when the binder lives in this process,
            // so calls on it skip parceling entirely.
            IInterface iinterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iinterface != null && iinterface instanceof MsaIdProvider) {
                return (MsaIdProvider) iinterface;
            }
            // Any other binder, normally one from another process, is wrapped so that each method
            // call becomes a transaction.
            return new MsaIdProxy(binder);
        }

        /**
         * Each case checks the token, runs the implementation, then writes writeNoException
         * followed by the result, which matches the proxy calling readException before it reads
         * the value.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Standard descriptor query, answered with DESCRIPTOR and without a token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getOaid: {
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from DESCRIPTOR, so a mismatched client fails before the implementation
                    // runs.
                    data.enforceInterface(DESCRIPTOR);
                    String oaid = this.getOaid();
                    reply.writeNoException();
                    reply.writeString(oaid);
                    return true;
                }
                case TRANSACTION_isLimitTracking: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean limitTracking = this.isLimitTracking();
                    reply.writeNoException();
                    // Booleans travel as ints, with true sent as 1 and false as 0.
                    reply.writeInt(limitTracking ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getVaid: {
                    data.enforceInterface(DESCRIPTOR);
                    String vaid = this.getVaid();
                    reply.writeNoException();
                    reply.writeString(vaid);
                    return true;
                }
                case TRANSACTION_getAaid: {
                    data.enforceInterface(DESCRIPTOR);
                    String aaid = this.getAaid();
                    reply.writeNoException();
                    reply.writeString(aaid);
                    return true;
                }
                case TRANSACTION_isSupported: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean supported = this.isSupported();
                    reply.writeNoException();
                    reply.writeInt(supported ? 1 : 0);
                    return true;
                }
                case TRANSACTION_shutDown: {
                    data.enforceInterface(DESCRIPTOR);
                    this.shutDown();
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled here fall through to Binder, which returns false for codes it does
            // not recognise.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * 远程Binder的代理，将调用打包后发送给远程服务；
         * 发送失败时转交给默认实现（如有）
         */
        private static class MsaIdProxy implements MsaIdProvider {
            /**
             * Fallback implementation, null until something assigns it; the proxies consult it
             * only when transact returns false.
             */
            public static MsaIdProvider defaultImpl;

            /**
             * Remote binder that every call is sent through; asBinder hands it back unchanged.
             */
            private IBinder mRemote;

            MsaIdProxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Flags 0 makes each call two-way, so transact blocks until the remote has written its
             * reply.
             */
            public String getOaid() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // transact returns false when the remote does not handle the code, and only in
                    // that case, and only when a default is set, is the call redirected to
                    // defaultImpl.
                    if (!this.mRemote.transact(TRANSACTION_getOaid, data, reply, 0) && MsaIdStub.getDefault() != null) {
                        result = MsaIdStub.getDefault().getOaid();
                        return result;
                    }

                    // Rethrows any exception the remote wrote into the reply; it has to come
                    // before readString because the stub writes the exception header first.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    // Runs on every path, including the early return and any thrown exception, so
                    // both pooled parcels go back to the pool.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public boolean isLimitTracking() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_isLimitTracking, data, reply, 0) && MsaIdStub.getDefault() != null) {
                        result = MsaIdStub.getDefault().isLimitTracking();
                        return result;
                    }

                    reply.readException();
                    // Decodes the stub's 1 or 0; any nonzero int counts as true.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public String getVaid() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getVaid, data, reply, 0) && MsaIdStub.getDefault() != null) {
                        result = MsaIdStub.getDefault().getVaid();
                        return result;
                    }

                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public String getAaid() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getAaid, data, reply, 0) && MsaIdStub.getDefault() != null) {
                        result = MsaIdStub.getDefault().getAaid();
                        return result;
                    }

                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public boolean isSupported() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_isSupported, data, reply, 0) && MsaIdStub.getDefault() != null) {
                        result = MsaIdStub.getDefault().isSupported();
                        return result;
                    }

                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void shutDown() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_shutDown, data, reply, 0) && MsaIdStub.getDefault() != null) {
                        MsaIdStub.getDefault().shutDown();
                        return;
                    }

                    // shutDown has no return value, so after the exception check nothing more is
                    // read from the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Returns the fallback shared by all proxies; it may be null.
         */
        public static MsaIdProvider getDefault() {
            return MsaIdStub.MsaIdProxy.defaultImpl;
        }
    }
}
