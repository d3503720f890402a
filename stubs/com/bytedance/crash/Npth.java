// Stand-in for the crash SDK (com.bytedance.crash): no crash server here; it keeps the registered
// SDKs and user-data providers that a crash report would read, the app's parameters and
// configuration, and which monitors were opened. No crash is caught or sent.
package com.bytedance.crash;

import android.app.Application;
import android.content.Context;

import com.bytedance.crash.runtime.ConfigManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Npth {
    private static final Map<Integer, String> sdks = new ConcurrentHashMap<>();
    private static final List<AttachUserData> userData = new CopyOnWriteArrayList<>();

    private static final ConfigManager configManager = new ConfigManager();
    private static final List<String> opened = new CopyOnWriteArrayList<>();
    private static volatile Application application;
    private static volatile ICommonParams commonParams;
    private static volatile com.bytedance.crash.j.a_2 activityNamer;
    private static volatile String alogDir;
    private static volatile Runnable alogFlush;
    private static volatile long alogFlushAddr;
    private static volatile long alogLogDirAddr;

    private Npth() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static void customActivityName(com.bytedance.crash.j.a_2 namer) {
        activityNamer = namer;
    }

    /**
     * The context and the three crash flags are ignored here; only params is kept, so no monitor
     * is recorded until an open*Monitor call.
     */
    public static void init(Context context, ICommonParams params, boolean javaCrash, boolean nativeCrash,
                            boolean anr) {
        commonParams = params;
    }

    public static ConfigManager getConfigManager() {
        return configManager;
    }

    public static void openJavaCrashMonitor() {
        opened.add("java");
    }

    public static void openANRMonitor() {
        opened.add("anr");
    }

    public static void openNativeCrashMonitor() {
        opened.add("native");
    }

    /**
     * The collector argument is ignored; only the directory and the flush callback are kept.
     */
    public static void enableALogCollector(String dir, Runnable flush, com.bytedance.crash.a.b_2 collector) {
        alogDir = dir;
        alogFlush = flush;
    }

    public static void setAlogFlushAddr(long addr) {
        alogFlushAddr = addr;
    }

    public static void setAlogLogDirAddr(long addr) {
        alogLogDirAddr = addr;
    }

    public static void registerSdk(int sdkId, String version) {
        sdks.put(sdkId, version);
    }

    /**
     * The crash type is ignored, so each provider is kept for every kind of crash.
     */
    public static void addAttachUserData(AttachUserData data, CrashType type) {
        userData.add(data);
    }
}
