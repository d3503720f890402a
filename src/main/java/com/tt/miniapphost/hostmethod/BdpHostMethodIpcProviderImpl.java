package com.tt.miniapphost.hostmethod;

import com.bytedance.bdp.bdpbase.ipc.IpcInterface;

/**
 * The main process's provider of the host methods to mini-apps; in the host's process they are called on BdpHostMethodManager directly, so it adds no call of its own.
 */
public class BdpHostMethodIpcProviderImpl implements IpcInterface {
}
