package com.bytedance.bdp.appbase.base.info;

import com.bytedance.bdp.bdpbase.ipc.IpcInterface;

/**
 * The main process's provider of the host's app and user info to mini-apps; they read it through the host services (HostDataProvider), so it adds no call of its own.
 */
public class CallHostInfoImpl implements IpcInterface {
}
