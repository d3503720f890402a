package com.bytedance.bdp.bdpbase.ipc;

/**
 * A connection to another process: create gives a proxy whose calls run there.
 */
public interface BdpIPC {
    <T extends IpcInterface> T create(Class<T> service);
}
