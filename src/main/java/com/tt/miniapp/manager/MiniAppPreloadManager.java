/*
 * Entry points take a list of preload entries and refuse a null or empty one through the listener
 * before doing anything else. A list with entries first calls
 * MiniAppContextManager.preloadContextInMainProcess, then queues each entry that has schema info
 * as its own task on BdpPool. Each task runs two requests in series: the meta request, and only on
 * its success the package request fed with that meta. Outcomes are only logged, so no caller hears
 * whether a given app preloaded, and the progress, header and stop events are ignored.
 */
package com.tt.miniapp.manager;

import android.content.Context;

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager;
import com.bytedance.bdp.app.miniapp.launchcache.meta.requesters.MiniAppPreloadMetaRequester;
import com.bytedance.bdp.app.miniapp.launchcache.pkg.MiniAppPreloadPkgRequester;
import com.bytedance.bdp.appbase.BdpBaseApp;
import com.bytedance.bdp.appbase.base.bdptask.BdpPool;
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo;
import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig;
import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.appbase.errorcode.ErrorCode;
import com.bytedance.bdp.appbase.meta.bdpservice.BdpPreDownloadAppService;
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoRequestListener;
import com.bytedance.bdp.appbase.meta.impl.pkg.StreamDownloadInstallListener;
import com.bytedance.bdp.appbase.meta.impl.pkgloader.ttapkgdecoder.TTAPkgInfo;
import com.bytedance.bdp.bdpbase.schema.SchemaInfo;
import com.tt.miniapphost.appbase.listener.MiniAppPreloadListCheckListener;
import com.tt.miniapphost.entity.PreLoadAppEntity;

import java.util.List;
import java.util.Map;

/**
 * Preloads mini-apps ahead of their launch. Mini-apps run in the host's process here, so a
 * preload warms the app context that the next launch takes; each app's meta (the preload meta
 * requester, kept in the launch cache) and then its start packages (the preload package requester)
 * are fetched into the launch cache on the IO pool.
 */
public class MiniAppPreloadManager implements BdpPreDownloadAppService {
    private static final String TAG = "MiniAppPreloadManager";
    /**
     * The class holds no instance state; this single instance serves as the
     * BdpPreDownloadAppService implementation.
     */
    private static final MiniAppPreloadManager INSTANCE = new MiniAppPreloadManager();

    public static MiniAppPreloadManager getInstance() {
        return INSTANCE;
    }

    /** Preloads the apps that an open's preload asks for. */
    public static void preloadApps(List<PreLoadAppEntity> apps, Map<String, String> extra,
                                   MiniAppPreloadListCheckListener listener) {
        // Delegates with no state listener.
        preloadMiniAppList(apps, extra, listener, null);
    }

    /** An empty list is refused through the listener. */
    public static void preloadMiniAppList(List<PreLoadAppEntity> apps, Map<String, String> extra,
                                          MiniAppPreloadListCheckListener listener, Object preloadStateListener) {
        // A null list and an empty list are treated alike: the listener, if given, hears that the
        // list is empty, and nothing is preloaded, not even the app context.
        if (apps == null || apps.isEmpty()) {
            if (listener != null) {
                listener.onPreloadMiniAppListInvalid("preload list is empty");
            }
            return;
        }
        BdpLogger.i("MiniAppPreloadManager", "preload", apps, extra);
        MiniAppContextManager.preloadContextInMainProcess();
        // Entries without schema info are skipped with no notice to the listener; the loop only
        // queues work, so it returns without waiting for any download.
        for (PreLoadAppEntity app : apps) {
            if (app.getSchemaInfo() != null) {
                BdpPool.execute((Runnable) () -> preloadApp(app.getSchemaInfo(), extra));
            }
        }
    }

    private static void preloadApp(SchemaInfo schemaInfo, Map<String, String> extra) {
        // Both requesters get the application context, so a queued task holds no activity.
        Context context = BdpBaseApp.getApplication();
        new MiniAppPreloadMetaRequester(context).request(schemaInfo, extra, new AppInfoRequestListener() {
            @Override
            public void requestAppInfoSuccess(MetaInfo metaInfo) {
                // The package request starts only from the meta success callback; a failed or
                // invalid meta ends the preload for that app after a log line.
                new MiniAppPreloadPkgRequester(context).request(schemaInfo, metaInfo, new StreamDownloadInstallListener() {
                    @Override
                    public void onDownloadingProgress(int progress) {
                    }

                    @Override
                    public void onHeaderInfoSuccess(PackageConfig packageConfig, TTAPkgInfo headerInfo) {
                    }

                    @Override
                    public void onDownloadSuccess(int localPkgCount, int netPkgCount) {
                        // Logs the app id with the two package counts the requester reports.
                        BdpLogger.i(TAG, "preloaded", schemaInfo.getAppId(), localPkgCount, netPkgCount);
                    }

                    @Override
                    public void onFail(ErrorCode errCode, String errMsg) {
                        BdpLogger.e(TAG, "package", schemaInfo.getAppId(), errCode.getCode(), errMsg);
                    }

                    @Override
                    public void onStop() {
                    }
                });
            }

            @Override
            public void requestAppInfoFail(ErrorCode code, String errorMsg) {
                BdpLogger.e(TAG, "meta", schemaInfo.getAppId(), code.getCode(), errorMsg);
            }

            @Override
            public void onAppInfoInvalid(MetaInfo metaInfo, int invalidType) {
                // invalidType is logged as a bare number.
                BdpLogger.e(TAG, "meta invalid", schemaInfo.getAppId(), invalidType);
            }
        });
    }
}
