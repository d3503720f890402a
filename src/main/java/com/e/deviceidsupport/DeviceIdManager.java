/*
 * Defines a Binder interface through which a caller asks a remote service for several identifier
 * strings keyed by package name, a support flag and a device ID string. A client turns an IBinder
 * into a DeviceIdManager with asInterface, which wraps a remote binder in the private proxy. Each
 * proxy method writes the interface descriptor and its arguments into a Parcel, sends it with a
 * fixed transaction code and reads the reply. On the service side a subclass of the abstract stub
 * receives those codes in onTransact, checks the descriptor, calls its own implementation and
 * writes the result back. Proxy and stub must agree on the descriptor string and on the codes, 1
 * through 7 in the order the methods are declared.
 */
package com.e.deviceidsupport;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdManager extends IInterface {
    /**
     * Each method that takes a package name gets it as the only argument written after the
     * interface token, and the stub reads it back as the single string before calling the
     * implementation.
     */
    String getOaid(String packageName) throws RemoteException;

    String getVaid(String packageName) throws RemoteException;

    String getAaid(String packageName) throws RemoteException;

    String getUdid(String packageName) throws RemoteException;

    String getClientId(String packageName) throws RemoteException;

    /**
     * isSupported and getDeviceId take no argument, so their requests carry only the interface
     * token.
     */
    boolean isSupported() throws RemoteException;

    String getDeviceId() throws RemoteException;

    /**
     * Service-side base class: being a Binder, it has incoming transactions delivered to
     * onTransact, which dispatches them to the abstract interface methods that a subclass
     * implements.
     */
    abstract class DeviceIdManagerStub extends Binder implements DeviceIdManager {
        /**
         * Returns null for a null binder. Otherwise it prefers a local object registered under the
         * descriptor, so same-process callers avoid Parcel marshalling, and wraps any other binder
         * in a new proxy that talks over transact.
         */
        public static DeviceIdManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.coolpad.deviceidsupport.IDeviceIdManager");
                return (DeviceIdManager) (iin != null && iin instanceof DeviceIdManager ? (DeviceIdManager) iin : new DeviceIdManagerStub.DeviceIdManagerProxy(obj));
            }
        }

        /**
         * Returns the proxy's static fallback. It is null until some code assigns it, and proxy
         * methods use it only when transact returns false.
         */
        public static DeviceIdManager getDefaultImpl() {
            return DeviceIdManagerStub.DeviceIdManagerProxy.defaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "com.coolpad.deviceidsupport.IDeviceIdManager";
            switch (code) {
                case 1:
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _result = this.getOaid(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                case 2:
                    data.enforceInterface(descriptor);
                    String _arg01 = data.readString();
                    String _result1 = this.getVaid(_arg01);
                    reply.writeNoException();
                    reply.writeString(_result1);
                    return true;
                case 3:
                    data.enforceInterface(descriptor);
                    String _arg02 = data.readString();
                    String _result2 = this.getAaid(_arg02);
                    reply.writeNoException();
                    reply.writeString(_result2);
                    return true;
                case 4:
                    data.enforceInterface(descriptor);
                    String _arg03 = data.readString();
                    String _result3 = this.getUdid(_arg03);
                    reply.writeNoException();
                    reply.writeString(_result3);
                    return true;
                case 5:
                    data.enforceInterface(descriptor);
                    String _arg04 = data.readString();
                    String _result4 = this.getClientId(_arg04);
                    reply.writeNoException();
                    reply.writeString(_result4);
                    return true;
                case 6:
                    data.enforceInterface(descriptor);
                    boolean _result5 = this.isSupported();
                    reply.writeNoException();
                    // A boolean crosses the Parcel as an int, 1 for true and 0 for false; the
                    // proxy turns any nonzero value back into true.
                    reply.writeInt(_result5 ? 1 : 0);
                    return true;
                case 7:
                    data.enforceInterface(descriptor);
                    String _result6 = this.getDeviceId();
                    reply.writeNoException();
                    reply.writeString(_result6);
                    return true;
                // The system's interface-transaction code asks for the descriptor, so it is
                // answered without enforceInterface, since such a request carries no token.
                case IBinder.INTERFACE_TRANSACTION /*1598968902*/:
                    reply.writeString(descriptor);
                    return true;
                default:
                    // Unrecognised codes go to Binder's own handling, which covers the system's
                    // built-in codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side implementation that holds a remote IBinder and turns each interface call
         * into one synchronous transaction with the matching code.
         */
        private static class DeviceIdManagerProxy implements DeviceIdManager {
            /**
             * Shared by every proxy instance. When transact returns false and this is non-null,
             * the call is forwarded to it with the same arguments and its result is returned
             * instead of reading the reply.
             */
            public static DeviceIdManager defaultImpl;
            private IBinder remote;

            DeviceIdManagerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getOaid(String packageName) throws RemoteException {
                // Both Parcels come from the system pool and are recycled in the finally block on
                // every path, including the fallback return and any exception thrown by transact
                // or readException.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    // The token must match what the stub's enforceInterface expects, and the
                    // argument follows it. Flag 0 makes transact wait until the reply has been
                    // filled in.
                    _data.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
                    _data.writeString(packageName);
                    boolean _status = this.remote.transact(1, _data, _reply, 0);
                    // If transact succeeds, or it fails with no fallback set, control goes on to
                    // read the reply Parcel below.
                    if (!_status && DeviceIdManagerStub.getDefaultImpl() != null) {
                        _result = DeviceIdManagerStub.getDefaultImpl().getOaid(packageName);
                        return _result;
                    }

                    // readException rethrows an exception the service wrote in place of
                    // writeNoException. Only once it passes is the string read, in the same
                    // position the stub wrote it.
                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public String getVaid(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
                    _data.writeString(packageName);
                    // Same sequence as getOaid but with code 2; the code must equal the stub's
                    // case for getVaid, or the service would run a different method.
                    boolean _status = this.remote.transact(2, _data, _reply, 0);
                    if (!_status && DeviceIdManagerStub.getDefaultImpl() != null) {
                        _result = DeviceIdManagerStub.getDefaultImpl().getVaid(packageName);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getAaid(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
                    _data.writeString(packageName);
                    // Code 3 pairs with the stub's getAaid case.
                    boolean _status = this.remote.transact(3, _data, _reply, 0);
                    if (!_status && DeviceIdManagerStub.getDefaultImpl() != null) {
                        _result = DeviceIdManagerStub.getDefaultImpl().getAaid(packageName);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getUdid(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
                    _data.writeString(packageName);
                    // Code 4 pairs with the stub's getUdid case.
                    boolean _status = this.remote.transact(4, _data, _reply, 0);
                    if (!_status && DeviceIdManagerStub.getDefaultImpl() != null) {
                        _result = DeviceIdManagerStub.getDefaultImpl().getUdid(packageName);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getClientId(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
                    _data.writeString(packageName);
                    // Code 5 pairs with the stub's getClientId case.
                    boolean _status = this.remote.transact(5, _data, _reply, 0);
                    if (!_status && DeviceIdManagerStub.getDefaultImpl() != null) {
                        _result = DeviceIdManagerStub.getDefaultImpl().getClientId(packageName);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
                    // Nothing follows the token, matching case 6 in onTransact, which reads no
                    // arguments from data.
                    boolean _status = this.remote.transact(6, _data, _reply, 0);
                    if (!_status && DeviceIdManagerStub.getDefaultImpl() != null) {
                        _result = DeviceIdManagerStub.getDefaultImpl().isSupported();
                        return _result;
                    }

                    _reply.readException();
                    // Reads the int the stub wrote, so a reply of 1 gives true and 0 gives false.
                    _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
                    // Code 7 with a token-only request, matching the stub's getDeviceId case,
                    // which reads nothing after enforceInterface.
                    boolean _status = this.remote.transact(7, _data, _reply, 0);
                    if (!_status && DeviceIdManagerStub.getDefaultImpl() != null) {
                        _result = DeviceIdManagerStub.getDefaultImpl().getDeviceId();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
