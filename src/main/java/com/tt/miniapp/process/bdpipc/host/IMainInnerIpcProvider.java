/*
 * Declares the caller-side view of the remote "MainInnerIpcProvider" interface, with the same
 * remote value and target class (MainInnerIpcProviderImpl) as MainInnerIpcProvider. It covers only
 * part of that interface: session and preference lookups, the HTTP request, favourite queries, the
 * two logging events and a few app and audio commands. Every result is wrapped in Call<T>.
 */
package com.tt.miniapp.process.bdpipc.host;

import com.bytedance.bdp.appbase.request.contextservice.entity.http.HttpRequestResult;
import com.bytedance.bdp.appbase.request.contextservice.entity.http.HttpRequestTask;
import com.bytedance.bdp.bdpbase.ipc.Call;
import com.bytedance.bdp.bdpbase.ipc.IpcInterface;
import com.bytedance.bdp.bdpbase.ipc.annotation.Cache;
import com.bytedance.bdp.bdpbase.ipc.annotation.Event;
import com.bytedance.bdp.bdpbase.ipc.annotation.In;
import com.bytedance.bdp.bdpbase.ipc.annotation.RemoteInterface;

import java.util.List;

@RemoteInterface(value = "MainInnerIpcProvider", target = MainInnerIpcProviderImpl.class)
public interface IMainInnerIpcProvider extends IpcInterface {

    @Cache
    Call<String> getPlatformSession(String source);

    @Cache
    Call<Long> getPlatformSessionExpiredTime(String source);

    Call<String> getSpData(String spName, String key, String defaultValue);

    Call<HttpRequestResult> httpRequestWithCommonParam(@In HttpRequestTask httpRequestTask, String bduss);

    Call<List<String>> getFavoriteSetList();

    Call<String> getFavoriteSettings();

    @Event
    Call<Void> logEventV1(String eventTag, String jsonString, String eventName, long durValue, long contValue, String extralValsString);

    @Event
    Call<Void> logEventV3(String eventTag, String jsonString);

    /**
     * The six flags and ids keep the same order as the backApp declaration in
     * MainInnerIpcProvider, but the result comes wrapped as Call<Boolean>.
     */
    Call<Boolean> backApp(boolean needLinkVc, String scheme,
                                   boolean useSlideAnimation, boolean needOpenApp,
                                   String appID, boolean callFromPluginCall);

    Call<Boolean> isInJumpList(String appId);

    Call<Integer> obtainManagerCommand(int command, String appId);

    Call<String> getAudioStateCommand(int command);

    Call<Boolean> bgAudioNeedKeepAliveCommand(int eventType);

    Call<Void> openOtherTypeApp(String schema, int retryCount);
}
