package com.bytedance.bdp.bdpbase.ipc;

/**
 * Told of an IPC connection's binding: bound (again), unbound, the other process died, or a call
 * failed; and asked whether binding is allowed now.
 */
public interface BindCallback {
    void onBind(boolean isRebind);

    void onUnBind();

    void binderDied();

    boolean isBindEnable();

    void onRemoteCallException(boolean isDeathReturnNull, Exception e, String errTag, String errMsg);
}
