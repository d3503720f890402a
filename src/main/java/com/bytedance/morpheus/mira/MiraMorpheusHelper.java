/*
 * Static facade over the Mira plugin managers. It covers fetching the server plugin list,
 * downloading and installing plugins, and reading or setting download switches and listeners. Most
 * methods delegate directly to a singleton, and deprecated methods forward to their newer names.
 * Self-controlled plugins take two steps: a download with a callback, then a synchronous install.
 */
package com.bytedance.morpheus.mira;

import android.content.Context;

import com.bytedance.morpheus.mira.callback.IDownloadCallback;
import com.bytedance.morpheus.mira.download.DownloadTaskManager;
import com.bytedance.morpheus.mira.download.PluginDownloadManager;
import com.bytedance.morpheus.mira.http.PluginDownloadBean;
import com.bytedance.morpheus.mira.http.ServerPluginConfigManager;
import com.bytedance.morpheus.mira.install.PluginInstallManager;
import com.bytedance.morpheus.mira.state.PluginFetchListener;
import com.bytedance.morpheus.mira.state.PluginStateManager;

import java.util.ArrayList;
import java.util.List;

public class MiraMorpheusHelper {

    public enum DownloadType {
        QUEUE,
        CONCURRENCE,
    }

    /**
     * Only stored here and read back through getLimitSpeedSwitch; no throttling happens in this
     * class.
     */
    private static boolean openlimitSpeedSwitch = false;

    /**
     * 是否使用A/B插件模式，默认是关闭状态
     */
    public static boolean openDispatchABSwitch = false;

    /**
     * The field is public and can also be written directly; this setter just assigns it.
     */
    public static void setDispatchABSwitch(boolean openDispatchABSwitch) {
        MiraMorpheusHelper.openDispatchABSwitch = openDispatchABSwitch;
    }

    /**
     * 开关下载限速,默认是关闭状态
     */
    public static void setLimitSpeedSwitch(boolean open) {
        openlimitSpeedSwitch = open;
    }

    public static boolean getLimitSpeedSwitch() {
        return openlimitSpeedSwitch;
    }

    /**
     * 异步拉取服务器下发的插件配置列表,无返回
     */
    @Deprecated
    public static void autoDownload() {
        asyncFetchPlugins();
    }

    public static void asyncFetchPlugins() {
        ServerPluginConfigManager.getInstance().asyncFetchPlugins();
    }

    public static void syncFetchPlugins() {
        ServerPluginConfigManager.getInstance().syncFetchPlugins();
    }

    /**
     * 判断是否有新的插件版本更新
     */
    public static boolean hasNewPlugin(String name) {
        return ServerPluginConfigManager.getInstance().hasNewPlugin(name);
    }

    @Deprecated
    public static void downloadImmediately(String name) {
        downloadAndInstallImmediately(name);
    }

    /**
     * 立即下载某个插件
     */
    public static void downloadAndInstallImmediately(String name) {
        // Passes 1 where downloadAndInstall passes 0; that flag is the only difference between the
        // two.
        ServerPluginConfigManager.getInstance().downloadAndInstall(name, 1);
    }

    public static void downloadAndInstall(String name) {
        ServerPluginConfigManager.getInstance().downloadAndInstall(name, 0);
    }

    public static void resumeDownloadTasksPausedByDownloadImmediately(Context context) {
        DownloadTaskManager.getInstance().resumeAllPausedDownloadTask(context);
    }

    /**
     * 设置下载模式
     */
    public static void setDownloadMode(DownloadType type) {
        // Writes the field on PluginDownloadManager directly, so the mode applies to whatever that
        // manager does next; null is not rejected here.
        PluginDownloadManager.getInstance().mDownloadType = type;
    }

    @Deprecated
    public static List<PluginDownloadBean> getDownloadPluginList() {
        // A null from getAutoPlugins becomes a new empty list, so callers of this deprecated
        // method never get null.
        List<PluginDownloadBean> plugins = getAutoPlugins();
        if (plugins == null) {
            return new ArrayList<>();
        }
        return plugins;
    }

    /**
     * 是否已经向服务器拿过列表了
     */
    public static boolean alreadyRequestPluginConfig() {
        return ServerPluginConfigManager.getInstance().mAlreadyRequestPluginConfig;
    }

    public static void addPluginFetchListener(PluginFetchListener pluginFetchListener) {
        // Adds straight to PluginStateManager's listener collection; whether duplicates are kept
        // depends on that collection's type.
        PluginStateManager.getInstance().mPluginFetchListener.add(pluginFetchListener);
    }

    public static void removePluginFetchListener(PluginFetchListener pluginFetchListener) {
        PluginStateManager.getInstance().mPluginFetchListener.remove(pluginFetchListener);
    }

    public static List<PluginDownloadBean> getSelfControlPlugins() {
        return ServerPluginConfigManager.getInstance().getSelfControlPlugins();
    }

    public static List<PluginDownloadBean> getAutoPlugins() {
        return ServerPluginConfigManager.getInstance().getAutoPlugins();
    }

    public static void downloadSCPlugin(String packageName, IDownloadCallback downloadCallback) {
        ServerPluginConfigManager.getInstance().downloadSCPlugin(packageName, downloadCallback);
    }

    /**
     * Returns the result of PluginInstallManager.syncInstall, the install step of the
     * self-controlled flow that downloadSCPlugin starts.
     */
    public static boolean installSCPlugin(String packageName) {
        return PluginInstallManager.getInstance().syncInstall(packageName);
    }
}
