/*
 * Declares the remote "MainInnerIpcProvider" interface that MainInnerIpcProviderImpl serves in the
 * host process, in the direct form where each method returns its value plainly. It groups platform
 * sessions, shared-preference reads and writes, HTTP requests with common parameters, the
 * favourite set, event logging, app launching and jump lists, background audio commands and host
 * event listeners. Parameters marked @In carry a Bundle, a list or a request object, and @Callback
 * marks the listener parameters. The two session lookups are marked @Cache and the two log methods
 * @Event. IMainInnerIpcProvider declares a Call-returning subset under the same remote value.
 */
package com.tt.miniapp.process.bdpipc.host;

import android.net.Uri;
import android.os.Bundle;

import com.bytedance.bdp.appbase.request.contextservice.entity.http.HttpRequestResult;
import com.bytedance.bdp.appbase.request.contextservice.entity.http.HttpRequestTask;
import com.bytedance.bdp.bdpbase.ipc.IpcInterface;
import com.bytedance.bdp.bdpbase.ipc.annotation.Cache;
import com.bytedance.bdp.bdpbase.ipc.annotation.Callback;
import com.bytedance.bdp.bdpbase.ipc.annotation.Event;
import com.bytedance.bdp.bdpbase.ipc.annotation.In;
import com.bytedance.bdp.bdpbase.ipc.annotation.RemoteInterface;
import com.bytedance.bdp.bdpbase.schema.SchemaInfo;
import com.tt.miniapp.process.bdpipc.listener.IpcListener;

import java.util.List;

@RemoteInterface(value = "MainInnerIpcProvider", target = MainInnerIpcProviderImpl.class)
public interface MainInnerIpcProvider extends IpcInterface {

    @Cache
    String getPlatformSession(String source);

    void savePlatformSession(String source, String url, Long expiredTime);

    @Cache
    Long getPlatformSessionExpiredTime(String source);

    void asyncIpcHandler(int action, boolean needResult, @In Bundle data);

    void saveSpData(String spName, String key, String value);

    String getSpData(String spName, String key, String defaultValue);

    void requestPrefetchInfo(String appId);

    HttpRequestResult httpRequestWithCommonParam(@In HttpRequestTask httpRequestTask, String bduss);

    void updateFavoriteSet(@In List<String> appIds);

    List<String> getFavoriteSetList();

    String getFavoriteSettings();

    void addToFavoriteSet(String appId);

    void removeFromFavoriteSet(String appId);

    @Event
    void logEventV1(String tag, String eventName, String jsonString, long val, long val2, String eventExtral);

    @Event
    void logEventV3(String tag, String jsonString);

    /**
     * IMainInnerIpcProvider declares the same six parameters with a Call<Boolean> result.
     */
    Boolean backApp(boolean needLinkVc, String scheme,
                                   boolean useSlideAnimation, boolean needOpenApp,
                                   String appID, boolean callFromPluginCall);


    void setTmaLaunchFlag(String flag, String url, String urlPath,
                                      String showMsg, String iconUrl, String appName,
                                      Uri mpMonitorUri, Bundle bundle);

    void startKeepLiveActivity();

    void updateJumpList(String appId, String icon, boolean isLandScape, boolean isGame, boolean isPluginFlag);

    Boolean isInJumpList(String appId);

    Integer obtainManagerCommand(int type, String url);

    String getAudioStateCommand(int type);

    Boolean bgAudioNeedKeepAliveCommand(int type);

    void senBgCommand(int type, String url, String dataString);

    void updateBaseBundle();

    void setUsingTTWebViewVersion(String appId, String ttWebViewVersion);

    void openFloatMiniProgram(String appId, String url, Boolean isLandscape, String preParameter);

    void jumpTpApp(String flag, String appId, String entranceForm, String preShowMethod, String preLaunchMethod, String preGotoUrl, int bundle, boolean needHookPermission, String preParameter);

    void openOtherTypeApp(String schema, int retryCount);

    void openUiAutoTestDebug(String schema, String appId, String entranceForm, String preLoadUrl, SchemaInfo info, String scene, String mpId);

    void getSnapshot(String appId, @Callback IpcListener<String> listener);

    void restartApp(String appId, String url);

    void notifyPreloadEmptyProcess();

    void notifyMiniAppProcessCrash(String type, String url);

    void addHostEventListener(String eventName, String listenerId);

    void removeHostEventListener(String eventName, String listenerId);

    void initMiniProcessMonitor(String url);

    void jumpToAppFromOpenSchema(String appId, String entranceForm, boolean needHookPermission);

    void removeSpData(String spName, String key);

    void checkUpdateOfflineZip(@In List<String> widgetAppIds, @Callback IpcListener<Boolean> listener);

    void registerBgAudioPlayState(int type, @Callback IpcListener<String> listener);
}
