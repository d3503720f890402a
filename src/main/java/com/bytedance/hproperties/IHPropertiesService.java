/*
 * Carries property reads and writes between processes over Binder. asInterface gives the Stub
 * implementation itself inside the service's process, and a Proxy everywhere else. The proxy packs
 * the token, id and value into a Parcel and calls transact. onTransact unpacks the same layout and
 * calls the matching abstract method, which the service supplies. Both sides must keep the same
 * code numbers and the same write order.
 */
package com.bytedance.hproperties;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of HPropertiesMainService: reads and writes one property by id. Codes: 1-3 set
 * a boolean, string or int; 4-6 get an int, string or boolean.
 */
public interface IHPropertiesService extends IInterface {
    void setBoolean(int id, boolean value) throws RemoteException;

    void setString(int id, String value) throws RemoteException;

    void setInt(int id, int value) throws RemoteException;

    int getInt(int id) throws RemoteException;

    String getString(int id) throws RemoteException;

    boolean getBoolean(int id) throws RemoteException;

    /**
     * Receiving side, in the service's process.
     */
    abstract class Stub extends Binder implements IHPropertiesService {
        /**
         * Written first in every request and checked by enforceInterface; the proxy and the stub
         * must use the same string, or the stub throws a SecurityException.
         */
        private static final String DESCRIPTOR = "com.bytedance.hproperties.IHPropertiesService";

        public Stub() {
            // Registers this object under the descriptor, so that asInterface, given this binder
            // in the same process, returns it directly instead of a proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder of this process gives the local object; any other is wrapped in a proxy.
         */
        public static IHPropertiesService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // queryLocalInterface returns null for a binder from another process, so that case
            // falls through to the proxy.
            if (local instanceof IHPropertiesService) {
                return (IHPropertiesService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside 1 to 6 go to Binder's default handling, which returns false for codes
            // it does not know.
            if (code < 1 || code > 6) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // Every code carries the id first; reading it before the switch matches the proxy,
            // which writes it right after the token.
            int id = data.readInt();
            switch (code) {
                case 1:
                    // Booleans travel as an int: nonzero means true, matching the proxy's 1 or 0.
                    setBoolean(id, data.readInt() != 0);
                    reply.writeNoException();
                    break;
                case 2:
                    setString(id, data.readString());
                    reply.writeNoException();
                    break;
                case 3:
                    setInt(id, data.readInt());
                    reply.writeNoException();
                    break;
                case 4: {
                    int result = getInt(id);
                    // The exception header is written before the result because the proxy calls
                    // readException before it reads the value.
                    reply.writeNoException();
                    reply.writeInt(result);
                    break;
                }
                case 5: {
                    String result = getString(id);
                    reply.writeNoException();
                    reply.writeString(result);
                    break;
                }
                // Only code 6 reaches here, since codes outside 1 to 6 returned above.
                default: {
                    boolean result = getBoolean(id);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    break;
                }
            }
            return true;
        }

        /**
         * Client side: each call is one blocking transact with the code above.
         */
        private static class Proxy implements IHPropertiesService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Sends one transaction and returns its reply, read past the exception header; the
             * caller must recycle that parcel. Only Boolean, Integer and String values are
             * written, so the getters' null adds nothing after the id. For example, setInt(7, 3)
             * sends the token, then 7, then 3, under code 3.
             */
            private Parcel call(int code, int id, Object value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    if (value instanceof Boolean) {
                        data.writeInt((Boolean) value ? 1 : 0);
                    } else if (value instanceof Integer) {
                        data.writeInt((Integer) value);
                    } else if (value instanceof String) {
                        data.writeString((String) value);
                    }
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    // On failure the reply is never handed out, so it is recycled here; on success
                    // the caller recycles it.
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void setBoolean(int id, boolean value) throws RemoteException {
                // Setters read nothing back, so the reply is recycled at once.
                call(1, id, value).recycle();
            }

            @Override
            public void setString(int id, String value) throws RemoteException {
                call(2, id, value).recycle();
            }

            @Override
            public void setInt(int id, int value) throws RemoteException {
                call(3, id, value).recycle();
            }

            @Override
            public int getInt(int id) throws RemoteException {
                Parcel reply = call(4, id, null);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public String getString(int id) throws RemoteException {
                Parcel reply = call(5, id, null);
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public boolean getBoolean(int id) throws RemoteException {
                Parcel reply = call(6, id, null);
                try {
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }
        }
    }
}
