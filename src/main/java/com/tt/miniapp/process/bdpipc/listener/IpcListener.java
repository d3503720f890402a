package com.tt.miniapp.process.bdpipc.listener;

/**
 * The answer of a call to the host process: the reply's data, or that the connection failed.
 */
public interface IpcListener<T> {
    void onResponse(T data);

    default void onConnectError() {
    }
}
