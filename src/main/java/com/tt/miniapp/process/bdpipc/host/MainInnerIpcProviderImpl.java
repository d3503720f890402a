package com.tt.miniapp.process.bdpipc.host;

import com.bytedance.bdp.bdpbase.ipc.IpcInterface;

/**
 * The main process's inner IPC provider, registered for the mini-apps' calls. Its interface, IMainInnerIpcProvider, is not in the build yet (see the README), so it serves none of them yet.
 */
public class MainInnerIpcProviderImpl implements IpcInterface {
}
