/*
 * Keeps a process-wide registry of Flutter engines keyed by view token and controls how they are
 * created, reused and torn down after a delay. obtainFlutterEngine returns the token's engine,
 * building one through createFlutterEngine if none exists, records the page that uses it and
 * cancels any pending teardown. onPageDestroyed drops the page and, once no pages remain, destroys
 * the engine right away, later through a main-thread message tagged with a per-token object, or
 * never, as the route destroy config decides. createSpawnEngine instead shares or spawns from the
 * first entry of activeSpawnEngines. Each engine's ShimPluginRegistry is kept until
 * doDestroyEngine, which also notifies the registered listeners.
 */
package com.bytedance.flutter.vessel.route.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.flutter.vessel.VesselEnvironment;
import com.bytedance.flutter.vessel.VesselManager;
import com.bytedance.flutter.vessel.bridge.VesselBridgeManager;
import com.bytedance.flutter.vessel.bridge.VesselPluginHolder;
import com.bytedance.flutter.vessel.engine.TrickLifecyclePlugin;
import com.bytedance.flutter.vessel.host.VesselServiceRegistry;
import com.bytedance.flutter.vessel.host.api.IHostDynamicService;
import com.bytedance.flutter.vessel.host.api.monitor.IHostMonitorService;
import com.bytedance.flutter.vessel.route.AppLifecycleManager;
import com.bytedance.flutter.vessel.route.RouteAppPlugin;
import com.bytedance.flutter.vessel.route.RouteDestroyConfig;
import com.bytedance.flutter.vessel.route.viewbuilder.PluginRegisterCallback;
import com.bytedance.flutter.vessel.utils.FlutterLoaderUtils;
import com.bytedance.flutter.vessel.utils.MessageLooperUtils;
import com.bytedance.flutter.vessel.utils.ReflectUtils;
import com.bytedance.flutter.vessel.utils.ThreadUtil;
import com.bytedance.flutter.vessel.utils.TraceUtils;
import com.bytedance.transbridgefluimpl.spec.flutter.FlutterBridgeImpl;

import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.FlutterShellArgs;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewsController;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Manages flutter engines
 */
public class FlutterEngineManager {

    /**
     * Holder class: sInstance is built on the first getInstance call, and class initialization
     * makes that single construction thread-safe.
     */
    private static class Instance {
        public static FlutterEngineManager sInstance = new FlutterEngineManager();
    }

    public static FlutterEngineManager getInstance() {
        return Instance.sInstance;
    }

    /**
     * Bound to the main looper, so delayed destroys from onPageDestroyed run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * createFlutterEngine puts only non-empty tokens here; destroyEngine(String) removes the
     * entry.
     */
    public final Map<String, FlutterEngine> mFlutterEngines = new HashMap<>();
    private final Map<FlutterEngine, PluginRegistry> mPluginRegistrys = new HashMap<>();
    /**
     * Pages currently using each token's engine; an empty set marks the engine as a candidate for
     * teardown.
     */
    public final Map<String, Set<String>> mTokenToPageMap = new HashMap<>();
    /**
     * One lazily created marker object per token, set as Message.obj so that
     * removeCallbacksAndMessages with that marker cancels only that token's pending destroy.
     */
    private final Map<String, Object> mTokens = new HashMap<>();
    /**
     * Records the entrypoint already run on an engine in the non-shared spawn path; an engine
     * missing from this map has not run one through createSpawnEngine.
     */
    private final Map<FlutterEngine, DartExecutor.DartEntrypoint> mEntryPointMap = new HashMap<>();
    /**
     * Index 0 serves as the shared engine or the spawn parent; engines returned by the non-shared
     * path register a listener that removes them from this list on destroy.
     */
    public final List<FlutterEngine> activeSpawnEngines = new ArrayList<>();

    private final List<RouteAppPlugin.IFlutterEngineListener> mIFlutterEngineListeners = new LinkedList<>();

    private FlutterEngineManager() {
    }

    public FlutterEngine createSpawnEngine(Context context,
                                           String entryPoint,
                                           String viewToken,
                                           String bundlePath,
                                           PluginRegisterCallback pluginRegisterCallback,
                                           boolean useFlutterSharedEngine) {
        FlutterEngine engine;
        // Shared mode reuses the first active engine, or creates one with preload on and the Dart
        // entry forced off, which skips plugin registration and the immediate default entrypoint
        // in createFlutterEngine.
        if (useFlutterSharedEngine) {
            if (activeSpawnEngines.size() != 0) {
                engine = activeSpawnEngines.get(0);
            } else {
                engine = createFlutterEngine(context, viewToken, bundlePath, pluginRegisterCallback, true, true);
                activeSpawnEngines.add(engine);
            }
        } else {
            // The entrypoint names the function entryPoint in the app bundle; obtainSpawnEngine
            // passes null for it.
            DartExecutor.DartEntrypoint entrypoint = new DartExecutor.DartEntrypoint(
                    FlutterInjector.instance().flutterLoader().findAppBundlePath(), entryPoint);
            // With no active engine, one is created without Dart, then this entrypoint is run on
            // it and recorded.
            if (activeSpawnEngines.size() == 0) {
                engine = createFlutterEngine(context, viewToken, bundlePath, pluginRegisterCallback, false, true);
                activeSpawnEngines.add(engine);
                engine.getDartExecutor().executeDartEntrypoint(entrypoint);
                mEntryPointMap.put(engine, entrypoint);
            } else {
                // If the first engine never ran an entrypoint here, as with one made in shared
                // mode, it is reused and started with this entrypoint instead of being spawned
                // from.
                if ((mEntryPointMap.get(activeSpawnEngines.get(0))) == null) {
                    engine = activeSpawnEngines.get(0);
                    engine.getDartExecutor().executeDartEntrypoint(entrypoint);
                    mEntryPointMap.put(engine, entrypoint);
                } else {
                    // Otherwise a new engine is spawned from the parent with this entrypoint; the
                    // spawned engine is not added to activeSpawnEngines, so the parent stays at
                    // index 0.
                    engine = activeSpawnEngines.get(0).spawn(context, entrypoint, null, null, false);
                }
            }
        }
        // Plugins are registered here because createFlutterEngine skipped that step under
        // forceDisableDartEntry; only the engine-and-registry onPluginRegister is called, not the
        // registry-only overload.
        if (!useFlutterSharedEngine) {
            ShimPluginRegistry pluginRegistry = new ShimPluginRegistry(engine);
            mPluginRegistrys.put(engine, pluginRegistry);
            if (pluginRegisterCallback != null) {
                pluginRegisterCallback.onPluginRegister(engine, pluginRegistry);
                final VesselPluginHolder vesselPluginHolder = VesselBridgeManager.getVesselPluginHolder(pluginRegistry);
                if (vesselPluginHolder != null) {
                    FlutterBridgeImpl fluBridge = vesselPluginHolder.getFlutterBridge();
                    // The bridge binds to the Activity's content view when the context is an
                    // Activity, and is delegated globally otherwise.
                    if (fluBridge != null && context instanceof Activity) {
                        Activity activity = (Activity) context;
                        fluBridge.delegate(activity, activity.findViewById(android.R.id.content));
                    } else if (fluBridge != null) {
                        fluBridge.delegateGlobal();
                    }
                } else {
                    Log.d("FlutterEngineManager", "create engine without VesselPluginHolder exist.");
                }
            }
            FlutterEngine finalEngine = engine;
            // Removes the engine from activeSpawnEngines when it is about to be destroyed, so
            // later calls neither reuse it nor spawn from it.
            engine.addEngineLifecycleListener(new FlutterEngine.EngineLifecycleListener() {
                @Override
                public void onPreEngineRestart() {

                }

                @Override
                public void onEngineWillDestroy() {
                    Log.d("FlutterEngine", "Engine:" + finalEngine + "WillDestroy");
                    activeSpawnEngines.remove(finalEngine);
                }
            });
        }

        return engine;
    }

    public FlutterEngine createFlutterEngine(Context context, String viewToken,
                                             String bundlePath, PluginRegisterCallback pluginRegisterCallback) {
        // The public overloads default enablePreload to false, and forceDisableDartEntry is always
        // false through them.
        return createFlutterEngine(context, viewToken, bundlePath, pluginRegisterCallback, false);
    }

    public FlutterEngine createFlutterEngine(Context context, String viewToken,
                                             String bundlePath,
                                             PluginRegisterCallback pluginRegisterCallback,
                                             boolean enablePreload) {
        return createFlutterEngine(context, viewToken, bundlePath, pluginRegisterCallback, enablePreload, false);
    }

    private FlutterEngine createFlutterEngine(Context context, String viewToken,
                                              String bundlePath,
                                              PluginRegisterCallback pluginRegisterCallback,
                                              boolean enablePreload,
                                              boolean forceDisableDartEntry) {
        FlutterEngine flutterEngine;
        FlutterJNI flutterJNI = new FlutterJNI();
        // Shell arguments come only from an Activity's launching intent; otherwise null is passed.
        boolean hasFlutterShellArgs = context instanceof Activity && ((Activity) context).getIntent() != null;
        String[] shellArgs = hasFlutterShellArgs ? FlutterShellArgs.fromIntent(((Activity) context).getIntent()).toArray() : null;
        TraceUtils.traceBegin("really_engine_create");
        // Each branch tries a different engine constructor by reflection, chosen by the version
        // flag; if the lookup or the call throws, both fall back to the five-argument constructor.
        if (VesselEnvironment.isOneOneTwoVersion) {
            try {
                // Bit flags: 1 = shell init opt, 2 = disable accessibility, 4 = multi channel
                int modeEnable = 0;
                if (VesselEnvironment.enableShellInitOpt) {
                    modeEnable = modeEnable | 1;
                }
                if (VesselEnvironment.disableAccessibility) {
                    modeEnable = modeEnable | 2;
                }
                if (VesselEnvironment.enableMultiChannel) {
                    modeEnable = modeEnable | 4;
                }

                // With enableShellInitOpt and enableMultiChannel on and disableAccessibility off,
                // modeEnable is 1 | 4 = 5; the shell-init bit here ignores enablePreload, while
                // the fallback passes enableShellInitOpt && enablePreload.
                Constructor<FlutterEngine> flutterEngine_con = FlutterEngine.class
                        .getConstructor(Context.class, FlutterLoader.class, FlutterJNI.class,
                                String[].class, boolean.class, int.class);
                flutterEngine = flutterEngine_con.newInstance(context.getApplicationContext(),
                        FlutterLoaderUtils.getFlutterLoader(), flutterJNI, shellArgs, true, modeEnable);
            } catch (Exception ex) {
                flutterEngine = new FlutterEngine(context.getApplicationContext(),
                        FlutterLoaderUtils.getFlutterLoader(),
                        flutterJNI,
                        VesselEnvironment.enableShellInitOpt && enablePreload,
                        VesselEnvironment.disableAccessibility);
            }
        } else {
            try {
                Constructor<FlutterEngine> flutterEngine_con = FlutterEngine.class
                        .getConstructor(Context.class, FlutterLoader.class, FlutterJNI.class,
                                PlatformViewsController.class, String[].class, boolean.class,
                                boolean.class, boolean.class, boolean.class);
                flutterEngine = flutterEngine_con.newInstance(context.getApplicationContext(),
                        FlutterLoaderUtils.getFlutterLoader(), flutterJNI, new PlatformViewsController(),
                        shellArgs, false, false,
                        VesselEnvironment.enableShellInitOpt && enablePreload,
                        VesselEnvironment.disableAccessibility);
            } catch (Exception ex) {
                flutterEngine = new FlutterEngine(context.getApplicationContext(),
                        FlutterLoaderUtils.getFlutterLoader(),
                        flutterJNI,
                        VesselEnvironment.enableShellInitOpt && enablePreload,
                        VesselEnvironment.disableAccessibility);
            }
        }
        TraceUtils.traceEnd("really_engine_create");
        // Only non-empty tokens are registered, so the delayed Dart start below and
        // obtainFlutterEngine can find the engine by its token.
        if (!TextUtils.isEmpty(viewToken)) {
            mFlutterEngines.put(viewToken, flutterEngine);
        }
        // Skipped for engines from createSpawnEngine, which set up their registry there, or get
        // none in shared mode.
        if (!forceDisableDartEntry) {
            TraceUtils.traceBegin("plugin_registry");
            long startRegistry = System.currentTimeMillis();
            ShimPluginRegistry pluginRegistry = new ShimPluginRegistry(flutterEngine);
            mPluginRegistrys.put(flutterEngine, pluginRegistry);
            if (pluginRegisterCallback != null) {
                // Both overloads are invoked, first with the registry alone, then with the engine
                // and the registry.
                pluginRegisterCallback.onPluginRegister(pluginRegistry);
                pluginRegisterCallback.onPluginRegister(flutterEngine, pluginRegistry);
                final VesselPluginHolder vesselPluginHolder = VesselBridgeManager.getVesselPluginHolder(pluginRegistry);
                if (vesselPluginHolder != null) {
                    FlutterBridgeImpl fluBridge = vesselPluginHolder.getFlutterBridge();
                    if (fluBridge != null && context instanceof Activity) {
                        Activity activity = (Activity) context;
                        fluBridge.delegate(activity, activity.findViewById(android.R.id.content));
                    } else if (fluBridge != null) {
                        fluBridge.delegateGlobal();
                    }
                } else {
                    Log.d("FlutterEngineManager", "create engine without VesselPluginHolder exist.");
                }
            }
            TraceUtils.traceEnd("plugin_registry");
        }

        // Added to every engine, whatever the flags.
        flutterEngine.getPlugins().add(new TrickLifecyclePlugin());

        // Pass the bundle path to the native side
        if (!TextUtils.isEmpty(viewToken)) {
            // Called reflectively on this engine's FlutterJNI with bundlePath as the only
            // argument, and skipped when there is no token.
            ReflectUtils.invokeMethod(FlutterJNI.class, "updateNative", new Class[]{String.class},
                    new Object[]{bundlePath}, new Object[]{flutterJNI});
        }
        boolean supportExecuteDartEntry = true;
        // A deferred start applies only to preloads with enableDelayPreCreateEngine on.
        if (enablePreload && VesselEnvironment.enableDelayPreCreateEngine) {
            // 检测MessageQueue中是否有积压的任务
            long delay = MessageLooperUtils.getPendingMessagesDelay(SystemClock.uptimeMillis());
            // If the pending messages are more than 100 ms behind, the Dart start is postponed by
            // that delay, capped at 5000 ms: a delay of 300 waits 300 ms, and 8000 waits 5000 ms.
            if (delay > 100) {
                ThreadUtil.sHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Looks the engine up again by token, so an engine destroyed through
                        // destroyEngine(String) in the meantime is not found and nothing runs.
                        FlutterEngine flutterEngine = mFlutterEngines.get(viewToken);
                        if (flutterEngine != null && flutterEngine.getDartExecutor() != null) {
                            // Only start Dart if it is not already running
                            boolean flag = flutterEngine.getDartExecutor().isExecutingDart();
                            if (!flag) {
                                TraceUtils.traceBegin("execute_dart_entry_delay");
                                flutterEngine.getDartExecutor()
                                        .executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
                                TraceUtils.traceEnd("execute_dart_entry_delay");
                                TraceUtils.flushTrace();
                            }
                        }
                    }
                }, Math.min(delay, 5000));
                // Blocks the immediate start below; obtainFlutterEngine on an existing engine also
                // starts Dart if it is still idle.
                supportExecuteDartEntry = false;
            } else {
                // When no deferral is needed, a non-empty bytecode warm-up package list is passed
                // with bundlePath through the two-argument updateNative, only if that method
                // exists.
                if (!TextUtils.isEmpty(viewToken)) {
                    String bytecodePkgStr = VesselManager.getInstance().getByteCodeWarmUpPkgListStr(viewToken);
                    if (!TextUtils.isEmpty(bytecodePkgStr)) {
                        Method iMethod = ReflectUtils.getMethod(FlutterJNI.class,
                                "updateNative", new Class[]{String.class, String.class});
                        if (iMethod != null) {
                            ReflectUtils.invokeMethod(FlutterJNI.class, "updateNative", new Class[]{String.class, String.class},
                                    new Object[]{bundlePath, bytecodePkgStr}, new Object[]{flutterJNI});
                        }
                    }
                }
            }
        }
        // Runs the default entrypoint at once unless it was deferred above or forced off by the
        // spawn path.
        if (supportExecuteDartEntry && !forceDisableDartEntry) {
            TraceUtils.traceBegin("execute_dart_entry");
            flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
            TraceUtils.traceEnd("execute_dart_entry");
            TraceUtils.flushTrace();
        }
        return flutterEngine;
    }


    public FlutterEngine obtainFlutterEngine(Context context,
                                             String viewToken,
                                             String pageName,
                                             String bundlePath,
                                             PluginRegisterCallback creator) {
        return obtainFlutterEngine(context, viewToken, pageName, bundlePath, creator, false);
    }

    public FlutterEngine obtainSpawnEngine(Context context,
                                           String viewToken,
                                           String pageName,
                                           String bundlePath,
                                           PluginRegisterCallback pluginRegisterCallback,
                                           boolean useFlutterSharedEngine) {
        // Passes a null entrypoint name and records no page in mTokenToPageMap, so onPageDestroyed
        // returns early for a token used only through this method.
        return createSpawnEngine(context, null, viewToken, bundlePath, pluginRegisterCallback, useFlutterSharedEngine);
    }

    public FlutterEngine obtainFlutterEngine(Context context,
                                             String viewToken,
                                             String pageName,
                                             String bundlePath,
                                             PluginRegisterCallback creator,
                                             boolean enablePreload) {
        // An empty or null token is rejected because engines, pages and destroy markers are all
        // keyed by it.
        if (TextUtils.isEmpty(viewToken)) {
            throw new IllegalArgumentException("viewToken can not be null");
        }
        FlutterEngine flutterEngine = mFlutterEngines.get(viewToken);
        if (flutterEngine == null) {
            final long startCreate = System.currentTimeMillis();
            flutterEngine = createFlutterEngine(context, viewToken, bundlePath, creator, enablePreload);
            // Load time is reported only for a new engine that has a bundle path and a kernel info
            // record; loadType is 1 for a preload and 2 otherwise, and the version is read from
            // pluginVersion, with optInt giving 0 if it is absent.
            if (!StringUtils.isEmpty(bundlePath)) {
                int loadType = enablePreload ? 1 : 2;
                JSONObject kernelInfo = VesselServiceRegistry.getService(IHostDynamicService.class).getKernelAppInfo(viewToken);
                if (kernelInfo != null) {
                    int kernelVersion = kernelInfo.optInt("pluginVersion");
                    VesselServiceRegistry.getService(IHostMonitorService.class).dynamicPackageLoadMonitor(viewToken,
                            kernelVersion,
                            System.currentTimeMillis() - startCreate,
                            startCreate,
                            loadType);
                }
            }
        } else if (flutterEngine.getDartExecutor() != null) {
            // Only start Dart if it is not already running
            boolean flag = flutterEngine.getDartExecutor().isExecutingDart();
            // A reused engine whose Dart start was deferred or never made is started here; an
            // engine already executing Dart is left alone.
            if (!flag) {
                TraceUtils.traceBegin("execute_dart_entry_direct");
                flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
                TraceUtils.traceEnd("execute_dart_entry_direct");
                TraceUtils.flushTrace();
            }
        }
        // The page set is created on first use and kept even when empty, which lets
        // onPageDestroyed tell that the last page has gone.
        Set<String> pageNames = mTokenToPageMap.get(viewToken);
        if (pageNames == null) {
            pageNames = new HashSet<>();
            mTokenToPageMap.put(viewToken, pageNames);
        }
        if (!TextUtils.isEmpty(pageName)) pageNames.add(pageName);
        // Cancels any pending delayed destroy for this token, since the engine is in use again.
        mHandler.removeCallbacksAndMessages(obtainToken(viewToken));
        return flutterEngine;
    }

    public PluginRegistry getPluginRegistryOfEngine(FlutterEngine engine) {
        return mPluginRegistrys.get(engine);
    }

    /**
     * Package-private; returns without effect if the token has no engine or no page set.
     */
    void onPageDestroyed(final String viewToken, final String pageName) {
        FlutterEngine flutterEngine = mFlutterEngines.get(viewToken);
        if (flutterEngine == null) {
            return;
        }
        final Set<String> pageNames = mTokenToPageMap.get(viewToken);
        if (pageNames != null) {
            pageNames.remove(pageName);
        }
        // Goes on only when this removal left the set empty; an unknown page name, or one already
        // removed, leaves the set unchanged.
        if (pageNames == null || !pageNames.isEmpty()) {
            return;
        }
        RouteAppPlugin.IDestroyConfigProvider destroyConfigProvider = RouteAppPlugin.getDestroyConfigProvider();
        RouteDestroyConfig config = null;
        if (destroyConfigProvider != null) {
            config = destroyConfigProvider.getDestroyConfig(viewToken);
        }
        // Falls back to the default config when there is no provider or it returns null.
        if (config == null) config = RouteDestroyConfig.DEFAULT_CONFIG;

        long retainTimeMillis = config.getRetainTimeMillis();

        Runnable destroyRunnable = new Runnable() {
            @Override
            public void run() {
                Set<String> pageNames = mTokenToPageMap.get(viewToken);
                // Checks again at run time, so a page opened during the retain window keeps the
                // engine alive even if the message was not cancelled.
                if (pageNames != null && pageNames.isEmpty()) {
                    destroyEngine(viewToken);
                }
            }
        };
        // A negative retain time keeps the engine for good, zero destroys it at once, and a
        // positive value such as 3000 destroys it after 3000 ms unless obtainFlutterEngine cancels
        // the message first.
        if (retainTimeMillis < 0) return;
        if (retainTimeMillis == 0) {
            destroyRunnable.run();
            return;
        }

        // The message carries the per-token marker, so the removeCallbacksAndMessages call in
        // obtainFlutterEngine matches it.
        Message destroyMsg = Message.obtain(mHandler, destroyRunnable);
        destroyMsg.obj = obtainToken(viewToken);
        mHandler.sendMessageDelayed(destroyMsg, retainTimeMillis);
    }

    private Object obtainToken(String viewToken) {
        // Returns the same object for a token on every call, which message cancellation depends
        // on.
        if (mTokens.containsKey(viewToken)) return mTokens.get(viewToken);
        Object obj = new Object();
        mTokens.put(viewToken, obj);
        return obj;
    }

    public FlutterEngine getEngine(String viewToken) {
        return mFlutterEngines.get(viewToken);
    }

    public boolean hasEngine(String viewToken) {
        return mFlutterEngines.containsKey(viewToken);
    }

    /**
     * Destroys by engine without touching mFlutterEngines, and listeners receive a null token.
     */
    void destroyEngine(FlutterEngine flutterEngine) {
        doDestroyEngine(flutterEngine, null);
    }

    public void destroyEngine(String viewToken) {
        // Removing the token first means later lookups, including a pending delayed Dart start, no
        // longer find this engine.
        FlutterEngine flutterEngine = mFlutterEngines.remove(viewToken);
        if (flutterEngine != null) {
            doDestroyEngine(flutterEngine, viewToken);
        }
    }

    private void doDestroyEngine(FlutterEngine flutterEngine, String viewToken) {
        if (flutterEngine == null) return;
        // The engine is destroyed before listeners run, so they get a destroyed engine and a
        // registry already taken out of mPluginRegistrys, which is null if none was made.
        flutterEngine.destroy();
        PluginRegistry pluginRegistry = mPluginRegistrys.remove(flutterEngine);
        AppLifecycleManager.removeAppLifecycleListener(pluginRegistry);
        for (RouteAppPlugin.IFlutterEngineListener listener : mIFlutterEngineListeners) {
            listener.onFlutterEngineDestroyed(viewToken, flutterEngine, pluginRegistry);
        }
    }

    /**
     * Listeners are kept in insertion order and notified from doDestroyEngine; duplicates are not
     * filtered.
     */
    public void addFlutterEngineListener(RouteAppPlugin.IFlutterEngineListener listener) {
        mIFlutterEngineListeners.add(listener);
    }

    public void removeFlutterEngineListener(RouteAppPlugin.IFlutterEngineListener listener) {
        mIFlutterEngineListeners.remove(listener);
    }
}
