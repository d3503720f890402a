package com.bytedance.bdp.bdpbase.ipc;

/**
 * Runs the work of an IPC connection off the caller's thread.
 */
public interface IDispatcher {
    void enqueue(Runnable runnable);
}
