/*
 * Launches and preloads mini apps from the host's main process. openSchema runs a fixed chain of
 * checks: checksum, parse, filter interception, null and empty app id, support check, and disable
 * state. It stops at the first failure, reporting through the listener and/or the open-result log.
 * A schema that passes may be rewritten to the latest version type and by plugin processing before
 * the start-up manager receives it. preloadApp merges an optional schema override into the preload
 * list, rewrites every entry, and uses per-schema start-up config to decide whether to warm a
 * host-process context, an empty process, or both.
 */
package com.tt.miniapp;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.bdp.app.miniapp.base.helper.MiniAppVersionHelper;
import com.bytedance.bdp.app.miniapp.base.helper.StartUpModeHelper;
import com.bytedance.bdp.app.miniapp.bdpservice.BdpMiniAppService;
import com.bytedance.bdp.app.miniapp.business.launch.startupmode.AppStartUpModeConfig;
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager;
import com.bytedance.bdp.app.miniapp.core.MiniAppInitParam;
import com.bytedance.bdp.app.miniapp.core.MiniAppIniter;
import com.bytedance.bdp.app.miniapp.core.MiniAppStartUpManager;
import com.bytedance.bdp.appbase.BdpBaseApp;
import com.bytedance.bdp.appbase.base.bdptask.BdpPool;
import com.bytedance.bdp.appbase.base.bdptask.BdpTask;
import com.bytedance.bdp.appbase.base.language.LanguageUtils;
import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.appbase.errorcode.ErrorCode;
import com.bytedance.bdp.bdpbase.core.BdpApp;
import com.bytedance.bdp.bdpbase.core.BdpAppStatusListener;
import com.bytedance.bdp.bdpbase.core.BdpError;
import com.bytedance.bdp.bdpbase.core.BdpStartUpParam;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.bdpbase.schema.SchemaChecker;
import com.bytedance.bdp.bdpbase.schema.SchemaInfo;
import com.bytedance.bdp.bdpbase.util.StackUtil;
import com.bytedance.bdp.serviceapi.defaults.monitor.BdpEnsureService;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService;
import com.bytedance.bdp.serviceapi.hostimpl.router.BdpRouterService;
import com.tt.miniapp.base.file.localcache.LocalCacheHelper;
import com.tt.miniapp.base.file.transfer.FileTransferHelper;
import com.tt.miniapp.manager.MiniAppPreloadManager;
import com.tt.miniapp.manager.netapi.impl.NetApiImpl;
import com.tt.miniapp.plugin.PluginPreloadHelper;
import com.tt.miniapp.plugin.PluginSchemaManager;
import com.tt.miniapp.prefs.AuthPrefs;
import com.tt.miniapp.process.manager.MiniAppProcessManager;
import com.tt.miniapp.settings.helper.SettingsHelper2;
import com.tt.miniapp.settings.logger.SettingsLogger;
import com.tt.miniapp.settings.keys.Settings;
import com.tt.miniapp.util.AppIdUtil;
import com.tt.miniapp.util.EnvironmentUtil;
import com.tt.miniapphost.AppLogReporter;
import com.tt.miniapphost.DisableStateManager;
import com.tt.miniapphost.appbase.listener.MiniAppPreloadListCheckListener;
import com.tt.miniapphost.entity.DisableStateEntity;
import com.tt.miniapphost.entity.PreLoadAppEntity;
import com.tt.miniapphost.util.DisablePageHelper;
import com.tt.miniapphost.util.HostActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class MiniApp extends BdpApp {
    /**
     * Lazily filled cache of the schema-assert setting; null means it has not been read yet. Once
     * set, it is never reread for the life of the class.
     */
    private static Boolean schemaAssertReportEnabled;

    /**
     * Initializes with the tag "miniapp_init" and no start-up param or schema, returning the
     * initializer's result.
     */
    public static boolean initMiniApp() {
        return MiniAppIniter.INSTANCE.init(new MiniAppInitParam("miniapp_init"));
    }

    public static void finishAll() {
        // Closes every running mini app through the initializer, using the base application and
        // the "external_miniapp" tag.
        MiniAppIniter.INSTANCE.finishAllMiniApp(BdpBaseApp.getApplication(), "external_miniapp");
    }

    private static boolean isSchemaAssertEnabled() {
        // Reads the nested aggressive-log-report / schema-assert setting once, defaulting to false
        // when it is absent.
        if (schemaAssertReportEnabled == null) {
            schemaAssertReportEnabled = SettingsHelper2.getBoolean(BdpManager.getInst().
                            getService(BdpContextService.class).getHostApplication(),
                    false,
                    new Enum[]{Settings.BDP_AGGRESSIVE_LOG_REPORT,
                            Settings.BdpAggressivLogReport.ENABLE_SCHEMA_ASSERT_REPORT}
            );
        }
        return schemaAssertReportEnabled;
    }

    /**
     * 跳转入口
     */
    @Override
    public void open(String finalSchema, BdpStartUpParam startUpParam, BdpAppStatusListener launchListener) {
        // Wraps openSchema in a Callable for BdpPool.directRun; the null return only satisfies the
        // Callable contract.
        BdpPool.directRun("MiniApp open", new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                openSchema(finalSchema, startUpParam, launchListener);
                return null;
            }
        });
    }

    public void openSchema(String finalSchema, BdpStartUpParam startUpParam, BdpAppStatusListener launchListener) {
        // Throws RuntimeException outside the main process, before any parsing or reporting.
        checkMainProcess();

        // The checksum is checked on the raw string before parsing; a bad result only feeds the
        // assertion report below and never blocks the launch by itself.
        boolean isBdpsumCorrect = SchemaChecker.INSTANCE.checkBdpSum(finalSchema) == SchemaInfo.BdpsumCheckResult.NORMAL;
        SchemaInfo schemaInfo = SchemaInfo.parse(finalSchema);

        // An intercepting filter ends the launch silently, with no listener callback or open
        // report. It receives schemaInfo before the null check, so it may get null.
        if (SchemaFilter.intercept(schemaInfo)) return;

        MiniAppVersionHelper.INSTANCE.updateCrashParams(schemaInfo);

        // Only when the setting is on and the checksum is not NORMAL; the raw schema (empty string
        // for null) goes into the report and the launch continues.
        if (isSchemaAssertEnabled() && !isBdpsumCorrect) {
            Map<String, String> extraMap = new HashMap<>();
            extraMap.put("schema", finalSchema == null ? "" : finalSchema);

            BdpManager.getInst().getService(BdpEnsureService.class)
                    .ensureNotReachHere("schema_assert", extraMap);
        }

        // A schema that failed to parse is reported as SCHEME_NULL_ERROR; this happens after the
        // crash-param update but before initialization.
        if (schemaInfo == null) {
            BdpLogger.e("MiniApp", "schemaInfo is null");
            if (launchListener != null) {
                launchListener.onAppError(
                        new BdpError(ErrorCode.MAIN.SCHEME_NULL_ERROR.getMonitorStatus(), "schemaInfo is null"));
            }
            return;
        }
        // Initialization carries the start-up param and parsed schema, which is why it must follow
        // the null check.
        MiniAppIniter.INSTANCE.init(new MiniAppInitParam("miniapp_open", startUpParam, schemaInfo));

        //校验参数
        if (TextUtils.isEmpty(schemaInfo.getAppId())) {
            BdpLogger.e("MiniApp", "scheme is not ok, appId is null");
            // An empty app id is both logged as a failed open and, if a listener exists, reported
            // as SCHEME_APPID_NULL.
            AppLogReporter.reportOpenResult(
                    schemaInfo, null, null, null, null, false, 0L, "fail",
                    "app_id is empty");
            if (launchListener != null) {
                launchListener.onAppError(
                        new BdpError(ErrorCode.MAIN.SCHEME_APPID_NULL.getMonitorStatus(), "app_id is empty"));
            }
            return;
        }

        // 判断是否支持小程序
        Application app = BdpManager.getInst().getService(BdpContextService.class).getHostApplication();
        // For an unsupported schema, any process running this app id is killed and the unsupported
        // page opens in a web view with a language query appended; the listener is not notified on
        // this path.
        if (!new NetApiImpl().isSchemaSupported(app, finalSchema)) {
            MiniAppProcessManager processManager = MiniAppProcessManager.getInstance();
            processManager.killProcessWithApp(app, schemaInfo.getAppId());
            String url = AppbrandConstant.AppUrlConfig.getInstance().getUnsupportedPageUrl();
            // Falls back to the built-in page when the configured URL is null or empty.
            if (TextUtils.isEmpty(url)) {
                url = "https://static.example/unsupported.html";
            }
            BdpManager.getInst().getService(BdpRouterService.class).jumpToWebView(app,
                    url + "?" + LanguageUtils.appendLanguageQueryParam(app), "", true
            );
            return;
        }


        //判断是否有小程序禁用信息
        int disableType = TextUtils.equals(schemaInfo.getHost().getValue(), "microapp") ? 1 : 2;
        // The type is 1 when the schema host value is "microapp", otherwise 2; for example, host
        // "microapp" looks up state 1.
        DisableStateEntity disableEntity = DisableStateManager.getInstance().getDisableState(disableType);
        if (disableEntity != null) {

            BdpLogger.e("MiniApp", "appbrand Disable:", disableEntity.getHintMessage(), disableEntity.getHintUrl());
            // 宿主没有接管再使用miniapp默认提示页面
            if (!BdpManager.getInst().getService(BdpMiniAppService.class).
                    handleAppDisablePage(app, finalSchema)) {
                // The default disable page appears only when the host service returns false,
                // meaning it did not handle the page itself. Either way, the open is logged as
                // failed with the hint message and settings are refreshed.
                DisablePageHelper.showDisablePage(app, disableEntity);
            }
            AppLogReporter.reportOpenResult(schemaInfo, null, null, null,
                    null, false, 0L, "fail",
                    "disable: " + disableEntity.getHintMessage());
            SettingsLogger.getInstance().refresh();
            return;
        }

        //判断是否需要降级latest
        SchemaInfo latestSchemaInfo = null;

        // Per-app preference keyed by app id, defaulting to "none". Example: a stored "latest"
        // with a schema whose version type is current yields a copy with type latest; a stored
        // "none" leaves the schema unchanged.
        final String openVersionType = AuthPrefs.getPreferences(BdpBaseApp.getApplication(), "MiniAppOpenAppVersionTypeFile")
                .getString(schemaInfo.getAppId(), "none");
        if (TextUtils.equals(openVersionType, SchemaInfo.VersionType.latest.name()) &&
                schemaInfo.getVersionType() != SchemaInfo.VersionType.latest) {
            latestSchemaInfo = new SchemaInfo.Builder(schemaInfo).versionType(SchemaInfo.VersionType.latest).build();
        }

        if (latestSchemaInfo != null) {
            schemaInfo = latestSchemaInfo;
        }

        // 插件化处理 buildScheme
        schemaInfo = PluginSchemaManager.INSTANCE.processSchema(app, schemaInfo);
        // Captured after plugin processing, which may return a different schema, so the start-up
        // manager gets the processed app id. The open report below still sends the raw
        // finalSchema, with a call stack limited to ten frames.
        final String realAppId = schemaInfo.getAppId();


        // 上报小程序“启动”
        reportAppOpen(app, finalSchema, StackUtil.getStackInfoFromThrowable(new Throwable(), 0, 10));

        // 判断是否需要分配单独的进程
        String process = StartUpModeHelper.INSTANCE.getStartUpProcessMode(startUpParam, schemaInfo);

        // Writes the user-dir flag into startUpParam's extras, so it has to run before the
        // start-up manager reads that param.
        applyUserDirSwitch(startUpParam, schemaInfo.getAppId(), schemaInfo.isGame());
        LocalCacheHelper.initLocalCache(app, schemaInfo.getAppId());
        // Process mode was chosen from both startUpParam and the final schema.
        MiniAppStartUpManager.INSTANCE.open(realAppId, process, schemaInfo, startUpParam, launchListener);
    }

    /*
     * 设置启动参数
     */
    private void applyUserDirSwitch(BdpStartUpParam startUpParam, String appId, boolean isGame) {
        // With no start-up param, no flag is written and no user-dir report is sent.
        if (null == startUpParam) {
            return;
        }
        Bundle params = startUpParam.getExtras();
        // Creates and attaches a Bundle when none exists, so the flag always has somewhere to go.
        if (null == params) {
            params = new Bundle();
            startUpParam.setExtras(params);
        }
        final boolean userDirSwitch = FileTransferHelper.getInstance().isUserDirEnabled(appId);
        params.putBoolean("mp_user_dir_switch", userDirSwitch);
        // The report runs on the IO pool using the captured flag value, so the launch path does
        // not wait for it.
        BdpPool.execute(BdpTask.TaskType.IO, new Runnable() {
            @Override
            public void run() {
                AppLogReporter.reportUserDirSwitch(userDirSwitch, isGame);
            }
        });
    }

    @Override
    public int[] getBdpAppTechTypes() {
        // Returns a new array on each call.
        return new int[]{0, 1, 2, 6};
    }

    @Override
    public void preloadApp(List<PreLoadAppEntity> preloadApps, Map<String, String> options, MiniAppPreloadListCheckListener listener) {
        // Same main-process guard as openSchema; it throws before any preload work.
        checkMainProcess();

        Application app = BdpManager.getInst().getService(BdpContextService.class).getHostApplication();
        boolean preloadHost = false;
        boolean emptyProcess = false;
        List<PreLoadAppEntity> newPreloadApps = new ArrayList<>();

        //从options中找到schema，替换preloadApps中同一appId的项
        if (options != null) {
            // A non-empty "schema" option becomes an entity with priority 0 that replaces the
            // first entry sharing its app id, editing the caller's list in place. If no id
            // matches, nothing is added, and a null list becomes an empty one.
            String schema = options.get("schema");
            if (!TextUtils.isEmpty(schema)) {
                if (preloadApps == null) {
                    preloadApps = new ArrayList<>();
                }
                PreLoadAppEntity schemaApp = new PreLoadAppEntity(schema, 0);
                for (int i = 0; i < preloadApps.size(); i++) {
                    if (TextUtils.equals(schemaApp.getAppId(), preloadApps.get(i).getAppId())) {
                        preloadApps.set(i, schemaApp);
                        break;
                    }
                }
            }
        }

        // Initialization uses the first entry's schema as it was before plugin processing.
        if (preloadApps != null && preloadApps.size() > 0) {
            MiniAppIniter.INSTANCE.init(new MiniAppInitParam("miniapp_preload_app", null, preloadApps.get(0).getSchemaInfo()));
            for (PreLoadAppEntity app1 : preloadApps) {
                // 插件化处理 buildScheme
                app1 = new PreLoadAppEntity(PluginSchemaManager.INSTANCE.processSchema(app, app1.getSchemaInfo()).toSchema(), app1.getOriginDownloadPriority());
                // Each entry is rebuilt from its plugin-processed schema, keeping the original
                // download priority.
                newPreloadApps.add(app1);

                // 判断是否需要分配单独的进程
                AppStartUpModeConfig config = StartUpModeHelper.INSTANCE.getStartUpConfigByBySchema(app1.getSchemaInfo());
                // Host mode warms the host context only when its config asks for preload; any
                // other mode requests an empty process. Example: one host entry without preload
                // plus one other-mode entry gives emptyProcess=true, preloadHost=false, unless an
                // app id needs host preload.
                if ("host".equals(config.processMode)) {
                    if (config.preload) {
                        preloadHost = true;  // 在host进程预热ContextApiApp
                    }
                } else {
                    emptyProcess = true;
                }
                if (AppIdUtil.needPreloadInHost(app1.getAppId())) {
                    preloadHost = true; //在host进程预热ContextApiApp
                }
            }
        } else {
            // A null or empty list initializes without a schema and always warms an empty process,
            // while newPreloadApps stays empty.
            MiniAppIniter.INSTANCE.init(new MiniAppInitParam("miniapp_preload_app"));
            emptyProcess = true;  //需要开空进程
        }

        // The preload manager and the plugin preload both receive the rewritten list, not the
        // caller's.
        MiniAppPreloadManager.preloadApps(newPreloadApps, options, listener);

        PluginPreloadHelper.INSTANCE.preload(newPreloadApps, options);

        if (preloadHost) {
            BdpLogger.i("MiniApp", "needPreloadHostProcessAppContext");
            // 在Host进程预热ContextApiApp
            MiniAppContextManager.INSTANCE.preloadContextInMainProcess();
        }

        if (emptyProcess) {
            // 预热空进程
            BdpLogger.i("MiniApp", "needPreloadEmptyProcess");
            // Warms an empty process, passing 2 and 0 to the process manager along with the
            // preload tag.
            MiniAppProcessManager.getInstance().preloadEmptyProcess(app, 2, 0, "miniapp_preload_app");
        }
    }

    /**
     * Main-process check shared by openSchema and preloadApp; the exception propagates to the
     * caller.
     */
    private static void checkMainProcess() {
        boolean mainProcess = HostActivityUtils.isMainProcess(BdpManager.getInst().
                getService(BdpContextService.class).getHostApplication());
        if (!mainProcess) {
            throw new RuntimeException("the method should be called in main process");
        }
    }

    /**
     * 上报小程序“启动”
     */
    private void reportAppOpen(Context context, String schema, String callStack) {
        // Posted to the logic pool; the report-disabled switch is checked when the task runs, not
        // when it is posted.
        BdpPool.postLogic(new Runnable() {
            @Override
            public void run() {
                if (!EnvironmentUtil.isReportDisabled()) {
                    new NetApiImpl().reportAppOpen(context, schema, callStack);
                }
            }
        });

    }
}
