/*
 * Declares the calls that the main process makes into the mini-app process, and the
 * @RemoteInterface annotation names the class that serves them there. Arguments marked @In are
 * passed into the call. A @Callback listener gets the reply later, so a call returns before its
 * result is known. None of the methods returns a value directly.
 */
package com.tt.miniapp.process.bdpipc.mini;

import android.os.Bundle;

import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoRequestResult;
import com.bytedance.bdp.bdpbase.ipc.IpcInterface;
import com.bytedance.bdp.bdpbase.ipc.annotation.Callback;
import com.bytedance.bdp.bdpbase.ipc.annotation.In;
import com.bytedance.bdp.bdpbase.ipc.annotation.RemoteInterface;
import com.bytedance.bdp.bdpbase.schema.SchemaInfo;
import com.tt.SafeBundle;
import com.tt.miniapp.process.bdpipc.listener.IpcListener;

/**
 * The mini-app process's inner IPC provider: the main process's calls into it, served by
 * MiniAppInnerIpcProviderImpl.
 */
@RemoteInterface(value = "MiniAppInnerIpcProvider", target = MiniAppInnerIpcProviderImpl.class)
public interface MiniAppInnerIpcProvider extends IpcInterface {

    void notifyUpdateSnapshot();

    /**
     * The snapshot comes back as a string through the callback's onResponse, after this call has
     * returned.
     */
    void getSnapShot(String appId, String uniqueId, @Callback IpcListener<String> callback);

    void appInfoPrefetched(AppInfoRequestResult appInfo, String requestInfo);

    void prepareLaunch(SchemaInfo schemaInfo, @In SafeBundle bundle);

    void syncTTRequestPrefetchInfo(String info, String requestInfo);

    void transferPrefetchInfo(@In Bundle bundle);

    void dispatchHostEventToMiniApp(String appId, String event, String paramsJsonStr);

    void notifyLangChangeEvent(String language);

    void asyncIpcHandler(int handlerId, boolean clearCallback, @In Bundle bundle);
}
