/*
 * Sets up the crash monitoring SDK in two phases. init registers the application, applies upload
 * and block-monitor settings, and supplies callbacks for page names and per-report parameters.
 * lateInit does nothing unless init was called with true; otherwise it turns on Java, ANR and
 * native crash monitors, attaches build data to reports and hooks the ALog logger into crash
 * collection. The static enableCrashMonitor flag carries init's switch to lateInit, so init must
 * run first. Most methods first offer the call to the hotfix redirect and skip their body when a
 * patch handles it.
 */
package com.welsato.common.base.npth;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.bdinstall.Level;
import com.bytedance.crash.CrashType;
import com.bytedance.crash.ICommonParams;
import com.bytedance.crash.Npth;
import com.bytedance.crash.runtime.ConfigManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.mira.Mira;
import com.bytedance.mira.pm.PluginPackageManager;
import com.welsato.common.base.AppInfos;
import com.welsato.common.base.ChannelUtil;
import com.welsato.common.base.NCAppContext;
import com.welsato.common.base.log.HLogger;
import com.welsato.common.base.log.LogConfigurator;
import com.ss.android.agilelogger.ALog;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.NetUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NpthInit {
    // Hotfix redirect: when a patch is installed it may take over the methods below.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written by init and read by lateInit; volatile, so a lateInit on another thread sees the
     * value init stored. While false, lateInit returns at once.
     */
    private static volatile boolean enableCrashMonitor = false;


    /**
     * isOpen must be non-null: it is unboxed into enableCrashMonitor and also fills the three
     * trailing boolean arguments of Npth.init.
     */
    public static void init(Application app, Context context, Boolean isOpen) {
        // When a patch handles the call, nothing below runs, so the flag keeps its previous value.
        if (PatchProxy.proxy(new Object[]{app, context, isOpen}, null, changeQuickRedirect, true, 707).isSupported) {
            return;
        }
        HLogger.tag("NPTHInit").i("init ENABLE_CRASH_MONITOR: %s", isOpen);
        enableCrashMonitor = isOpen;
        Npth.setApplication(app);
        initNpthConfig();
        // Names the activity shown in reports. An activity implementing PageNameProvider supplies
        // its own page name; any other activity is named by its fully qualified class name.
        Npth.customActivityName(new com.bytedance.crash.j.a_2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String a(Activity activity) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 700);
                if (result.isSupported) {
                    return (String) result.result;
                }
                if (activity instanceof PageNameProvider) {
                    return ((PageNameProvider) activity).getPageName();
                }

                return activity.getClass().getName();
            }
        });
        // Npth.init runs last, after the application is set, the config is applied and the
        // activity-name callback is registered.
        Npth.init(context, new ICommonParams() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Map<String, Object> getCommonParams() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 701);
                if (result.isSupported) {
                    return (Map) result.result;
                }
                Map<String, Object> params = new HashMap<>(32);

                Map<String, String> paramsWithLevel = new HashMap<>(32);
                // Gathers the common request parameters at level L1 into a string map. Only
                // entries whose key and value are both non-empty are copied, so blank values never
                // reach a report.
                NetUtil.putCommonParamsWithLevel(paramsWithLevel, true, Level.L1);
                for (String key : paramsWithLevel.keySet()) {
                    String value = paramsWithLevel.get(key);
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        params.put(key, value);
                    }
                }
                // release_build is always present, as an empty string when no commit or build-time
                // info exists.
                params.put("release_build",buildReleaseBuild(app));
                return params;
            }

            @Override
            public List<String> getPatchInfo() {
                return null;
            }

            @Override
            public String getDeviceId() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 703);
                if (result.isSupported) {
                    return (String) result.result;
                }
                return AppLog.getServerDeviceId();
            }

            @Override
            public long getUserId() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 705);
                if (result.isSupported) {
                    return (Long) result.result;
                }
                return Long.parseLong(AppLog.getUserId());
            }

            @Override
            public String getSessionId() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 702);
                if (result.isSupported) {
                    return (String) result.result;
                }
                return AppLog.getSessionKey();
            }

            @Override
            public Map<String, Integer> getPluginInfo() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 704);
                if (result.isSupported) {
                    return (Map) result.result;
                }
                // Maps each installed plugin package to its installed version. A null or empty
                // package list yields an empty map, not null.
                Map<String, Integer> packageInfoMap = new HashMap<>();
                List<String> installedPackageNames = Mira.getInstalledPackageNames();
                if (installedPackageNames != null && !installedPackageNames.isEmpty()) {
                    for (String packageName : installedPackageNames) {
                        packageInfoMap.put(packageName, PluginPackageManager.getInstalledPluginVersion(packageName));
                    }
                }

                return packageInfoMap;
            }

            // Joins the native commit, Flutter commit and build time with '_', cutting each commit
            // string at its first '(' and skipping null or empty parts.
            private String buildReleaseBuild(Context context) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 706);
                if (result.isSupported) {
                    return (String) result.result;
                }

                String nativeHash = ChannelUtil.getCommitInfoNative(context);
                String flutterHash = ChannelUtil.getCommitInfoFlutter(context);
                String releaseBuild = ChannelUtil.getBuildTime(context);

                StringBuilder builder = new StringBuilder();
                if (nativeHash != null && nativeHash.length() > 0) {
                    int pos = nativeHash.indexOf('(');
                    builder.append( pos >= 0 ? nativeHash.substring(0, pos) : nativeHash).append('_');
                }
                if (flutterHash != null && flutterHash.length() > 0) {
                    int pos = flutterHash.indexOf('(');
                    builder.append( pos >= 0 ? flutterHash.substring(0, pos) : flutterHash).append('_');
                }
                if (releaseBuild != null && releaseBuild.length() > 0) {
                    builder.append(releaseBuild).append('_');
                }

                // Drops the trailing '_' left by the last part; the guard keeps an all-empty
                // result as "". Example: native "ab12(dev)" adds "ab12_", an empty Flutter hash
                // adds nothing, and build time "b7" adds "b7_", giving "ab12_b7".
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                return builder.toString();
            }
        }, isOpen, isOpen, isOpen);
        HLogger.tag("NPTHInit").i("init end");
    }
    /**
     * Enables block monitoring with a 2500 ms interval and sets the upload endpoints for logs,
     * native crashes, Java crashes and launch crashes. It runs inside init, before Npth.init.
     */
    private static void initNpthConfig() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 711).isSupported) {
            return;
        }
        HLogger.tag("NPTHInit").i("initNpthConfig");
        ConfigManager configManager = Npth.getConfigManager();
        configManager.setBlockMonitorEnable(true);
        configManager.setBlockMonitorInterval(2500L);
        configManager.setAlogUploadUrl("https://telemetry.example/monitor/collect/c/logcollect");
        configManager.setNativeCrashUrl("https://telemetry.example/monitor/collect/c/native_bin_crash");
        configManager.setJavaCrashUploadUrl("https://telemetry.example/monitor/collect/c/crash");
        configManager.setLaunchCrashUrl("https://telemetry.example/monitor/collect/c/exception");
        HLogger.tag("NPTHInit").i("initNpthConfig end");
    }

    /**
     * Second phase, to be called after init. It returns with no effect when a patch handles it or
     * when init turned monitoring off.
     */
    public static void lateInit() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 712).isSupported) {
            return;
        }
        if (!enableCrashMonitor) {
            return;
        }
        HLogger.tag("NPTHInit").i("lateInit");
        // npth 通用信息
        final Context appContext = NCAppContext.getAppContext();
        // 开启崩溃诊断能力
        Npth.openJavaCrashMonitor();
        Npth.openANRMonitor();
        Npth.openNativeCrashMonitor();

        // 开启 alog 收集能力
        if (!ALog.isInitSuccess()) {
            // The logger is initialized first when needed, because enableAlogCollector does
            // nothing unless ALog reports a successful init.
            LogConfigurator.INSTANCE.initLogger();
        }

        enableAlogCollector();

        // Registers a data provider for every crash type. appContext is captured once here and
        // reused for each report.
        Npth.addAttachUserData(crashType -> buildAttachUserData(appContext, crashType), CrashType.ALL);

        HLogger.tag("NPTHInit").i("lateInit end");
    }

    /**
     * Returns a fresh map on each call. Values are stored exactly as returned, without the empty
     * checks or '(' trimming that buildReleaseBuild applies; git_branch is read from the app
     * context rather than from the context argument.
     */
    private static Map buildAttachUserData(Context context, CrashType type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, type}, null, changeQuickRedirect, true, 710);
        if (result.isSupported) {
            return (Map) result.result;
        }
        Map data = new HashMap<String, String>();
        data.put("git_branch", AppInfos.getBranchBuild(NCAppContext.getAppContext()));
        data.put("native_commit", ChannelUtil.getCommitInfoNative(context));
        data.put("flutter_commit", ChannelUtil.getCommitInfoFlutter(context));
        data.put("build_time", ChannelUtil.getBuildTime(context));

        return data;
    }

    private static void enableAlogCollector() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 709).isSupported) {
            return;
        }
        if (ALog.isInitSuccess()) {
            // Links ALog into crash collection, with flushAlog as the flush callback.
            Npth.enableALogCollector(ALog.sConfig.h(), () -> flushAlog(), new com.bytedance.crash.a.b_2());

            // While ALog's write-function address is still 0, the native flush and log-dir
            // addresses are set later from ALog's address callback through setAlogNativeAddrs.
            // Otherwise they are set right away.
            if (ALog.getALogWriteFuncAddr() == 0L) {
                ALog.addNativeFuncAddrCallback(address -> setAlogNativeAddrs(address));
            } else {
                Npth.setAlogFlushAddr(ALog.getAlogNativeFlushFuncAddr());
                Npth.setAlogLogDirAddr(ALog.getAlogNativeLogStoreDirFuncAddr());
            }
        }
    }

    /**
     * Flush callback used by the collector: flushes buffered logs, then calls forceLogSharding.
     */
    private static void flushAlog() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 713).isSupported) {
            return;
        }
        ALog.flush();
        ALog.forceLogSharding();
    }

    /**
     * Both addresses are read back from ALog when the callback fires, matching the immediate path
     * in enableAlogCollector.
     */
    private static void setAlogNativeAddrs(long address) {
        if (PatchProxy.proxy(new Object[]{new Long(address)}, null, changeQuickRedirect, true, 708).isSupported) {
            return;
        }
        Npth.setAlogFlushAddr(ALog.getAlogNativeFlushFuncAddr());
        Npth.setAlogLogDirAddr(ALog.getAlogNativeLogStoreDirFuncAddr());
    }
}
