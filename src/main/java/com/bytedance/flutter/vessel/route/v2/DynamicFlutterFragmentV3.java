/*
 * Runs the same engine and route lifecycle as DynamicFlutterFragment with the same argument keys,
 * but shows the page in a DynamicFlutterViewV2 built from a DynamicFlutterViewBuilderV2. The
 * fragment shows the cover itself unless the builder uses the host's cover, and hides it on the
 * first rendered frame. When mUsedInViewPager is set, appear and disappear follow the user-visible
 * hint: resume and pause post them only for the visible page, and setUserVisibleHint posts them
 * while the fragment is resumed as the pager changes pages.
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
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;
import io.flutter.plugin.common.PluginRegistry;

import java.io.Serializable;
import java.util.Map;

/**
 * A Flutter page in a fragment, shown in a DynamicFlutterViewV2 whose cover stays until the first
 * frame. Used in a view pager (mUsedInViewPager), the Dart page appears and disappears with the
 * user-visible hint rather than with resume and pause alone.
 */
public abstract class DynamicFlutterFragmentV3 extends Fragment implements RouteAppPlugin.IRouteCallback {
    public DynamicFlutterViewV2 mDynamicFlutterView;
    public FlutterEngine mFlutterEngine;
    protected String mRoute;
    protected Serializable mParams;
    protected String mDynamicDillPath;
    protected String mViewToken;
    /**
     * Built as in DynamicFlutterFragment: route "home" with identity hash 0x1a2b gives
     * "home#1a2b".
     */
    protected String mUniqueRouteName;
    /**
     * Set by subclasses; read in onResume, onPause and setUserVisibleHint.
     */
    protected boolean mUsedInViewPager;
    private RouteAppPlugin mRouteAppPlugin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mRoute = args.getString(DynamicFlutterFragment.ARG_ROUTE);
        mParams = args.getSerializable(DynamicFlutterFragment.ARG_PARAMS);
        mDynamicDillPath = args.getString(DynamicFlutterFragment.ARG_DILL_PATH);
        mViewToken = args.getString(DynamicFlutterFragment.ARG_VIEW_TOKEN);
        mUniqueRouteName = mRoute + "#" + Integer.toHexString(System.identityHashCode(this));
        FlutterEngineManager manager = FlutterEngineManager.getInstance();
        // The callback sets up the route plugin before the subclass's plug-ins whenever the
        // manager registers plug-ins on an engine.
        mFlutterEngine = manager.obtainFlutterEngine(requireActivity(), mViewToken, mUniqueRouteName, mDynamicDillPath,
                new PluginRegisterCallback() {
                    @Override
                    public void onPluginRegister(FlutterEngine flutterEngine, PluginRegistry pluginRegistry) {
                        RouteAppPlugin.registerWith(pluginRegistry);
                        onRegisterPlugins(flutterEngine, pluginRegistry);
                    }
                });
        // Returns the registry's single route plugin whether or not the callback ran.
        mRouteAppPlugin = RouteAppPlugin.registerWith(manager.getPluginRegistryOfEngine(mFlutterEngine));
        // Queued until Dart reports the channel ready.
        mRouteAppPlugin.pushRoute(mUniqueRouteName, mRoute, mParams, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DynamicFlutterViewBuilderV2 builder = createFlutterViewBuilder();
        mDynamicFlutterView = new DynamicFlutterViewV2(requireContext(), builder);
        // A page that uses its host's cover shows none of its own.
        if (!builder.mUsingHostCoverView) {
            mDynamicFlutterView.showCover();
        }
        // The fragment registers its own first-frame listener to drop the cover once Flutter has
        // drawn.
        mDynamicFlutterView.addOnFirstFrameRenderedListener(new FlutterUiDisplayListener() {
            @Override
            public void onFlutterUiDisplayed() {
                mDynamicFlutterView.hideCover(true);
            }

            @Override
            public void onFlutterUiNoLongerDisplayed() {
            }
        });
        return mDynamicFlutterView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached after onCreateView has built the view, and detached in onDestroyView.
        mDynamicFlutterView.attachToFlutterEngine(mFlutterEngine);
        TrickLifecyclePlugin.tryAttachActivity(mFlutterEngine.getActivityControlSurface(), requireActivity(), getLifecycle());
    }

    @Override
    public void onResume() {
        super.onResume();
        mFlutterEngine.getLifecycleChannel().appIsResumed();
        // Outside a pager, appear is always posted. Inside one, only the visible page posts it:
        // with page A visible and page B hidden, both resumed, only A appears.
        if (!mUsedInViewPager || getUserVisibleHint()) {
            mRouteAppPlugin.postLifecycle(mUniqueRouteName, LifecycleState.appear);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The same filter as onResume, so every posted appear is matched by one disappear.
        if (!mUsedInViewPager || getUserVisibleHint()) {
            mRouteAppPlugin.postLifecycle(mUniqueRouteName, LifecycleState.disappear);
        }
        mFlutterEngine.getLifecycleChannel().appIsInactive();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can set the hint before onCreate has set the plugin, hence the null check. While
        // the fragment is not resumed nothing is posted, because onResume posts for it later.
        if (mUsedInViewPager && mRouteAppPlugin != null && isResumed()) {
            mRouteAppPlugin.postLifecycle(mUniqueRouteName, isVisibleToUser ? LifecycleState.appear : LifecycleState.disappear);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A screenshot cover is used only when the subclass opts in; becoming visible again hides
        // the cover either way.
        if (hidden && showScreenShotWhenHide() && mDynamicFlutterView != null) {
            mDynamicFlutterView.showScreenShotCover();
        } else if (!hidden && mDynamicFlutterView != null) {
            mDynamicFlutterView.hideCover(false);
        }
    }

    @Override
    public void onDestroyView() {
        mDynamicFlutterView.detachFromFlutterEngine();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Route removal and the activity detach use this page's plugin and engine, so they run
        // before the manager is told the page is gone.
        mRouteAppPlugin.removeRoute(mUniqueRouteName);
        // The activity may already be gone, and then the detach is skipped.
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
        // Finishes the whole host activity; the result map is ignored.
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
            mDynamicFlutterView.hideCover(false);
        }
    }

    @Override
    public void onHotRestart() {
    }
}
