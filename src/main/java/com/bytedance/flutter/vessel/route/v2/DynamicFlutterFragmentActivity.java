/*
 * Activity that hosts one DynamicFlutterFragment, by default MyFlutterFragment, in a full-screen
 * FrameLayout. onCreate reads the route, params, dill path and view token from the intent,
 * installs the container and a translucent status bar, then reuses the fragment tagged
 * "dynamic_flutter_fragment" or adds a new one with those arguments. The nested fragment calls
 * back into the activity for plugin registration, the view builder, the screenshot choice and
 * finishing the page. The activity forwards new intents, permission results, activity results and
 * user-leave hints to the fragment's engine, and turns back presses into a Flutter route pop. Most
 * accessors read through the fragment, so they rely on onCreate having run.
 */
package com.bytedance.flutter.vessel.route.v2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.flutter.pack.R;
import com.bytedance.flutter.vessel.engine.FragmentAdapter;
import com.bytedance.flutter.vessel.route.RouteAppPlugin;
import com.bytedance.flutter.vessel.support.AppCompatActivity;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.PluginRegistry;

import java.io.Serializable;
import java.util.Map;

/**
 * 承载 DynamicFlutterFragment 的 Activity
 */
public abstract class DynamicFlutterFragmentActivity extends AppCompatActivity implements RouteAppPlugin.IRouteCallback {

    protected String mRoute;
    protected String mViewToken;
    protected Serializable mParams;
    protected String mDynamicDillPath;

    /**
     * Assigned in onCreate; every method that reads the engine or view goes through this field.
     */
    private DynamicFlutterFragment flutterFragment;

    // 此 FrameLayout 作为整个 Fragment 的容器
    private FrameLayout mRootView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before ensureFlutterFragmentCreated, which passes these fields into the
        // fragment's arguments.
        extractParamsFromIntent();

        // The container with dynamic_flutter_fragment_id must be in the layout before the
        // transaction that adds the fragment into that id.
        setContentView(createFragmentContainer());

        // And let's make sure our app stays beneath the system UI for a fullscreen Flutter app.
        configureStatusBarForFullscreenFlutterExperience();

        ensureFlutterFragmentCreated();
    }

    private void extractParamsFromIntent() {
        mViewToken = getIntent().getStringExtra("viewToken");
        // A missing or empty token falls back to "defaultV2Activity".
        if (TextUtils.isEmpty(mViewToken)) {
            mViewToken = "defaultV2Activity";
        }
        mRoute = getIntent().getStringExtra("route");
        // With no extras, mParams stays null; the fragment later swaps any non-Map value for an
        // empty map.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mParams = extras.getSerializable("params");
        }
        mDynamicDillPath = getIntent().getStringExtra("package_dill_path");
    }

    public String getUniquePageName() {
        return flutterFragment.getUniquePageName();
    }

    /**
     * Obtains the {@link FlutterView} that is rendering the Flutter UI of the fragment in this activity.
     */
    protected final FlutterView getFlutterView() {
        // Null until the fragment's onCreateView has built the view.
        return flutterFragment.mDynamicFlutterView;
    }

    protected final FrameLayout getRootView() {
        return mRootView;
    }

    protected final ImageView getCoverView() {
        // The fragment's view must already exist, otherwise this dereferences null.
        return flutterFragment.mDynamicFlutterView.mCoverView;
    }

    /**
     * Hook for subclasses to customize the builder of the view that the fragment displays.
     */
    protected DynamicFlutterViewBuilder createFlutterViewBuilder() {
        return new DynamicFlutterViewBuilder(DynamicFlutterFragmentActivity.this);
    }

    @Override
    public void finishPage(Map<String, Object> result) {
        // The result map is ignored; the page is simply finished.
        finish();
    }

    /**
     * Creates a {@link FrameLayout} that contains the {@link R.id#dynamic_flutter_fragment_id} ID to
     * prepare for {@link Fragment} display in {@link #ensureFlutterFragmentCreated()}.
     */
    private View createFragmentContainer() {
        mRootView = new FrameLayout(DynamicFlutterFragmentActivity.this);
        mRootView.setId(R.id.dynamic_flutter_fragment_id);
        mRootView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return mRootView;
    }

    /**
     * Ensures that a {@link DynamicFlutterFragment} is present in this activity.
     */
    private void ensureFlutterFragmentCreated() {
        // If a fragment with this tag already exists, it is reused instead of adding a second one
        // with fresh arguments.
        flutterFragment =
                (DynamicFlutterFragment) FragmentAdapter.getFragment(this, "dynamic_flutter_fragment");
        if (flutterFragment == null) {
            flutterFragment = new MyFlutterFragment();
            DynamicFlutterFragment.applyArguments(flutterFragment, mRoute, mParams, mDynamicDillPath, mViewToken);
            // commit schedules the transaction, so the fragment's onCreate and its engine come
            // later. Until then mFlutterEngine is null, which is why the forwarding methods below
            // check it.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.dynamic_flutter_fragment_id, flutterFragment, "dynamic_flutter_fragment")
                    .commit();
        }
    }

    private void configureStatusBarForFullscreenFlutterExperience() {
        // Only applied on API 21 and above. 0x40000000 is ARGB black at alpha 0x40, about 25%
        // opacity, and the layout flags let content draw under the status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0x40000000);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The engine sees the new intent before the activity's own handling.
        FlutterEngine flutterEngine = flutterFragment.mFlutterEngine;
        if (flutterEngine != null) {
            flutterEngine.getActivityControlSurface().onNewIntent(intent);
        }
        super.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity does not finish here; the back press becomes a pop
        // of the current Flutter route.
        FlutterEngine flutterEngine = flutterFragment.mFlutterEngine;
        if (flutterEngine != null) {
            flutterEngine.getNavigationChannel().popRoute();
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        FlutterEngine flutterEngine = flutterFragment.mFlutterEngine;
        if (flutterEngine != null) {
            flutterEngine.getActivityControlSurface().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onUserLeaveHint() {
        FlutterEngine flutterEngine = flutterFragment.mFlutterEngine;
        if (flutterEngine != null) {
            flutterEngine.getActivityControlSurface().onUserLeaveHint();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The activity's own handling runs first, then the result is passed to the engine's
        // plugins.
        FlutterEngine flutterEngine = flutterFragment.mFlutterEngine;
        if (flutterEngine != null) {
            flutterEngine.getActivityControlSurface().onActivityResult(requestCode, resultCode, data);
        }
    }

    protected FlutterEngine getFlutterEngine() {
        return flutterFragment.mFlutterEngine;
    }

    /**
     * Called by MyFlutterFragment while the fragment spawns its engine, with the engine and its
     * registry.
     */
    protected abstract void onRegisterPlugins(FlutterEngine flutterEngine, PluginRegistry registry);

    @Override
    public void onRouteChannelReady() {

    }

    @Override
    public void hideCoverView() {

    }

    /**
     * Declared final, so subclasses cannot react to hot restarts through this callback.
     */
    @Override
    public final void onHotRestart() {

    }

    /**
     * Read by MyFlutterFragment as its showScreenShotWhenHide answer.
     */
    protected boolean showScreenShotWhenPaused() {
        return false;
    }

    /**
     * 默认的 DynamicFlutterFragment 实现
     */
    public static class MyFlutterFragment extends DynamicFlutterFragment {

        @Override
        protected void onRegisterPlugins(FlutterEngine flutterEngine, PluginRegistry registry) {
            // Each hook checks the host type, since getActivity() may be null or a different
            // activity. In that case plugin registration does nothing and the other hooks fall
            // back to the base fragment's defaults.
            if (getActivity() instanceof DynamicFlutterFragmentActivity) {
                ((DynamicFlutterFragmentActivity) getActivity()).onRegisterPlugins(flutterEngine, registry);
            }
        }

        @Override
        protected DynamicFlutterViewBuilder createFlutterViewBuilder() {
            if (getActivity() instanceof DynamicFlutterFragmentActivity) {
                return ((DynamicFlutterFragmentActivity) getActivity()).createFlutterViewBuilder();
            }
            return super.createFlutterViewBuilder();
        }

        @Override
        protected boolean showScreenShotWhenHide() {
            if (getActivity() instanceof DynamicFlutterFragmentActivity) {
                return ((DynamicFlutterFragmentActivity) getActivity()).showScreenShotWhenPaused();
            }
            return false;
        }

        @Override
        public void finishPage(Map<String, Object> result) {
            // Routes page finishing to the host activity, which calls finish(); any other host
            // gets the base fragment's handling.
            if (getActivity() instanceof DynamicFlutterFragmentActivity) {
                ((DynamicFlutterFragmentActivity) getActivity()).finishPage(result);
            } else {
                super.finishPage(result);
            }
        }

        @Override
        protected boolean isShowing() {
            // The default fragment always reports itself as showing.
            return true;
        }
    }
}
