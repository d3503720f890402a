/*
 * Base activity for MVP screens that ties each lifecycle step to app-wide services: it sets up an
 * immersed status bar, wraps the launch intent, plays enter and exit transitions, and finishes
 * itself on a local exit broadcast. onStart and onStop keep the shared visible-activity count in
 * AppStateMonitor and report foreground and background switches when that count passes zero.
 * onCreate and onDestroy register with, and then unregister from, night mode, the event registrar,
 * the exit receiver and ImageEditContract. Resume, pause, stop and destroy are passed on to
 * LifeCycleMonitor entries, and subclasses can switch off page tracking or the event registrar
 * through two overridable flags.
 */
package com.bytedance.article.baseapp.app;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bytedance.common.utility.collection.WeakContainer;
import com.bytedance.flutter.pack.R;
import com.bytedance.frameworks.app.activity.AbsMvpActivity;
import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.bytedance.router.IntentWrapper;
import com.ss.android.common.app.ImageEditContract;
import com.ss.android.common.app.AppStateMonitor;
import com.ss.android.common.app.AppStateMonitor.AppStateListener;
import com.ss.android.common.app.LifeCycleMonitor;
import com.ss.android.common.app.LifeCycleHost;
import com.ss.android.common.app.permission.PermissionAware;
import com.ss.android.common.app.permission.PermissionGrantHost;
import com.ss.android.common.app.permission.PermissionManager;
import com.ss.android.common.lib.PageStatsHelper;
import com.ss.android.common.util.ImmersedStatusBarHelper;
import com.ss.android.newmedia.app.ActivityRecorder;
import com.ss.android.newmedia.app.ActivityTransitionHelper;
import com.ss.android.night.NightModeManager;

import java.util.List;

public abstract class SSMvpActivity<P extends MvpPresenter> extends AbsMvpActivity<P>
        implements ImageEditContract.ImageEditEffect, LifeCycleHost, PermissionAware.Listener,
        PermissionGrantHost.Listener, NightModeManager.Listener {

    /**
     * Built in onCreate, so it is null before then; onContentChanged checks for that.
     */
    private ImmersedStatusBarHelper statusBarHelper;

    /**
     * Called once in onCreate before the helper is built; subclasses override it to change the
     * status bar setup.
     */
    protected ImmersedStatusBarHelper.ImmersedStatusBarConfig
    createImmersedStatusBarConfig() {
        return new ImmersedStatusBarHelper.ImmersedStatusBarConfig();
    }

    @Override
    public Intent getIntent() {
        Intent intent = super.getIntent();
        // The intent is wrapped at most once and stored with setIntent, so later calls find it
        // already wrapped and return that same object; every extra this class reads comes through
        // here.
        if (!IntentWrapper.isWrapped(intent)) {
            intent = IntentWrapper.wrap(intent);
            setIntent(intent);
        }
        return intent;
    }

    private boolean contentWrapped;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (this.statusBarHelper != null) {
            this.statusBarHelper.onContentChanged();
        }
        // The status bar helper hears of every content change, while the view move below runs only
        // while contentWrapped is false.
        if (contentWrapped) return;
        // 若 action_bar_root 的父节点是 FrameLayout，把 content 的唯一子 View 移到该父节点中，
        // 并把 content 的 id 转给它。
        View actionBarRoot = this.findViewById(R.id.action_bar_root);
        // Nothing is moved when there is no action bar root or when its parent is not a
        // FrameLayout.
        if (actionBarRoot == null) return;
        if(!(actionBarRoot.getParent() instanceof FrameLayout)) return;
        FrameLayout rootParent = (FrameLayout) actionBarRoot.getParent();
        View androidContent = this.findViewById(android.R.id.content);
        if (androidContent instanceof FrameLayout) {
            FrameLayout androidContentFrameLayout = (FrameLayout) androidContent;
            // Only a content frame with exactly one child is moved; with zero or several children
            // the hierarchy stays as it is.
            if(androidContentFrameLayout.getChildCount() == 1) {
                View child = androidContentFrameLayout.getChildAt(0);
                // The child is detached before it is added to the new parent, because a view can
                // have only one parent at a time.
                androidContentFrameLayout.removeAllViews();
                rootParent.addView(child);
                // clean id.

                androidContent.setId(View.NO_ID);
                // The content id moves from the old frame to the parent, so a later
                // findViewById(android.R.id.content) returns the parent that now holds the child.
                rootParent.setId(android.R.id.content);
            }
        }
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helper is built and set up before super.onCreate, so it is in place before the
        // superclass's own creation runs.
        statusBarHelper = new ImmersedStatusBarHelper(this, createImmersedStatusBarConfig());
        statusBarHelper.setup();
        super.onCreate(savedInstanceState);

        // A recreated activity keeps the key that onSaveInstanceState wrote under the same bundle
        // key, and a new one gets a freshly created key.
        if (savedInstanceState != null && savedInstanceState.containsKey(
                "abs_Activity_Key")) {
            activityKey = savedInstanceState.getString("abs_Activity_Key");
        } else {
            activityKey = ImageEditContract.createActivityKey(this);
        }

        NightModeManager.registerListener(this);
        AppStateMonitor.EventRegistrar hook = AppStateMonitor.getEventRegistrar();
        // The registrar is told only when one exists and isDelegateEnabled allows it; onDestroy
        // makes the same check before it unregisters.
        if (hook != null && isDelegateEnabled()) {
            hook.register(this);
        }

        // Setup activity exit broadcast receiver.
        exitReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The exit action finishes the activity unless it is already finishing, so
                // repeated broadcasts do not call finish again.
                if (!SSMvpActivity.this.isFinishing()) {
                    finish();
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(exitReceiver, new IntentFilter
                ("com.ss.android.common.app.action.exit_app"));

        ImageEditContract.register(this);

        // The intent's activity_trans_type is used only when a subclass has not already set a
        // non-zero type. When delay_override_activity_trans is true, neither the enter nor the
        // exit transition is played.
        delayTransOverride = getIntent().getBooleanExtra("delay_override_activity_trans", false);
        if (activityTransType == 0) {
            activityTransType = getIntent().getIntExtra("activity_trans_type", 0);
        }
        if (!delayTransOverride) {
            ActivityTransitionHelper.enterTransition(this, this.activityTransType);
        }
    }

    @Override
    public void finish() {
        // The exit transition runs after super.finish and uses the same flag check as the enter
        // transition.
        super.finish();
        if (!delayTransOverride) {
            ActivityTransitionHelper.exitTransition(this, this.activityTransType);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the activity key for onCreate and onRestoreInstanceState, and sets a boolean
        // marker in the same bundle.
        if (outState != null) {
            outState.putString("abs_Activity_Key", activityKey);
            outState.putBoolean("WORKAROUND_FOR_BUG_19917_KEY", true);
        }
    }

    @CallSuper
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The key is read again here, so it also holds when the state is restored after onCreate.
        if (savedInstanceState != null && savedInstanceState.containsKey("abs_Activity_Key")) {
            activityKey = savedInstanceState.getString("abs_Activity_Key");
        }
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;

        // PageStatsHelper gets a resume here and a pause in onPause only while
        // isPageTrackingEnabled returns true.
        if (isPageTrackingEnabled()) {
            PageStatsHelper.onResume(this);
        }

        AppStateMonitor.ActivityRegistry listener = AppStateMonitor.getActivityRegistry();
        if (null != listener) {
            listener.onActivityResumed(this);
        }

        // Monitors are told after the activity registry, and null entries are skipped.
        if (!monitors.isEmpty()) {
            for (LifeCycleMonitor monitor : monitors) {
                if (monitor != null) {
                    monitor.onResume();
                }
            }
        }
    }

    /**
     * Public flag, set to false in onStart and true in onStop.
     */
    public boolean stopped = false;

    @CallSuper
    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
        // 从后台切换到前台
        if (AppStateMonitor.visibleActivityCount == 0) {
            // A visible count of zero before this activity is counted means the app is coming back
            // from the background, so the state listener is told before the count is raised.
            AppStateListener appStateListener = AppStateMonitor.getStateListener();
            if (appStateListener != null) {
                boolean fromNotification = false;
                boolean fromSplash = false;
                boolean quickLaunch = false;
                boolean backFromFloating = false;
                Intent intent = getIntent();
                if (intent != null) {
                    fromNotification = intent.getBooleanExtra("from_notification", false);
                    fromSplash =
                            this.getClass()
                                    .getAnnotation(SplashActivity.class) != null;
                    quickLaunch = intent.getBooleanExtra("quick_launch", false);
                    backFromFloating = intent.getBooleanExtra("bundle_from_splash_activity", false);
                    // The extra is removed once read, so a later onStart of this same intent no
                    // longer reports it.
                    intent.removeExtra("bundle_from_splash_activity");

                    // Any one of the four sources gives true; for example, a class annotated with
                    // SplashActivity whose intent has no extras still reports true.
                    fromNotification = fromNotification || fromSplash || quickLaunch || backFromFloating;
                }

                appStateListener.onStateChanged(false, fromNotification);
            }
        }
        // Raised on every start and lowered on every stop, so it counts activities that sit
        // between onStart and onStop across the app.
        AppStateMonitor.visibleActivityCount++;
        // firstStart makes createdCount count each instance once, however often it restarts.
        // onDestroy takes it back off.
        if (firstStart) {
            firstStart = false;
            AppStateMonitor.aliveActivityCount++;
        }
    }

    @CallSuper
    @Override
    protected void onStop() {
        super.onStop();

        stopped = true;
        // When the count reaches zero, no counted activity is visible any more, and the listener
        // is told of a move to the background with the second flag false.
        AppStateMonitor.visibleActivityCount--;
        // 所有的activity已经停止了
        if (AppStateMonitor.visibleActivityCount == 0) {
            AppStateListener appStateListener = AppStateMonitor.getStateListener();
            if (appStateListener != null) {
                appStateListener.onStateChanged(true, false);
            }
        }

        // Cleared here as well as in onPause.
        resumed = false;
        if (!monitors.isEmpty()) {
            for (LifeCycleMonitor monitor : monitors) {
                if (monitor != null) {
                    monitor.onStop();
                }
            }
        }
    }

    @CallSuper
    @Override
    protected void onPause() {
        super.onPause();

        resumed = false;
        if (isPageTrackingEnabled()) {
            PageStatsHelper.onPause(this);
        }

        AppStateMonitor.ActivityRegistry listener = AppStateMonitor.getActivityRegistry();
        if (null != listener) {
            listener.onActivityPaused(this);
        }

        if (!monitors.isEmpty()) {
            for (LifeCycleMonitor monitor : monitors) {
                if (monitor != null) {
                    monitor.onPause();
                }
            }
        }
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        // The exit receiver is unregistered before super.onDestroy, mirroring its registration in
        // onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(exitReceiver);
        super.onDestroy();
        ActivityRecorder.onActivityDestroyed(this);
        NightModeManager.unregisterListener(this);
        AppStateMonitor.EventRegistrar hook = AppStateMonitor.getEventRegistrar();
        if (hook != null && isDelegateEnabled()) {
            hook.unregister(this);
        }
        // The alive count goes down only if onStart ran and raised it, so an activity destroyed
        // without ever starting leaves the counter balanced.
        if (!firstStart) {
            AppStateMonitor.aliveActivityCount--;
        }
        destroyed = true;
        // Each monitor gets onDestroy once, and the container is then emptied so no monitor is
        // called again.
        if (!monitors.isEmpty()) {
            for (LifeCycleMonitor monitor : monitors) {
                if (monitor != null) {
                    monitor.onDestroy();
                }
            }
            monitors.clear();
        }

        if (null != strongRefContainer) {
            strongRefContainer.clear();
        }

        ImageEditContract.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppStateMonitor.ResultHandler handler = AppStateMonitor.getResultHandler();
        // The app-wide result handler gets the first chance, and super runs only when there is no
        // handler or the handler returns false.
        if (handler == null || !handler.handleActivityResult(this, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean isDestroyed() {
        // Activity.isDestroyed exists from API 17; below that, or if the platform call throws, the
        // destroyed flag set in onDestroy gives the answer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return destroyed;
        } else {
            try {
                return super.isDestroyed();
            } catch (Throwable throwable) {
                return destroyed;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Tests bits 8 to 15 of the request code. For requestCode 5 they are 0, so the result also
        // goes to PermissionManager; for 0x105 they are 1, so only the superclass handles it.
        final boolean hasRequestIndex = (requestCode >> 8 & 0xFF) != 0;
        if (!hasRequestIndex) {
            final Activity activity = this;
            PermissionManager.getInstance().onRequestPermissionsResult(activity, permissions, grantResults);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both down and up events of the MENU key are consumed here and never reach super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            //Disable MENU key
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** The screen's key in the activity-key registry. */
    @Override
    public String getActivityKey() {
        return activityKey;
    }

    /**
     * Whether page statistics are recorded on resume and pause.
     */
    public boolean isPageTrackingEnabled() {
        // Subclasses return false to leave this screen out of PageStatsHelper.
        return true;
    }

    /**
     * Whether the startup hook is notified when this activity is created.
     */
    protected boolean isDelegateEnabled() {
        return true;
    }

    /**
     * Told of resume, pause, stop and destroy, and emptied in onDestroy.
     */
    private WeakContainer<LifeCycleMonitor> monitors = new WeakContainer<>();

    /**
     * Cleared in onDestroy when not null.
     */
    private List<Object> strongRefContainer;

    /**
     * whether to indicate this activity is resumed.
     */
    protected boolean resumed = false;

    /**
     * whether to indicate this activity is destroyed.
     */
    protected boolean destroyed = false;

    /**
     * Registered with LocalBroadcastManager in onCreate and removed at the start of onDestroy.
     */
    private BroadcastReceiver exitReceiver;

    /**
     * Key reported to ImageEditContract through getActivityKey; it survives recreation through the
     * saved-state bundle.
     */
    private String activityKey;
    /**
     * Zero means no type has been chosen, which lets onCreate take the type from the intent.
     */
    protected int activityTransType = 0;
    protected boolean delayTransOverride = false; // 为 true 时不执行默认转场
    /**
     * Becomes false on the first onStart, so the alive count goes up once per instance and
     * onDestroy knows whether to take it back.
     */
    private boolean firstStart = true;
}
