/*
 * A base activity that ties each screen into app-wide state. It builds an immersed status bar
 * helper before super.onCreate, and when the helper supplies a fake status bar view, it wraps
 * content in a vertical layout under that view. onStart and onStop keep static visible and alive
 * activity counts in AppStateMonitor, and use the visible count to report foreground and
 * background switches. onCreate assigns an activity key that survives state saving and registers
 * for night mode, the optional event registrar, ImageEditContract and a local exit broadcast;
 * onDestroy undoes them. Weakly held LifeCycleMonitor objects are told about resume, pause, stop
 * and destroy.
 */
package com.ss.android.common.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bytedance.article.baseapp.app.SplashActivity;
import com.bytedance.common.utility.collection.WeakContainer;
import com.bytedance.router.IntentWrapper;
import com.welsato.android.h.parent.R;
import com.ss.android.common.app.permission.PermissionDelegate;
import com.ss.android.common.app.permission.PermissionDispatcher;
import com.ss.android.common.app.permission.PermissionManager;
import com.ss.android.common.util.DeviceUtils;
import com.ss.android.common.util.ImmersedStatusBarHelper;
import com.ss.android.newmedia.app.ActivityRecorder;
import com.ss.android.night.NightModeManager;

import java.util.List;

public abstract class AbsActivity extends AppCompatActivity
        implements ImageEditContract.ImageEditEffect, LifeCycleHost,
        PermissionDispatcher.ResultCallback, PermissionDelegate.Listener,
        NightModeManager.Listener {

    /**
     * True until the first onStart. It gates the alive count in both onStart and onDestroy, so an
     * instance that was never started is never subtracted.
     */
    private boolean firstStart = true;

    protected boolean resumed = false;
    protected boolean destroyed = false;
    public boolean stopped = false;

    /**
     * Held weakly, so monitors can be collected. The loops check each entry for null.
     */
    private WeakContainer<LifeCycleMonitor> lifeCycleMonitors = new WeakContainer<>();
    private BroadcastReceiver exitReceiver;

    private String activityKey;
    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, then sent through setContentView(View), so layouts given by id
        // get the same wrapping and id assignment.
        View view = getLayoutInflater().inflate(layoutResID, null);
        this.setContentView(view);
    }

    @Override
    public void setContentView(View view) {
        // Wrapping happens first. When a wrapper is made, the new LinearLayout, which has no id,
        // is the view that receives content_view_wrapper.
        view = wrapWithFakeStatusBar(view);
        if (view != null && view.getId() == View.NO_ID) {
            view.setId(R.id.content_view_wrapper);
        }
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        view = wrapWithFakeStatusBar(view);
        if (view != null && view.getId() == View.NO_ID) {
            view.setId(R.id.content_view_wrapper);
        }
        super.setContentView(view, params);
    }


    protected View wrapWithFakeStatusBar(View view) {
        // The status bar view sits at the system status bar height, and the content below it takes
        // the remaining height.
        View statusBarView = getStatusBarHelper().getFakeStatusBar();
        if (statusBarView != null) {
            LinearLayout wrapper = new LinearLayout(this);
            wrapper.setOrientation(LinearLayout.VERTICAL);
            wrapper.addView(statusBarView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtils.getStatusBarHeight(this)));
            wrapper.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            view = wrapper;
        }
        return view;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The helper is null if its construction threw in onCreate.
        if (null != statusBarHelper) {
            statusBarHelper.onContentChanged();
        }
        if (actionBarRootFixed) {
            return;
        }
        // Move the single content child out of android.R.id.content into the
        // FrameLayout that holds the action bar root, which then becomes the content view
        View actionBarRoot = findViewById(com.bytedance.flutter.pack.R.id.action_bar_root);
        if (actionBarRoot == null) {
            return;
        }
        if (!FrameLayout.class.isInstance(actionBarRoot.getParent())) {
            return;
        }
        View decorContentParent = findViewById(android.R.id.content);
        if (!FrameLayout.class.isInstance(decorContentParent)) {
            return;
        }
        FrameLayout decorContentParentFrame = (FrameLayout)decorContentParent;
        // Only a single child is moved. With none, or with several, the layout is left as it is.
        if (decorContentParentFrame.getChildCount() != 1) {
            return;
        }
        View content = decorContentParentFrame.getChildAt(0);
        decorContentParentFrame.removeAllViews();
        FrameLayout actionBarRootFrame = (FrameLayout)actionBarRoot.getParent();
        actionBarRootFrame.addView(content);
        // The old id is cleared before it is given to the new frame, so that
        // findViewById(android.R.id.content) resolves to the frame now holding the content.
        decorContentParent.setId(View.NO_ID);
        actionBarRootFrame.setId(android.R.id.content);
    }

    @Override
    public Intent getIntent() {
        Intent intent = super.getIntent();
        // The wrapped intent is stored with setIntent. Later calls then return the same object,
        // and isWrapped prevents it from being wrapped twice.
        if (!IntentWrapper.isWrapped(intent)) {
            intent = IntentWrapper.wrap(intent);
            setIntent(intent);
        }

        return intent;
    }

    @Override
    public void registerLifeCycleMonitor(LifeCycleMonitor monitor) {
        lifeCycleMonitors.add(monitor);
    }

    @Override
    public void unregisterLifeCycleMonitor(LifeCycleMonitor monitor) {
        lifeCycleMonitors.remove(monitor);
    }

    @Override
    public String getActivityKey() {
        return activityKey;
    }

    public ImmersedStatusBarHelper getStatusBarHelper() {
        // Returns null if the helper failed to build in onCreate.
        return statusBarHelper;
    }

    protected ImmersedStatusBarHelper.ImmersedStatusBarConfig createStatusBarConfig() {
        // Called once in onCreate, before super.onCreate. Subclasses override it to configure the
        // status bar.
        return new ImmersedStatusBarHelper.ImmersedStatusBarConfig();
    }

    protected boolean needEventBus() {
        // Read in both onCreate and onDestroy. A subclass must return the same value each time, or
        // registration with the event registrar becomes unbalanced.
        return true;
    }

    private List<Object> strongRefContainer;
    private ImmersedStatusBarHelper statusBarHelper;
    private boolean actionBarRootFixed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helper is set up before super.onCreate. Any failure is caught and printed, so the
        // activity still starts, with no status bar helper.
        try {
            statusBarHelper = new ImmersedStatusBarHelper(this, createStatusBarConfig());
            statusBarHelper.setup();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        super.onCreate(savedInstanceState);

        // A recreated activity keeps the key it saved. A fresh one gets a new key from
        // ImageEditContract.
        if (null != savedInstanceState && savedInstanceState.containsKey("abs_Activity_Key")) {
            activityKey = savedInstanceState.getString("abs_Activity_Key");
        } else {
            activityKey = ImageEditContract.createActivityKey(this);
        }

        NightModeManager.registerListener(this);

        AppStateMonitor.EventRegistrar eventRegistrar = AppStateMonitor.getEventRegistrar();
        if (null != eventRegistrar && needEventBus()) {
            eventRegistrar.register(this);
        }

        exitReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The local exit broadcast finishes this activity unless it is already finishing.
                if (!isFinishing()) {
                    finish();
                }
            }
        };

        LocalBroadcastManager.getInstance(this).registerReceiver(
                exitReceiver, new IntentFilter("com.ss.android.common.app.action.exit_app"));
        ImageEditContract.register(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != outState) {
            outState.putString("abs_Activity_Key", activityKey);
            outState.putBoolean("WORKAROUND_FOR_BUG_19917_KEY", true);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the same key that onCreate already read from this bundle.
        if (null != savedInstanceState && savedInstanceState.containsKey("abs_Activity_Key")) {
            activityKey = savedInstanceState.getString("abs_Activity_Key");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        AppStateMonitor.ActivityRegistry activityRegistry = AppStateMonitor.getActivityRegistry();
        if (null != activityRegistry) {
            activityRegistry.onActivityResumed(this);
        }

        if (!lifeCycleMonitors.isEmpty()) {
            for (LifeCycleMonitor lifeCycleMonitor : lifeCycleMonitors) {
                if (null != lifeCycleMonitor) {
                    lifeCycleMonitor.onResume();
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
        // Only the first activity to become visible while the count is 0 reports a switch to the
        // foreground. Example: the count is 0 and the intent carries quick_launch=true, so it
        // reports onAppBackgroundSwitch(false, true). The count then becomes 1, and a second
        // activity starting skips this block.
        if (0 == AppStateMonitor.visibleActivityCount) {
            AppStateMonitor.AppStateListener appStateListener = AppStateMonitor.getAppStateListener();
            if (null != appStateListener) {
                Intent intent = getIntent();
                boolean foregroundLaunch = false;
                if (null != intent) {
                    if (intent.getBooleanExtra("from_notification", false)) {
                        foregroundLaunch = true;
                    } else {
                        // Activities annotated with SplashActivity always count as a foreground
                        // launch.
                        if (null != getClass().getAnnotation(SplashActivity.class)) {
                            foregroundLaunch = true;
                        }
                    }
                    if (!foregroundLaunch) {
                        if (intent.getBooleanExtra("quick_launch", false)) {
                            foregroundLaunch = true;
                        }
                    }
                    if (!foregroundLaunch) {
                        if (intent.getBooleanExtra("bundle_from_splash_activity", false)) {
                            foregroundLaunch = true;
                        }
                    }
                    // Removed from the stored intent, so a later return to the foreground is not
                    // flagged by this extra again.
                    intent.removeExtra("bundle_from_splash_activity");
                }
                appStateListener.onAppBackgroundSwitch(false, foregroundLaunch);
            }
        }
        AppStateMonitor.visibleActivityCount++;

        // aliveActivityCount rises once per instance, on its first start. It falls in onDestroy.
        if (firstStart) {
            firstStart = false;
            AppStateMonitor.aliveActivityCount++;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
        // Decremented before the check, so the last visible activity to stop reports
        // onAppBackgroundSwitch(true, false).
        AppStateMonitor.visibleActivityCount--;

        if (0 == AppStateMonitor.visibleActivityCount) {
            AppStateMonitor.AppStateListener appStateListener = AppStateMonitor.getAppStateListener();
            if (null != appStateListener) {
                appStateListener.onAppBackgroundSwitch(true, false);
            }
        }
        resumed = false;

        if (!lifeCycleMonitors.isEmpty()) {
            for (LifeCycleMonitor lifeCycleMonitor : lifeCycleMonitors) {
                if (null != lifeCycleMonitor) {
                    lifeCycleMonitor.onStop();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        AppStateMonitor.ActivityRegistry activityRegistry = AppStateMonitor.getActivityRegistry();
        if (null != activityRegistry) {
            activityRegistry.onActivityPaused(this);
        }
        if (!lifeCycleMonitors.isEmpty()) {
            for (LifeCycleMonitor lifeCycleMonitor : lifeCycleMonitors) {
                if (null != lifeCycleMonitor) {
                    lifeCycleMonitor.onPause();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The exit receiver is removed first, so no exit broadcast can reach an activity that is
        // being destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(exitReceiver);
        super.onDestroy();
        ActivityRecorder.onActivityDestroyed(this);
        NightModeManager.unregisterListener(this);
        AppStateMonitor.EventRegistrar eventRegistrar = AppStateMonitor.getEventRegistrar();
        if (null != eventRegistrar && needEventBus()) {
            eventRegistrar.unregister(this);
        }
        // Only instances that were counted in onStart are subtracted.
        if (!firstStart) {
            AppStateMonitor.aliveActivityCount--;
        }
        destroyed = true;
        if (!lifeCycleMonitors.isEmpty()) {
            for (LifeCycleMonitor lifeCycleMonitor : lifeCycleMonitors) {
                if (null != lifeCycleMonitor) {
                    lifeCycleMonitor.onDestroy();
                }
            }
            // Cleared after the destroy callbacks, so no monitor receives any later event.
            lifeCycleMonitors.clear();
        }
        if (strongRefContainer != null) {
            strongRefContainer.clear();
        }

        ImageEditContract.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppStateMonitor.ResultHandler resultHandler = AppStateMonitor.getResultHandler();
        // The shared handler gets the result first. The framework handling runs only when there is
        // no handler or the handler returns false.
        if (null == resultHandler || !resultHandler.handleActivityResult(this, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public boolean isAlive() {
        return !destroyed;
    }

    @Override
    public boolean isDestroyed() {
        // From API 17 the framework's flag is used. On older versions, or if the call throws, the
        // flag set in onDestroy is returned instead.
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                return super.isDestroyed();
            } catch (Throwable t) {
                return destroyed;
            }
        } else {
            return destroyed;
        }
    }

    public void onNightModeChanged(boolean isNightMode) {
        try {
            // Failures here are swallowed, so the status bar helper is still told about the mode
            // change.
            NightModeManager.applyNightMode((Context) this);
        } catch (Exception e) {}
        if (statusBarHelper != null) {
            statusBarHelper.onNightModeChanged(isNightMode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 仅处理非fragment转发的请求（requestCode高16位为0）
        if (((requestCode >> 16) & 0xFFFF) == 0) {
            // Example: request code 0x00010005 shifts to 1 and is skipped, while 5 shifts to 0 and
            // reaches PermissionManager.
            PermissionManager.getInstance().onRequestPermissionsResult(this, permissions, grantResults);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The menu key is consumed before dispatch, so neither the activity nor its views receive
        // it, for both key down and key up.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
