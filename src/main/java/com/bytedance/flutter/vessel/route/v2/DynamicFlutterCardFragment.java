/*
 * Hosts a Flutter UI inside a fragment backed by an engine spawned from FlutterEngineManager.
 * onCreate reads the route, params, dill path and view token that applyArguments stored and
 * derives a unique route name. It then spawns the engine with a callback that forwards plugin
 * registration to the overridable onRegisterPlugins hooks. Through the engine's plugin registry it
 * hooks up route callbacks and app and page lifecycle tracking, then attaches the engine to the
 * host activity. onCreateView builds the view once and reuses it, and the first-frame listener
 * reports rendering to the launch monitor; onDestroy detaches the engine from the activity.
 */
package com.bytedance.flutter.vessel.route.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.flutter.vessel.engine.TrickLifecyclePlugin;
import com.bytedance.flutter.vessel.monitor.IPageInfo;
import com.bytedance.flutter.vessel.monitor.detail.PageLaunchMonitor;
import com.bytedance.flutter.vessel.route.AppLifecycleManager;
import com.bytedance.flutter.vessel.route.PageLifecycleManager;
import com.bytedance.flutter.vessel.route.RouteAppPlugin;
import com.bytedance.flutter.vessel.route.viewbuilder.PluginRegisterCallback;
import com.bytedance.flutter.vessel.support.Fragment;
import com.bytedance.flutter.vessel.utils.CpuBoostUtils;
import com.bytedance.flutter.vessel.utils.RouteUtils;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;
import io.flutter.plugin.common.PluginRegistry;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * FlutterFragment 的实现
 */
public abstract class DynamicFlutterCardFragment extends Fragment implements IPageInfo, RouteAppPlugin.IRouteCallback {

    protected FlutterEngine mFlutterEngine;
    protected PluginRegistry mPluginRegistry;

    protected String mRoute;
    protected String mViewToken;

    protected String mUniqueRouteName;
    protected Object mParams;

    protected String mDynamicDillPath;
    protected PageLifecycleManager mPageLifecycleManager;
    protected boolean mIsRoutePushed = false;

    protected DynamicFlutterView mDynamicFlutterView;

    /**
     * The bundle keys must match the ones onCreate reads back, so the route and params survive the
     * framework recreating the fragment from its arguments.
     */
    public static void applyArguments(DynamicFlutterCardFragment fragment, String route, Serializable params, String dillPath, String viewToken) {
        Bundle bundle = new Bundle();
        bundle.putString("route", route);
        bundle.putSerializable("params", params);
        bundle.putString("package_dill_path", dillPath);
        bundle.putString("viewToken", viewToken);
        fragment.setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CpuBoostUtils.tryBoost();
        super.onCreate(savedInstanceState);
        // Without arguments the route fields stay null and no launch timestamps are recorded, but
        // the engine is still spawned below with a null route.
        if (getArguments() != null) {
            mRoute = getArguments().getString("route");
            mParams = getArguments().getSerializable("params");
            mDynamicDillPath = getArguments().getString("package_dill_path");
            mViewToken = getArguments().getString("viewToken");
            mUniqueRouteName = RouteUtils.getUniqueRouteName(mRoute, this);

            // Any value that is not a Map, null included, becomes an empty HashMap, so the cast to
            // Map on the next call and later readers always get a map.
            if (mParams == null || !(mParams instanceof Map)) {
                mParams = new HashMap<String, Object>();
            }

            PageLaunchMonitor.recordTimestamp(mUniqueRouteName, "start_create_container");
            PageLaunchMonitor.notifyOnCreate((Map) mParams, mUniqueRouteName, this);
        }

        // The engine is created before the registry lookup because the registry is fetched for
        // this specific engine instance.
        mFlutterEngine = createFlutterEngine();
        // With no registry, the route callback, app lifecycle listener and page lifecycle manager
        // are all skipped, and mPageLifecycleManager stays null.
        mPluginRegistry = FlutterEngineManager.getInstance().getPluginRegistryOfEngine(mFlutterEngine);
        if (mPluginRegistry != null) {
            RouteAppPlugin routeAppPlugin = RouteAppPlugin.getRouteAppPluginFromRegistry(mPluginRegistry);
            if (routeAppPlugin != null) {
                routeAppPlugin.registerRouteCallback(mUniqueRouteName, this);
            }
            AppLifecycleManager.addAppLifecycleListener(getActivity(), mPluginRegistry);
            mPageLifecycleManager = new PageLifecycleManager(mUniqueRouteName, mPluginRegistry);
        }

        attachActivity();
    }

    public String getUniquePageName() {
        return mUniqueRouteName;
    }

    private void attachActivity() {
        // getActivity() must be non-null here, which holds when called from onCreate of an
        // attached fragment.
        TrickLifecyclePlugin.tryAttachActivity(mFlutterEngine.getActivityControlSurface(), getActivity(), getActivity().getLifecycle());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the activity attachment made in onCreate; it assumes mFlutterEngine was created
        // there.
        mFlutterEngine.getActivityControlSurface().detachFromActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is requested again after onDestroyView, the same view is returned. The
        // listener is removed first so it is never registered twice.
        if (mDynamicFlutterView != null) {
            mDynamicFlutterView.removeOnFirstFrameRenderedListener(mFirstFrameListener);
            mDynamicFlutterView.addOnFirstFrameRenderedListener(mFirstFrameListener);
            return mDynamicFlutterView;
        }

        DynamicFlutterViewBuilder builder = createFlutterViewBuilder();
        mDynamicFlutterView = builder.build();
        mDynamicFlutterView.addOnFirstFrameRenderedListener(mFirstFrameListener);
        PageLaunchMonitor.recordTimestamp(mUniqueRouteName, "end_create_container");
        return mDynamicFlutterView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDynamicFlutterView != null) {
            // The listener is dropped while the view is detached and is added back in the next
            // onCreateView.
            mDynamicFlutterView.removeOnFirstFrameRenderedListener(mFirstFrameListener);
        }
    }

    private boolean isFirstShow = true;

    /**
     * No-op hook, called from the engine spawn callback so subclasses can register plugins during
     * engine creation.
     */
    protected void onRegisterPlugins(PluginRegistry registry) {
    }


    protected void onRegisterPlugins(FlutterEngine engine, PluginRegistry registry) {
    }

    protected DynamicFlutterViewBuilder createFlutterViewBuilder() {
        return new DynamicFlutterViewBuilder(getContext());
    }

    protected boolean showScreenShotWhenHide() {
        return false;
    }

    protected abstract boolean isShowing();

    /**
     * Both callback variants forward to the protected hooks, so subclasses override those rather
     * than building a callback themselves.
     */
    private FlutterEngine createFlutterEngine() {
        PluginRegisterCallback callback = new PluginRegisterCallback() {
            @Override
            public void onPluginRegister(PluginRegistry registry) {
                onRegisterPlugins(registry);
            }

            @Override
            public void onPluginRegister(FlutterEngine engine, PluginRegistry registry) {
                onRegisterPlugins(engine, registry);
            }
        };
        return FlutterEngineManager.getInstance().createSpawnEngine(getContext(), mRoute, null, mDynamicDillPath, callback, false);

    }

    @Override
    public String getPageId() {
        // An empty string stands in when no route was supplied, so callers never get null.
        return mRoute != null ? mRoute : "";
    }

    @Override
    public String getDillPluginName() {
        return "";
    }

    /**
     * Returns null if the engine, its Dart executor or its JNI handle is missing, checking each
     * link in order.
     */
    private FlutterJNI getEngineJNI() {
        if (mFlutterEngine == null || mFlutterEngine.getDartExecutor() == null || mFlutterEngine.getDartExecutor().getFlutterJNI() == null) {
            return null;
        }
        return mFlutterEngine.getDartExecutor().getFlutterJNI();
    }

    /**
     * 当 Flutter 的第一帧渲染时会回调这个
     */
    protected FlutterUiDisplayListener mFirstFrameListener = new FlutterUiDisplayListener() {

        @Override
        public void onFlutterUiDisplayed() {
            // The first frame is recorded under the same unique route name used for the creation
            // timestamps.
            PageLaunchMonitor.recordFirstFrame(mUniqueRouteName);
        }

        @Override
        public void onFlutterUiNoLongerDisplayed() {

        }
    };
}
