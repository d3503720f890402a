/*
 * Receives inner IPC calls inside the mini-app process and hands each non-empty one off the
 * calling thread, to the shared pool, an IO worker, an owned task or the main thread. The work
 * mostly finds a MiniAppContext through the MiniAppContextManager singleton and forwards to a
 * service on it, such as LaunchScheduler or MetaService; the rest goes to process-wide managers.
 * The class keeps no fields, so all shared state lives in those singletons. Only getSnapShot
 * answers back, through its IpcListener.
 */
package com.tt.miniapp.process.bdpipc.mini;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LaunchScheduler;
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager;
import com.bytedance.bdp.appbase.BdpBaseApp;
import com.bytedance.bdp.appbase.base.bdptask.BdpPool;
import com.bytedance.bdp.appbase.base.bdptask.BdpTask;
import com.bytedance.bdp.appbase.base.language.LocaleManager;
import com.bytedance.bdp.appbase.base.language.LocaleUtils;
import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.appbase.base.thread.BdpThreadUtil;
import com.bytedance.bdp.appbase.meta.contextservice.MetaService;
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoRequestResult;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.bdpbase.schema.SchemaInfo;
import com.tt.SafeBundle;
import com.tt.miniapp.base.MiniAppContext;
import com.tt.miniapp.manager.MiniAppManagerInitializer;
import com.tt.miniapp.process.bdpipc.listener.IpcListener;
import com.tt.miniapp.service.hostevent.HostEventMiniAppService;
import com.tt.miniapp.thread.MainThreadRunner;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.ipc.async.AsyncIpcHandlerManager;

import java.io.File;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MiniAppInnerIpcProviderImpl implements MiniAppInnerIpcProvider {

    @Override
    public void notifyUpdateSnapshot() {
        AppBrandLogger.d("MiniAppInnerIpcProviderImpl", "notifyUpdateSnapshot");
        // Every live context's LaunchScheduler is told to refresh its snapshot, on the pool so the
        // caller returns at once.
        BdpPool.execute(new Runnable() {
            @Override
            public void run() {
                for (MiniAppContext context : MiniAppContextManager.INSTANCE.getAllAppContext()) {
                    context.getService(LaunchScheduler.class).notifyUpdateSnapShot();
                }
            }
        });
    }

    @Override
    public void getSnapShot(final String appId, final String uniqueId, final IpcListener<String> callback) {
        BdpThreadUtil.runOnWorkIO(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                // The unique id is tried first; when it matches no context, a context found by
                // appId is used instead.
                MiniAppContext appContext = MiniAppContextManager.INSTANCE.getAppContextByUniqueId(uniqueId);
                if (appContext == null) {
                    appContext = MiniAppContextManager.INSTANCE.getAppContextByAppId(appId);
                }

                // The activity may be null here; it is still passed to capture, encode and save,
                // and any exception is only logged, leaving path null.
                FragmentActivity activity = appContext == null ? null : appContext.getActivity();
                String path = null;
                // Capture the screen, encode it, then save it; path is the saved file's absolute
                // path, or null if nothing was saved.
                try {
                    File file = MiniAppManagerInitializer
                        .saveSnapshot(activity, MiniAppManagerInitializer.encodeSnapshot(
                            MiniAppManagerInitializer.captureScreen(activity))
                        );
                    if (file != null) {
                        path = file.getAbsolutePath();
                    }
                } catch (Exception e) {
                    AppBrandLogger.e("MiniAppInnerIpcProviderImpl", "getSnapShot = " + e.getMessage());
                }

                AppBrandLogger.d("MiniAppInnerIpcProviderImpl", "getSnapShot duration:", System.currentTimeMillis() - start);
                // The reply goes out even when saving failed, with a null path, so the requester
                // gets an answer either way.
                if (callback != null) {
                    callback.onResponse(path);
                }
            }
        });
    }

    @Override
    public void appInfoPrefetched(final AppInfoRequestResult appInfo, String requestInfo) {
        // A null result is dropped before any work is scheduled.
        if (appInfo == null) {
            return;
        }
        BdpPool.execute(new Runnable() {
            @Override
            public void run() {
                // Only a context that already exists for this appId receives the prefetched meta;
                // otherwise the result is discarded.
                MiniAppContext appContext = MiniAppContextManager.INSTANCE.getAppContextByAppId(appInfo.appId);
                if (appContext != null) {
                    appContext.getService(MetaService.class).netMetaAvailable(appInfo);
                }
            }
        });
    }

    @Override
    public void prepareLaunch(final SchemaInfo schemaInfo, final SafeBundle bundle) {
        // Built as a traced BdpTask so the launch work runs off the binder thread that delivered
        // the call.
        new BdpTask.Builder()
                .onOWN()
                .priority(-1)
                .trace("MiniAppInnerIpcProviderImpl.prepareLaunch")
                .runnable(new Runnable() {
                    @Override
                    public void run() {
                        // A null schema does nothing; when it is present, bundle is read without a
                        // null check, so callers must send one.
                        if (schemaInfo != null) {
                            String launchId = bundle.getString("mp_open_launch_id");
                            // The launch id is needed to bind the context, so a missing one aborts
                            // the launch with an error log.
                            if (launchId == null) {
                                BdpLogger.e("MiniAppInnerIpcProviderImpl", "LaunchId is null at prepareLaunch");
                                return;
                            }
                            // Reuses or creates the context for this schema and launch id, then
                            // starts its launch with the source tag "binder".
                            MiniAppContext context = MiniAppContextManager.INSTANCE.getOrCreateAppContextBySchema(schemaInfo, launchId);
                            BdpLogger.i("MiniAppInnerIpcProviderImpl", "prepareLaunch", launchId, context.getAppId(), context.getUniqueId(), context);
                            LaunchScheduler scheduler = context.getService(LaunchScheduler.class);
                            scheduler.startLaunch(schemaInfo, bundle, "binder");
                        }
                    }
                })
                .start();
    }

    /**
     * Accepted but ignored in this process.
     */
    @Override
    public void syncTTRequestPrefetchInfo(String info, String requestInfo) {
    }

    /**
     * Accepted but ignored in this process.
     */
    @Override
    public void transferPrefetchInfo(Bundle bundle) {
    }

    @Override
    public void dispatchHostEventToMiniApp(final String appId, final String event, final String paramsJsonStr) {
        BdpLogger.d("MiniAppInnerIpcProviderImpl", "in child process dispatchHostEventToMiniApp from main process");
        BdpPool.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject paramsJson;
                try {
                    // A null or empty string, or malformed JSON, becomes an empty object, so the
                    // service always gets non-null params.
                    paramsJson = TextUtils.isEmpty(paramsJsonStr) ? new JSONObject() : new JSONObject(paramsJsonStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                    paramsJson = new JSONObject();
                }
                HostEventMiniAppService service = BdpManager.getInst().getService(HostEventMiniAppService.class);
                // When no HostEventMiniAppService is registered, the event is dropped without
                // notice.
                if (service != null) {
                    service.onReceiveMiniAppHostEvent(event, appId, paramsJson);
                }
            }
        });
    }

    @Override
    public void notifyLangChangeEvent(String language) {
        AppBrandLogger.d("MiniAppInnerIpcProviderImpl", "changeLanguageTo " + language);
        // The language string is parsed on the calling thread; only the notification moves to the
        // main thread, using the application context.
        final Locale locale = LocaleUtils.string2Locale(language);
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LocaleManager.getInst().notifyLangChange(BdpBaseApp.getApplication(), locale);
            }
        });
    }

    @Override
    public void asyncIpcHandler(final int handlerId, final boolean clearCallback, final Bundle bundle) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The handler runs before its callback is removed, and both steps share one
                // main-thread run, so the removal never comes first.
                AsyncIpcHandlerManager.getInst().handleAsyncIpc(handlerId, bundle);
                if (clearCallback) {
                    AsyncIpcHandlerManager.getInst().removeCallback(handlerId);
                }
            }
        });
    }
}
