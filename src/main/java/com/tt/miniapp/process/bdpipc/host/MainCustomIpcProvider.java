/*
 * Declares the remote "MainCustomIpcProvider" interface in its direct form, where each method
 * returns its value plainly. MainCustomIpcProviderImpl, named as the target, implements every
 * method in the host process. Listener parameters are marked @Callback, and the cookie, common
 * network parameter and user info lookups are marked @Cache.
 */
package com.tt.miniapp.process.bdpipc.host;

import android.os.Bundle;

import com.bytedance.bdp.bdpbase.ipc.IpcInterface;
import com.bytedance.bdp.bdpbase.ipc.annotation.Cache;
import com.bytedance.bdp.bdpbase.ipc.annotation.Callback;
import com.bytedance.bdp.bdpbase.ipc.annotation.RemoteInterface;
import com.tt.miniapp.business.permission.MultiplePermissionEntity;
import com.tt.miniapp.process.bdpipc.listener.IpcListener;

import java.util.List;

@RemoteInterface(value = "MainCustomIpcProvider", target = MainCustomIpcProviderImpl.class)
public interface MainCustomIpcProvider extends IpcInterface {

    void uploadFeedback(String extra, String tag, @Callback IpcListener<String> listener);

    void uploadAlog(String logId);

    @Cache
    String getLoginCookie();

    Boolean isOnWhiteList();

    List<String> getPermissionDialogABTestMPID();

    @Cache
    String getNetCommonParams();

    @Cache
    Bundle getUserInfo();

    void handleUserRelation(String mpId, String relation, @Callback IpcListener<String> listener);

    void callHostLifecycleAction(String scheme, String lifeCycle , int appId);

    void onMiniAppLifeCycleChange(String mpid, String lifeCycleInt);

    Boolean anchorRequire(String action, String mpId);

    /**
     * Only this view declares closeAnchorBaseActivity; IMainCustomIpcProvider has no counterpart.
     * The implementation forwards it to BdpHostSupportService.
     */
    void closeAnchorBaseActivity();

    /**
     * appListJson is expected to be a JSON object with an "appList" array of items carrying
     * "appId". A non-null listener is answered with a Bundle holding "preload_app_result".
     */
    void preloadMiniApp(String appListJson, @Callback IpcListener<Bundle> listener);

    void handleMiniAppToFavoriteMiniAppList(String appId, int statusError);

    String getVideoPreEditSettings();

    void getLocalPhoneNumber(@Callback IpcListener<String> phoneNumberListener);

    void getLocalPhoneNumberToken(@Callback IpcListener<String> phoneNumberTokenListener);

    void logMisc(String networkStatus, String error);

    MultiplePermissionEntity getPolyPermissionConfig();
}
