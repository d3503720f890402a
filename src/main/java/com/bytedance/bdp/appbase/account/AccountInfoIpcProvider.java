package com.bytedance.bdp.appbase.account;

import android.os.Bundle;

import com.bytedance.bdp.bdpbase.ipc.IpcInterface;
import com.bytedance.bdp.bdpbase.ipc.annotation.RemoteInterface;

/**
 * The host's account info as the main process serves it to the mini-app processes.
 */
@RemoteInterface(value = "AccountInfoIpcProvider", target = AccountInfoIpcProviderImpl.class)
public interface AccountInfoIpcProvider extends IpcInterface {
    Bundle getUserInfo();
}
