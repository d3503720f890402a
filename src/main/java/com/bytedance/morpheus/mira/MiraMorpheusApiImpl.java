/*
 * Mira-backed implementation of the Morpheus API that keeps MorpheusStateManager in step with
 * Mira's plugin lifecycle. The constructor starts Mira, seeds states from every plugin Mira
 * already knows, and registers two listeners. One caches install exceptions and forwards all
 * plugin events to the reporter; the other turns install results into success or failure states. A
 * failure state only picks up a cached exception if the event listener stored it before the
 * install result arrived. Queries read straight from MorpheusStateManager.
 */
package com.bytedance.morpheus.mira;

import com.bytedance.mira.Mira;
import com.bytedance.mira.PluginInstallListener;
import com.bytedance.mira.event.PluginEventDispatcher;
import com.bytedance.mira.event.PluginEventListener;
import com.bytedance.mira.helper.RtlCheck;
import com.bytedance.mira.core.LibraryLoader;
import com.bytedance.mira.plugin.Plugin;
import com.bytedance.mira.plugin.PluginManager;
import com.bytedance.morpheus.IMorpheusApi;
import com.bytedance.morpheus.Morpheus;
import com.bytedance.morpheus.MorpheusStateManager;
import com.bytedance.morpheus.core.MorpheusState;
import com.bytedance.morpheus.mira.http.ServerPluginConfigManager;
import com.bytedance.morpheus.mira.reporter.PluginReportManager;
import com.bytedance.morpheus.mira.state.AppStateManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MiraMorpheusApiImpl implements IMorpheusApi {
    /**
     * 缓存插件安装异常,供插件安装状态为失败时使用
     */
    public Map<String, Exception> mInstallExceptionList = new HashMap<>();

    /**
     * Every event reaches the reporter, including those whose exception is also cached here.
     */
    private PluginEventListener pluginEventListener = new PluginEventListener() {
        @Override
        public void onPluginEvent(int event, String packageName, int versionCode, long time, Throwable throwable, long installCostTime) {
            // 记录事件码在 [22000, 22999) 区间内携带的异常
            if (event >= 22000 && event < 22999 && throwable instanceof Exception) {
                mInstallExceptionList.put(packageName, (Exception) throwable);
            }
            PluginReportManager.getInstance().getPluginReporter().reportEvent(event, packageName, versionCode, time, -1, throwable, installCostTime);
        }
    };


    private PluginInstallListener miraPluginEventListener = new PluginInstallListener() {

        @Override
        public void onPluginInstallResult(String packageName, boolean result) {
            // The plugin can be missing from PluginManager, in which case the state carries
            // version code 0.
            Plugin plugin = PluginManager.getInstance().getPlugin(packageName);
            if (result) {
                MorpheusState morpheusState = new MorpheusState(packageName, plugin != null ? plugin.mVersionCode : 0, 5);
                MorpheusStateManager.getInstance().modifyState(morpheusState);
            } else {
                MorpheusState morpheusState = new MorpheusState(packageName, plugin != null ? plugin.mVersionCode : 0, 6);
                morpheusState.setErrorCode(-100);
                Exception exception = mInstallExceptionList.get(packageName);
                if (exception != null) {
                    morpheusState.setException(exception);
                    // Removing the entry consumes it, so a later failure of the same package
                    // without a new exception does not get this stale one.
                    mInstallExceptionList.remove(packageName);
                }
                MorpheusStateManager.getInstance().modifyState(morpheusState);
            }
        }

        @Override
        public void onPluginLoaded(String packageName) {

        }
    };

    /**
     * Mira is initialised and started before initStates reads PluginManager's plugin list.
     */
    public MiraMorpheusApiImpl() {
        Mira.init(Morpheus.getAdapter().getApplication());
        Mira.start();
        // Either RtlCheck result enables state seeding and both listeners. Only check, not
        // checkLegacy, also enables app-state tracking, server config setup and the
        // installed-plugin report below.
        if (RtlCheck.check(Morpheus.getContext()) || RtlCheck.checkLegacy(Morpheus.getContext())) {
            initStates();
            PluginEventDispatcher.getInstance().addPluginEventListener(pluginEventListener);
            Mira.registerPluginEventListener(miraPluginEventListener);
        }
        if (RtlCheck.check(Morpheus.getContext())) {
            AppStateManager.getInstance().init(Morpheus.getAdapter().getApplication());
            ServerPluginConfigManager.getInstance().init();
            PluginReportManager.getInstance().reportInstalledPlugin();
        }
    }

    /**
     * Maps each Mira lifecycle value to a state code and hands the whole map over in one call. For
     * example, a plugin with lifecycle 6 becomes state 6 with error code -100, the same state a
     * failed install result produces. Lifecycle 0, or any value not listed, falls through to state
     * 1.
     */
    private void initStates() {
        List<Plugin> plugins = PluginManager.getInstance().getAllPlugins();
        Map<String, MorpheusState> map = new HashMap<>();
        for (Plugin plugin : plugins) {
            switch (plugin.mLifeCycle) {
                case 2:
                    MorpheusState downloadingState = new MorpheusState(plugin.mPackageName, plugin.mVersionCode, 4);
                    map.put(plugin.mPackageName, downloadingState);
                    break;
                case 3:
                case 6:
                    MorpheusState failedState = new MorpheusState(plugin.mPackageName, plugin.mVersionCode, 6);
                    failedState.setErrorCode(-100);
                    map.put(plugin.mPackageName, failedState);
                    break;
                case 4:
                case 5:
                case 7:
                case 8:
                    // These four lifecycle values share the state code that a successful install
                    // result also uses.
                    MorpheusState finishedState = new MorpheusState(plugin.mPackageName, plugin.mVersionCode, 5);
                    map.put(plugin.mPackageName, finishedState);
                    break;
                default:
                    MorpheusState defaultState = new MorpheusState(plugin.mPackageName, plugin.mVersionCode, 1);
                    map.put(plugin.mPackageName, defaultState);
                    break;
            }
        }
        MorpheusStateManager.getInstance().initStates(map);
    }

    @Override
    public void install(String packageName) {
        // Goes through the helper's non-immediate path, which passes 0 to
        // ServerPluginConfigManager.downloadAndInstall.
        MiraMorpheusHelper.downloadAndInstall(packageName);
    }

    @Override
    public boolean loadLibrary(String app, String library) {
        // Returns LibraryLoader's result directly; the package name is passed through as the app
        // argument.
        return LibraryLoader.load(app, library);
    }

    @Override
    public MorpheusState queryState(String packageName) {
        return MorpheusStateManager.getInstance().getState(packageName);
    }

    @Override
    public Map<String, MorpheusState> queryAllStates() {
        return MorpheusStateManager.getInstance().getStateMap();
    }

}
