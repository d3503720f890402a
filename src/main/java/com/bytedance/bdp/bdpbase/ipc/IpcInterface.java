package com.bytedance.bdp.bdpbase.ipc;

/**
 * An interface that a process serves to the others over BdpIPC.
 */
public interface IpcInterface {
}
