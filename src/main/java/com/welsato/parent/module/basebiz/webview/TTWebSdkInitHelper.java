/*
 * Sets up the TTWebSdk web view engine once per process and connects its callbacks to the app's
 * logging, crash and analytics channels. init does the synchronous part on the caller's thread. It
 * then hands the measured setup time to an IO task that runs onInitCompleted, which registers
 * crash data, reports a startup event and, in the main process, installs the app-info getter. SDK
 * events from the event and data-report listeners pass through reportStatusEvent,
 * monitorStatusAndDuration and reportEvent, which share mergeJson. In the main process the SDK
 * also gets a package checker that runs a task once a Mira plugin is installed, polling on the
 * main looper with a doubling delay.
 */
package com.welsato.parent.module.basebiz.webview;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.crash.AttachUserData;
import com.bytedance.crash.CrashType;
import com.bytedance.crash.Npth;
import com.bytedance.framwork.core.monitor.MonitorUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lynx.webview.TTWebDataCenter;
import com.bytedance.lynx.webview.TTWebSdk;
import com.bytedance.lynx.webview.internal.AppInfo;
import com.bytedance.lynx.webview.internal.AppInfoGetter;
import com.bytedance.lynx.webview.internal.DataReportListener;
import com.bytedance.lynx.webview.internal.DebugInfoListener;
import com.bytedance.lynx.webview.internal.EventListener;
import com.bytedance.lynx.webview.internal.LogExCallback;
import com.bytedance.lynx.webview.internal.PackageLoadedChecker;
import com.bytedance.lynx.webview.sdkadapt.Version;
import com.bytedance.mira.Mira;
import com.bytedance.news.preload.cache.utils.PerformanceTracer;
import com.welsato.common.base.AppInfos;
import com.welsato.common.base.NCAppContext;
import com.welsato.common.base.log.HLogger;
import com.welsato.common.thread.HExecutors;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.common.util.ToolUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Singleton whose only instance is created lazily by getInstance; the private constructor builds
 * the package checker that init later hands to the SDK.
 */
public class TTWebSdkInitHelper {
    public static ChangeQuickRedirect quickRedirect;
    private static volatile TTWebSdkInitHelper instance;
    /**
     * Built once in the constructor and passed to TTWebSdk only by init, and only in the main
     * process.
     */
    private PackageLoadedChecker packageLoadedChecker;
    private final int maxDelay = 3600000;
    /**
     * Guarded by init's monitor and set true before any other step, so init runs its body at most
     * once per instance, even when that body throws or the API level is too low.
     */
    private boolean initialized = false;

    public static TTWebSdkInitHelper getInstance() {
        // Every method here starts with this guard: when PatchProxy reports the call as supported,
        // its result is returned and the body below does not run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 12811);
        if (proxy.isSupported) {
            return (TTWebSdkInitHelper) proxy.result;
        }
        // Double-checked locking: the volatile field lets this unlocked read see a fully built
        // instance, and the second check inside the lock stops two racing threads from each
        // creating one.
        if (instance == null) {
            synchronized (TTWebSdkInitHelper.class) {
                if (instance == null) {
                    instance = new TTWebSdkInitHelper();
                }
            }
        }
        return instance;
    }

    private TTWebSdkInitHelper() {
        this.packageLoadedChecker = new PackageLoadedChecker() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // com.bytedance.lynx.webview.internal.PackageLoadedChecker
            public boolean registerListener(final String packageName, final Runnable runnable) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{packageName, runnable}, this, quickRedirect, false, 12795);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                if (runnable == null || TextUtils.isEmpty(packageName)) {
                    return false;
                }
                if (runIfPluginInstalled(packageName, runnable)) {
                    HLogger.tag("TTWebSdkInitHelper").i("Package loaded:%s", packageName);
                    return true;
                }
                // Retries are posted to the main looper, so a later run of the runnable happens on
                // the main thread whatever thread called registerListener.
                final Handler handler = new Handler(Looper.getMainLooper());
                return scheduleLoadCheck(packageName, runnable, handler, 20000L);
            }

            // Runs the runnable synchronously and returns true only when Mira reports the plugin
            // as installed; otherwise it does nothing and returns false.
            final boolean runIfPluginInstalled(String str, Runnable runnable) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, runnable}, this, quickRedirect, false, 12794);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                if (Mira.isPluginInstalled(str)) {
                    runnable.run();
                    return true;
                }
                return false;
            }

            // Posts one check after j ms, and each failed check reschedules itself with twice the
            // delay, capped at 3600000 ms (one hour). Starting from 20000, the waits run 20 s, 40
            // s, 80 s and so on up to 2560 s; the next 5120 s is cut to 3600 s. Polling then
            // continues at that interval until the plugin is installed, with no limit on attempts.
            final boolean scheduleLoadCheck(final String str, final Runnable runnable, final Handler handler, final long j) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, runnable, handler, new Long(j)}, this, quickRedirect, false, 12793);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                HLogger.tag("TTWebSdkInitHelper").i("Delay check package loaded:%s", str);
                handler.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override // java.lang.Runnable
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12790).isSupported) {
                            return;
                        }
                        if (runIfPluginInstalled(str, runnable)) {
                            return;
                        }
                        long j2 = j * 2;
                        if (j2 > 3600000) {
                            j2 = 3600000;
                        }
                        scheduleLoadCheck(str, runnable, handler, j2);
                    }
                }, j);
                // Returns true once the check is posted; the boolean from postDelayed is not
                // consulted.
                return true;
            }
        };
    }

    public boolean isTTWebView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12813);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return TTWebSdk.isTTWebView();
    }

    /**
     * Label stored as the WebViewType crash field: "TTWebView" when the SDK reports its own engine
     * is in use, otherwise "SystemWebView".
     */
    public String getWebViewType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12814);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return isTTWebView() ? "TTWebView" : "SystemWebView";
    }

    /**
     * Synchronized so that concurrent callers see a single initialization. Any throwable from
     * setup is logged rather than rethrown, and the flag stays true, so a failed setup is not
     * retried.
     */
    public synchronized void init(Context context, TTWebSdk.InitListener initListener) {
        if (PatchProxy.proxy(new Object[]{context, initListener}, this, quickRedirect, false, 12821).isSupported) {
            return;
        }
        try {
            if (this.initialized) {
                return;
            }
            this.initialized = true;
            // Below API 21 nothing is set up, and because the flag is already set, later calls do
            // nothing either.
            if (Build.VERSION.SDK_INT < 21) {
                return;
            }
            // Start of the timed section; the elapsed value covers everything from here to the
            // computation below, but none of the background work.
            long currentTimeMillis = System.currentTimeMillis();
            String curProcessName = ToolUtils.getCurProcessName(context);
            // The process name is given to the SDK before the listeners register, and the same
            // name is passed to registerEventListener so it need not be looked up again.
            TTWebSdk.setRunningProcessName(curProcessName);
            registerLogExCallback(context);
            registerEventListener(context, curProcessName);
            // Only the main process gets the plugin-load checker, so the main-looper polling never
            // starts in other processes.
            if (ToolUtils.isMainProcess(context)) {
                TTWebSdk.setPackageLoadedChecker(this.packageLoadedChecker);
            }
            // The host ABI and the use flag are set before initTTWebView, which receives the
            // caller's listener.
            TTWebSdk.setHostAbi("32");
            TTWebSdk.setUseTTWebView(true);
            TTWebSdk.initTTWebView(context, initListener);
            TTWebSdk.setPullSettingFirstInstallDelay(10000L);
            if (ToolUtils.isMainProcess(context)) {
                TTWebSdk.enableTextLongClickMenu(true);
            }
            PerformanceTracer.begin("Exjob with initTTWebView");
            // Example: if the setup steps above took 180 ms, 180 is captured here and later logged
            // and reported as startUp.
            final long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            // Crash hooks, startup reporting and settings run on the IO executor, so init returns
            // without waiting for them; the PerformanceTracer section around this call times only
            // the submission.
            HExecutors.INSTANCE.io().submit("initCategoryAndSettings", new Function0() {
                @Override // kotlin.jvm.functions.Function0
                public final Object invoke() {
                    return TTWebSdkInitHelper.this.initCategoryAndSettings(context, currentTimeMillis2);
                }
            });
            PerformanceTracer.end();
        } catch (Throwable th) {
            HLogger.tag("TTWebSdkInitHelper").e(th);
        }
    }

    /**
     * Adapter that lets the executor's Function0 run onInitCompleted and return a Unit result.
     */
    private Unit initCategoryAndSettings(Context context, long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Long(j)}, this, quickRedirect, false, 12819);
        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }
        onInitCompleted(context, j);
        return Unit.INSTANCE;
    }

    /**
     * Routes the SDK's info, error and debug log calls to HLogger, under whatever tag the SDK
     * supplies with each message.
     */
    private void registerLogExCallback(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 12815).isSupported) {
            return;
        }
        TTWebDataCenter.registerLogexCallback(context, new LogExCallback() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // com.bytedance.lynx.webview.internal.LogExCallback
            public void onLogExi(String str, String str2) {
                if (PatchProxy.proxy(new Object[]{str, str2}, this, quickRedirect, false, 12796).isSupported) {
                    return;
                }
                HLogger.tag(str).i(str2);
            }

            @Override // com.bytedance.lynx.webview.internal.LogExCallback
            public void onLogExe(String str, String str2) {
                if (PatchProxy.proxy(new Object[]{str, str2}, this, quickRedirect, false, 12797).isSupported) {
                    return;
                }
                HLogger.tag(str).e(str2);
            }

            @Override // com.bytedance.lynx.webview.internal.LogExCallback
            public void onLogExd(String str, String str2) {
                if (PatchProxy.proxy(new Object[]{str, str2}, this, quickRedirect, false, 12798).isSupported) {
                    return;
                }
                HLogger.tag(str).d(str2);
            }
        });
    }

    /**
     * Registers the SDK with Npth and attaches web view details to reports for every crash type.
     * It also adds a debug-info listener that logs each message at error level.
     */
    private void registerCrashReporting(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 12812).isSupported) {
            return;
        }
        Npth.registerSdk(2444, Version.BUILD);
        Npth.addAttachUserData(new AttachUserData() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // com.bytedance.crash.AttachUserData
            public Map<? extends String, ? extends String> getUserData(CrashType crashType) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{crashType}, this, quickRedirect, false, 12799);
                if (proxy.isSupported) {
                    return (Map) proxy.result;
                }
                // WebViewType is put first, so a same-named key from getCrashInfo overwrites it,
                // while UseStatus is put last and always wins. notifyCrash runs each time crash
                // data is collected.
                HashMap hashMap = new HashMap();
                hashMap.put("WebViewType", TTWebSdkInitHelper.this.getWebViewType());
                hashMap.putAll(TTWebDataCenter.getCrashInfo());
                hashMap.put("UseStatus", "" + TTWebDataCenter.getUseStatus());
                TTWebDataCenter.notifyCrash();
                return hashMap;
            }
        }, CrashType.ALL);
        TTWebDataCenter.registerDebugInfoListener(context, new DebugInfoListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // com.bytedance.lynx.webview.internal.DebugInfoListener
            public void onReceiveDebugInfo(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 12800).isSupported) {
                    return;
                }
                HLogger.tag("TTWebSdkInitHelper").e(str);
            }
        });
    }

    /**
     * str may be null, in which case the process name is looked up again here.
     */
    private void registerEventListener(final Context context, String str) {
        if (PatchProxy.proxy(new Object[]{context, str}, this, quickRedirect, false, 12807).isSupported) {
            return;
        }
        if (str == null) {
            str = ToolUtils.getCurProcessName(context);
        }
        // The listener registers only in the main process or in a process whose name contains
        // "sandboxed_process"; any other process returns without one.
        boolean z = str != null && str.contains("sandboxed_process");
        if (!ToolUtils.isMainProcess(context) && !z) {
            return;
        }
        TTWebDataCenter.registerEventListener(context, new EventListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // com.bytedance.lynx.webview.internal.EventListener
            public void onCommonEvent(int i, JSONObject jSONObject, JSONObject jSONObject2) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), jSONObject, jSONObject2}, this, quickRedirect, false, 12801).isSupported) {
                    return;
                }
                TTWebSdkInitHelper.this.reportStatusEvent("ttwebveiw_sdk_detail", i, jSONObject, jSONObject2);
                TTWebSdkInitHelper.this.monitorStatusAndDuration("websdk_exception", i, jSONObject, jSONObject2);
            }

            @Override // com.bytedance.lynx.webview.internal.EventListener
            public void onCrucialEvent(int i, JSONObject jSONObject, JSONObject jSONObject2) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), jSONObject, jSONObject2}, this, quickRedirect, false, 12802).isSupported) {
                    return;
                }
                TTWebSdkInitHelper.this.reportStatusEvent("ttwebveiw_sdk_detail", i, jSONObject, jSONObject2);
                TTWebSdkInitHelper.this.monitorStatusAndDuration("websdk_important", i, jSONObject, jSONObject2);
            }
        });
    }

    /**
     * Null inputs become empty objects. A non-null category object is changed in place: status and
     * sdk_update_version_code are added to the caller's own object before it is merged with the
     * metric object and sent.
     */
    private void reportStatusEvent(String str, int i, JSONObject jSONObject, JSONObject jSONObject2) {
        if (PatchProxy.proxy(new Object[]{str, new Integer(i), jSONObject, jSONObject2}, this, quickRedirect, false, 12822).isSupported) {
            return;
        }
        JSONObject jSONObject3 = new JSONObject();
        JSONObject jSONObject4 = new JSONObject();
        if (jSONObject2 == null) {
            jSONObject2 = jSONObject4;
        }
        if (jSONObject != null) {
            jSONObject3 = jSONObject;
        }
        try {
            jSONObject3.put("status", i);
            jSONObject3.put("sdk_update_version_code", String.valueOf(AppInfos.getUpdateVersionCode(NCAppContext.getAppContext())));
            // Keys from jSONObject2 win on collision, so a status key in the metric object would
            // replace the one set just above.
            AppLogNewUtils.onEventV3(str, mergeJson(jSONObject3, jSONObject2));
        } catch (Throwable th) {
            HLogger.tag("TTWebSdkInitHelper").e(th);
        }
    }

    /**
     * Builds a new object from every key of the first argument, then every key of the second, so
     * later keys override. Example: {a:1,b:2} merged with {b:3} gives {a:1,b:3}. Either argument
     * may be null. An exception while copying is swallowed and the partly filled result is
     * returned.
     */
    private JSONObject mergeJson(JSONObject jSONObject, JSONObject jSONObject2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jSONObject, jSONObject2}, this, quickRedirect, false, 12820);
        if (proxy.isSupported) {
            return (JSONObject) proxy.result;
        }
        JSONObject jSONObject3 = new JSONObject();
        try {
            if (jSONObject != null) {
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    jSONObject3.put(next, jSONObject.get(next));
                }
            }
            if (jSONObject2 != null) {
                Iterator<String> keys2 = jSONObject2.keys();
                while (keys2.hasNext()) {
                    String next2 = keys2.next();
                    jSONObject3.put(next2, jSONObject2.get(next2));
                }
            }
        } catch (Exception unused) {
        }
        return jSONObject3;
    }

    /**
     * Uses the same null substitution as reportStatusEvent, but passes both objects to
     * MonitorUtils unmerged and without adding status or version fields.
     */
    private void monitorStatusAndDuration(String str, int i, JSONObject jSONObject, JSONObject jSONObject2) {
        if (PatchProxy.proxy(new Object[]{str, new Integer(i), jSONObject, jSONObject2}, this, quickRedirect, false, 12817).isSupported) {
            return;
        }
        JSONObject jSONObject3 = new JSONObject();
        JSONObject jSONObject4 = new JSONObject();
        if (jSONObject2 == null) {
            jSONObject2 = jSONObject4;
        }
        if (jSONObject != null) {
            jSONObject3 = jSONObject;
        }
        try {
            MonitorUtils.monitorStatusAndDuration(str, i, jSONObject3, jSONObject2);
        } catch (Throwable th) {
            HLogger.tag("TTWebSdkInitHelper").e(th);
        }
    }

    /**
     * Handles SDK data reports. The version code is added only when the first object is non-null.
     * The app log gets the merged copy, while monitorDuration gets the original objects, which may
     * still be null.
     */
    private void reportEvent(String str, JSONObject jSONObject, JSONObject jSONObject2) {
        if (PatchProxy.proxy(new Object[]{str, jSONObject, jSONObject2}, this, quickRedirect, false, 12810).isSupported) {
            return;
        }
        try {
            if (jSONObject != null) {
                jSONObject.put("sdk_update_version_code", String.valueOf(AppInfos.getUpdateVersionCode(NCAppContext.getAppContext())));
            }
            AppLogNewUtils.onEventV3(str, mergeJson(jSONObject, jSONObject2));
            MonitorUtils.monitorDuration(str, jSONObject, jSONObject2);
        } catch (Throwable th) {
            HLogger.tag("TTWebSdkInitHelper").e(th);
        }
    }

    /**
     * Runs on the IO thread, where j is the synchronous setup time in ms. Crash reporting is
     * registered in every process that reaches here, but startup reporting and settings happen
     * only in the main process.
     */
    private void onInitCompleted(Context context, long j) {
        if (PatchProxy.proxy(new Object[]{context, new Long(j)}, this, quickRedirect, false, 12808).isSupported) {
            return;
        }
        try {
            HLogger.tag("TTWebSdkInitHelper").i("[initCategoryAndSettings] initTTWebView time:" + j);
            registerCrashReporting(context);
            if (ToolUtils.isMainProcess(context)) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("UseStatus", TTWebDataCenter.getUseStatus());
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("startUp", j);
                // Sends status 2 with startUp in the category object and UseStatus in the metric
                // object. Because reportStatusEvent merges into a new object, adding startUp to
                // jSONObject afterwards does not change this event.
                reportStatusEvent("ttwebveiw_sdk_detail", 2, jSONObject2, jSONObject);
                jSONObject.put("startUp", j);
                // The monitor call instead carries UseStatus and startUp together in one object,
                // with no duration object.
                MonitorUtils.monitorStatusAndDuration("websdk_exception", 2, jSONObject, null);
                initSettings();
            }
            // Registered in every process, outside the main-process branch. Each SDK data report
            // is converted from maps to JSON and sent through reportEvent, and a failed conversion
            // drops that report silently.
            TTWebDataCenter.registerDataReportListener(context, new DataReportListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override // com.bytedance.lynx.webview.internal.DataReportListener
                public void onDataReport(String str, Map<String, Object> map, Map<String, Object> map2) {
                    if (PatchProxy.proxy(new Object[]{str, map, map2}, this, quickRedirect, false, 12803).isSupported) {
                        return;
                    }
                    try {
                        JSONObject jSONObject3 = new JSONObject(map);
                        JSONObject jSONObject4 = new JSONObject(map2);
                        TTWebSdkInitHelper.this.reportEvent(str, jSONObject3, jSONObject4);
                    } catch (Exception unused) {
                    }
                }
            });
        } catch (Throwable th) {
            HLogger.tag("TTWebSdkInitHelper").e(th, "[initCategoryAndSettings] error. ");
        }
    }

    /**
     * Main-process only: gives the SDK a getter that supplies app id, channel, update version code
     * and device id on request; a failure while installing it is logged.
     */
    private void initSettings() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12818).isSupported) {
            return;
        }
        try {
            HLogger.tag("TTWebSdkInitHelper").i("initSettings");
            TTWebSdk.setAppInfoGetter(new AppInfoGetter() {
                public static ChangeQuickRedirect quickRedirect;

                @Override // com.bytedance.lynx.webview.internal.AppInfoGetter
                public AppInfo getMinimumAppInfo() {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12805);
                    if (proxy.isSupported) {
                        return (AppInfo) proxy.result;
                    }
                    HLogger.tag("TTWebSdkInitHelper").i("getMinimumAppInfo");
                    return getAppInfo();
                }

                @Override // com.bytedance.lynx.webview.internal.AppInfoGetter
                public AppInfo getAppInfo() {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12804);
                    if (proxy.isSupported) {
                        return (AppInfo) proxy.result;
                    }
                    HLogger.tag("TTWebSdkInitHelper").i("getAppInfo");
                    // Built fresh on each call, so the values come from the app context at the
                    // moment the SDK asks. The numeric id and version code are turned into strings
                    // by concatenation.
                    AppInfo appInfo = new AppInfo();
                    appInfo.setAppId("" + NCAppContext.getInstance().getAid());
                    Context appContext = NCAppContext.getAppContext();
                    appInfo.setChannel(AppInfos.getUmengChannel(appContext));
                    appInfo.setUpdateVersionCode("" + AppInfos.getUpdateVersionCode(appContext));
                    appInfo.setDeviceId(TeaAgent.getServerDeviceId());
                    return appInfo;
                }
            });
        } catch (Throwable th) {
            HLogger.tag("TTWebSdkInitHelper").e(th, "[initSettings] error. ");
        }
    }
}
