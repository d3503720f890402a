/*
 * Hosts a Flutter page in a fragment on the engine shared by its view token. onCreate reads the
 * route, params, dill path and token that applyArguments stored, then gets an engine from
 * FlutterEngineManager and pushes the route under a unique page name. onStart attaches the view
 * built in onCreateView. onResume, onPause, onShow and onHide post appear and disappear to Dart.
 * onDestroy removes the route and tells the manager the page is gone. Subclasses add the engine's
 * plug-ins in onRegisterPlugins.
 */
package com.bytedance.flutter.vessel.route.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bytedance.flutter.vessel.engine.TrickLifecyclePlugin;
import com.bytedance.flutter.vessel.route.LifecycleState;
import com.bytedance.flutter.vessel.route.RouteAppPlugin;
import com.bytedance.flutter.vessel.route.viewbuilder.PluginRegisterCallback;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.PluginRegistry;

import java.io.Serializable;
import java.util.Map;

/**
 * A Flutter page in a fragment: it takes the engine of its view token from FlutterEngineManager, shows
 * it in a DynamicFlutterView and pushes its route through the engine's RouteAppPlugin.
 */
public abstract class DynamicFlutterFragment extends Fragment implements RouteAppPlugin.IRouteCallback {
    /**
     * Bundle keys, also read by DynamicFlutterFragmentV3.
     */
    public static final String ARG_ROUTE = "route";
    public static final String ARG_PARAMS = "params";
    public static final String ARG_DILL_PATH = "package_dill_path";
    public static final String ARG_VIEW_TOKEN = "viewToken";

    public DynamicFlutterView mDynamicFlutterView;
    public FlutterEngine mFlutterEngine;
    protected String mRoute;
    protected Serializable mParams;
    protected String mDynamicDillPath;
    protected String mViewToken;
    private String mUniquePageName;
    private RouteAppPlugin mRouteAppPlugin;

    public static void applyArguments(DynamicFlutterFragment fragment, String route, Serializable params,
                                      String dynamicDillPath, String viewToken) {
        // An existing bundle is reused so that its other arguments are kept. This must run before
        // the fragment's state is saved, as setArguments requires.
        Bundle args = fragment.getArguments() == null ? new Bundle() : fragment.getArguments();
        args.putString(ARG_ROUTE, route);
        args.putSerializable(ARG_PARAMS, params);
        args.putString(ARG_DILL_PATH, dynamicDillPath);
        args.putString(ARG_VIEW_TOKEN, viewToken);
        fragment.setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the fields become null instead of failing here.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mRoute = args.getString(ARG_ROUTE);
        mParams = args.getSerializable(ARG_PARAMS);
        mDynamicDillPath = args.getString(ARG_DILL_PATH);
        mViewToken = args.getString(ARG_VIEW_TOKEN);
        // Route "home" with identity hash 0x1a2b gives "home#1a2b", so two fragments on the same
        // route normally get different names; a null route yields "null#...".
        mUniquePageName = mRoute + "#" + Integer.toHexString(System.identityHashCode(this));
        FlutterEngineManager manager = FlutterEngineManager.getInstance();
        // The callback, for the manager to call when it registers plug-ins, sets up the route
        // plugin before the subclass's own plug-ins.
        mFlutterEngine = manager.obtainFlutterEngine(requireActivity(), mViewToken, mUniquePageName, mDynamicDillPath,
                new PluginRegisterCallback() {
                    @Override
                    public void onPluginRegister(FlutterEngine flutterEngine, PluginRegistry pluginRegistry) {
                        RouteAppPlugin.registerWith(pluginRegistry);
                        onRegisterPlugins(flutterEngine, pluginRegistry);
                    }
                });
        // Whether or not the callback ran, this returns the single route plugin in the engine's
        // registry, creating it if it is absent.
        mRouteAppPlugin = RouteAppPlugin.registerWith(manager.getPluginRegistryOfEngine(mFlutterEngine));
        // If Dart has not yet reported the channel ready, the route is queued and sent later.
        mRouteAppPlugin.pushRoute(mUniquePageName, mRoute, mParams, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is only built here; it is attached to the engine in onStart.
        mDynamicFlutterView = createFlutterViewBuilder().build();
        return mDynamicFlutterView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached here after onCreateView and detached in onDestroyView.
        mDynamicFlutterView.attachToFlutterEngine(mFlutterEngine);
        // Hands the activity and this fragment's lifecycle to the engine's activity control
        // surface; onDestroy undoes this.
        TrickLifecyclePlugin.tryAttachActivity(mFlutterEngine.getActivityControlSurface(), requireActivity(), getLifecycle());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The engine is resumed before appear is posted; onPause reverses the order.
        mFlutterEngine.getLifecycleChannel().appIsResumed();
        mRouteAppPlugin.postLifecycle(mUniquePageName, LifecycleState.appear);
    }

    @Override
    public void onPause() {
        super.onPause();
        mRouteAppPlugin.postLifecycle(mUniquePageName, LifecycleState.disappear);
        mFlutterEngine.getLifecycleChannel().appIsInactive();
    }

    /** The page became visible to the user inside a pager: the Dart page appears. */
    public void onShow() {
        mRouteAppPlugin.postLifecycle(mUniquePageName, LifecycleState.appear);
    }

    /** The page left the user's sight inside a pager: the Dart page disappears. */
    public void onHide() {
        mRouteAppPlugin.postLifecycle(mUniquePageName, LifecycleState.disappear);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A screenshot cover is used only when the subclass opts in; becoming visible again hides
        // the cover either way.
        if (hidden && showScreenShotWhenHide() && mDynamicFlutterView != null) {
            mDynamicFlutterView.showScreenShotCover();
        } else if (!hidden && mDynamicFlutterView != null) {
            mDynamicFlutterView.hideCover();
        }
    }

    @Override
    public void onDestroyView() {
        mDynamicFlutterView.detachFromFlutterEngine();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Route removal and the activity detach both use this page's plugin and engine, so they
        // run before the manager is told the page is gone.
        mRouteAppPlugin.removeRoute(mUniquePageName);
        // The activity may already be gone, and then the detach is skipped.
        if (getActivity() != null) {
            TrickLifecyclePlugin.tryDetachActivity(mFlutterEngine.getActivityControlSurface(), getActivity());
        }
        FlutterEngineManager.getInstance().onPageDestroyed(mViewToken, mUniquePageName);
        super.onDestroy();
    }

    protected abstract void onRegisterPlugins(FlutterEngine flutterEngine, PluginRegistry registry);

    protected DynamicFlutterViewBuilder createFlutterViewBuilder() {
        return new DynamicFlutterViewBuilder(requireContext());
    }

    protected boolean showScreenShotWhenHide() {
        return false;
    }

    protected boolean isShowing() {
        return isResumed() && !isHidden();
    }

    public String getUniquePageName() {
        return mUniquePageName;
    }

    @Override
    public void finishPage(Map<String, Object> result) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onRouteChannelReady() {
    }

    @Override
    public void hideCoverView() {
        // Null until onCreateView has built the view.
        if (mDynamicFlutterView != null) {
            mDynamicFlutterView.hideCover();
        }
    }

    @Override
    public void onHotRestart() {
    }
}
