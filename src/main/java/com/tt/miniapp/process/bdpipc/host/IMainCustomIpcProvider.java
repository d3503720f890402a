/*
 * Declares the caller-side view of the remote "MainCustomIpcProvider" interface, with the same
 * remote value and target class (MainCustomIpcProviderImpl) as MainCustomIpcProvider. Here almost
 * every result comes wrapped in Call<T>, with Call<Void> standing for methods that return nothing.
 */
package com.tt.miniapp.process.bdpipc.host;

import android.os.Bundle;

import com.bytedance.bdp.bdpbase.ipc.Call;
import com.bytedance.bdp.bdpbase.ipc.IpcInterface;
import com.bytedance.bdp.bdpbase.ipc.annotation.Cache;
import com.bytedance.bdp.bdpbase.ipc.annotation.RemoteInterface;
import com.tt.miniapp.business.permission.MultiplePermissionEntity;
import com.tt.miniapp.process.bdpipc.listener.IpcListener;

import java.util.List;

@RemoteInterface(value = "MainCustomIpcProvider", target = MainCustomIpcProviderImpl.class)
public interface IMainCustomIpcProvider extends IpcInterface {

    Call<Void> uploadFeedback(String extra, String tag, IpcListener<String> listener);

    Call<Void> uploadAlog(String logId);

    @Cache
    Call<String> getLoginCookie();

    Call<Boolean> isOnWhiteList();

    /**
     * This method returns the list directly, not wrapped in Call, which matches the plain
     * signature in MainCustomIpcProvider.
     */
    List<String> getPermissionDialogABTestMPID();

    @Cache
    Call<String> getNetCommonParams();

    @Cache
    Call<Bundle> getUserInfo();

    Call<Void> handleUserRelation(String mpId, String relation, IpcListener<String> listener);

    Call<Void> callHostLifecycleAction(String scheme, String lifeCycle , int appId);

    Call<Void> onMiniAppLifeCycleChange(String mpid, String lifeCycleInt);

    Call<Boolean> anchorRequire(String action, String mpId);

    /**
     * The listener gets a Bundle whose "preload_app_result" flag reports the outcome.
     * MainCustomIpcProviderImpl.preloadMiniApp shows the JSON shape it expects.
     */
    Call<Void> preloadMiniApp(String appListJson, IpcListener<Bundle> listener);

    Call<Void> handleMiniAppToFavoriteMiniAppList(String appId, int statusError);

    Call<String> getVideoPreEditSettings();

    /**
     * The listener gets a JSON string: on success "code" 0 with the masked number in "phoneMask",
     * on failure code -1 with an empty phoneMask.
     */
    Call<Void> getLocalPhoneNumber(IpcListener<String> phoneNumberListener);

    Call<Void> getLocalPhoneNumberToken(IpcListener<String> phoneNumberTokenListener);

    Call<Void> logMisc(String networkStatus, String error);

    Call<MultiplePermissionEntity> getPolyPermissionConfig();

}
