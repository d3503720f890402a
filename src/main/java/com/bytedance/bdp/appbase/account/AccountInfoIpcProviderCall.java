package com.bytedance.bdp.appbase.account;

import android.os.Bundle;

import com.bytedance.bdp.bdpbase.ipc.Call;
import com.bytedance.bdp.bdpbase.ipc.IpcInterface;
import com.bytedance.bdp.bdpbase.ipc.annotation.RemoteInterface;

/**
 * AccountInfoIpcProvider as the mini-app processes call it, each answer a Call.
 */
@RemoteInterface(value = "AccountInfoIpcProvider", target = AccountInfoIpcProviderImpl.class)
public interface AccountInfoIpcProviderCall extends IpcInterface {
    Call<Bundle> getUserInfo();
}
