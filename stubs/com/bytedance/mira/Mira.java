// Stand-in for the plugin framework (com.bytedance.mira, the plugin host; not rebuilt): it loads no
// plugin code. Installing a plugin file reads its package name and version from the file's
// manifest and records the plugin as installed (PluginManager), telling the event listeners, and the
// install listeners on the main thread as the framework does; a file that can't be read fails to
// install.
package com.bytedance.mira;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.mira.event.PluginEventDispatcher;
import com.bytedance.mira.plugin.Plugin;
import com.bytedance.mira.plugin.PluginManager;
import com.bytedance.mira.pm.packageinfo.RecordListView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class Mira {
    private static volatile Application sApplication;
    private static final List<PluginInstallListener> sInstallListeners = new CopyOnWriteArrayList<>();

    private Mira() {
    }

    private static volatile d_2 sOptions;

    public static void init(Application application) {
        sApplication = application;
    }

    public static void init(Application application, d_2 options) {
        sApplication = application;
        sOptions = options;
    }

    public static void start() {
    }

    public static Context getAppContext() {
        return sApplication;
    }

    public static void registerPluginEventListener(PluginInstallListener listener) {
        if (!sInstallListeners.contains(listener)) {
            sInstallListeners.add(listener);
        }
    }

    public static Plugin getPlugin(String packageName) {
        return PluginManager.getInstance().getPlugin(packageName);
    }

    public static boolean isPluginInstalled(String packageName) {
        Plugin plugin = getPlugin(packageName);
        return plugin != null && plugin.isInstalled();
    }

    public static int getInstalledPluginVersion(String packageName) {
        return isPluginInstalled(packageName) ? getPlugin(packageName).mVersionCode : 0;
    }

    public static java.util.List<String> getInstalledPackageNames() {
        List<String> names = new ArrayList<>();
        for (Plugin plugin : PluginManager.getInstance().getPlugins()) {
            if (plugin.isInstalled()) {
                names.add(plugin.mPackageName);
            }
        }
        return names;
    }

    public static String getHostAbi() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    /** A plugin without native code matches any host; one with it needs a library for one of the host's ABIs. */
    public static boolean isPluginApkMatchHostAbi(File file) {
        List<String> abis = new ArrayList<>();
        try (ZipFile zip = new ZipFile(file)) {
            for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements(); ) {
                String[] parts = entries.nextElement().getName().split("/");
                if (parts.length == 3 && parts[0].equals("lib")) {
                    abis.add(parts[1]);
                }
            }
        } catch (IOException e) {
            return false;
        }
        if (abis.isEmpty()) {
            return true;
        }
        for (String abi : Build.SUPPORTED_ABIS) {
            if (abis.contains(abi)) {
                return true;
            }
        }
        return false;
    }

    public static void installPlugin(File file) {
        asyncInstallPlugin(file);
    }

    public static void asyncInstallPlugin(File file) {
        com.bytedance.mira.plugin.c_2.a().mInstallExecutor.execute(() -> syncInstallPlugin(file));
    }

    public static boolean syncInstallPlugin(File file) {
        long start = System.currentTimeMillis();
        PackageInfo info = null;
        try {
            info = RecordListView.parsePackageInfo(file);
        } catch (RuntimeException ignored) {
        }
        if (info == null) {
            PluginEventDispatcher.getInstance().dispatch(22001, null, 0, System.currentTimeMillis() - start,
                    new IOException("not a plugin package: " + file), start);
            return false;
        }
        Plugin plugin = PluginManager.getInstance().getOrCreate(info.packageName);
        plugin.mVersionCode = info.versionCode;
        plugin.mLifeCycle = Plugin.LIFE_INSTALLED;
        PluginEventDispatcher.getInstance().dispatch(21000, info.packageName, info.versionCode,
                System.currentTimeMillis() - start, null, start);
        String packageName = info.packageName;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (PluginInstallListener listener : sInstallListeners) {
                listener.onPluginInstallResult(packageName, true);
            }
        });
        return true;
    }
}
