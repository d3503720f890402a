// Stand-in for the Flutter vessel's tab page fragment: a Flutter route on the shared engine, shown in a DynamicFlutterViewV2.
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

public abstract class DynamicFlutterFragmentV3 extends Fragment implements RouteAppPlugin.IRouteCallback {
    public DynamicFlutterViewV2 mDynamicFlutterView;
    public FlutterEngine mFlutterEngine;
    protected String mRoute;
    protected Serializable mParams;
    protected String mViewToken;
    protected String mUniqueRouteName;
    /** Set by a page that lives in a pager: its resume and pause are its showing and hiding. */
    protected boolean mUsedInViewPager;
    private RouteAppPlugin mRouteAppPlugin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mRoute = args.getString(DynamicFlutterFragment.ARG_ROUTE);
        mParams = args.getSerializable(DynamicFlutterFragment.ARG_PARAMS);
        mViewToken = args.getString(DynamicFlutterFragment.ARG_VIEW_TOKEN);
        mUniqueRouteName = mRoute + "#" + Integer.toHexString(System.identityHashCode(this));
        FlutterEngineManager manager = FlutterEngineManager.getInstance();
        mFlutterEngine = manager.obtainFlutterEngine(requireActivity(), mViewToken, mUniqueRouteName,
                args.getString(DynamicFlutterFragment.ARG_DILL_PATH), new PluginRegisterCallback() {
                    @Override
                    public void onPluginRegister(FlutterEngine flutterEngine, PluginRegistry pluginRegistry) {
                        RouteAppPlugin.registerWith(pluginRegistry);
                        onRegisterPlugins(flutterEngine, pluginRegistry);
                    }
                });
        mRouteAppPlugin = RouteAppPlugin.registerWith(manager.getPluginRegistryOfEngine(mFlutterEngine));
        mRouteAppPlugin.pushRoute(mUniqueRouteName, mRoute, mParams, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDynamicFlutterView = createFlutterViewBuilder().build();
        return mDynamicFlutterView;
    }

    @Override
    public void onStart() {
        super.onStart();
        mDynamicFlutterView.attachToFlutterEngine(mFlutterEngine);
        TrickLifecyclePlugin.tryAttachActivity(mFlutterEngine.getActivityControlSurface(), requireActivity(), getLifecycle());
    }

    @Override
    public void onResume() {
        super.onResume();
        mFlutterEngine.getLifecycleChannel().appIsResumed();
        mRouteAppPlugin.postLifecycle(mUniqueRouteName, LifecycleState.appear);
    }

    @Override
    public void onPause() {
        super.onPause();
        mRouteAppPlugin.postLifecycle(mUniqueRouteName, LifecycleState.disappear);
        mFlutterEngine.getLifecycleChannel().appIsInactive();
    }

    @Override
    public void onDestroyView() {
        mDynamicFlutterView.detachFromFlutterEngine();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mRouteAppPlugin.removeRoute(mUniqueRouteName);
        if (getActivity() != null) {
            TrickLifecyclePlugin.tryDetachActivity(mFlutterEngine.getActivityControlSurface(), getActivity());
        }
        FlutterEngineManager.getInstance().onPageDestroyed(mViewToken, mUniqueRouteName);
        super.onDestroy();
    }

    protected abstract void onRegisterPlugins(FlutterEngine flutterEngine, PluginRegistry registry);

    protected DynamicFlutterViewBuilderV2 createFlutterViewBuilder() {
        return new DynamicFlutterViewBuilderV2(requireContext());
    }

    protected boolean showScreenShotWhenHide() {
        return false;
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
        if (mDynamicFlutterView != null) {
            mDynamicFlutterView.hideCover(false);
        }
    }

    @Override
    public void onHotRestart() {
    }
}
