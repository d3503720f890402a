/*
 * Hosts a mini game by reading a schema URI and a launch extras bundle from the intent, resolving
 * a MiniAppContext for that schema and launch id, and building an ActivityProxy that does the real
 * work. Lifecycle, input, permission and result callbacks are then forwarded to that proxy. If the
 * schema, extras or launch id is missing, the activity reports a failed launch, shows an error,
 * sets launchNullError and finishes. That flag then makes onNewIntent return early and makes
 * onDestroy kill the process.
 */
package com.tt.miniapphost;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService;
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager;
import com.bytedance.bdp.app.miniapp.core.MiniAppInitParam;
import com.bytedance.bdp.app.miniapp.core.MiniAppIniter;
import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.appbase.base.thread.ThreadPools;
import com.bytedance.bdp.appbase.errorcode.ErrorCode;
import com.bytedance.bdp.appbase.service.protocol.event.MpTimeLineReporterService;
import com.bytedance.bdp.bdpbase.schema.SchemaInfo;
import com.tt.SafeBundle;
import com.tt.miniapp.AppBrandTabActivityProxy;
import com.tt.miniapp.base.MiniAppContext;
import com.tt.miniapp.dialog.ErrorDialogHelper;
import com.tt.miniapp.manager.MiniAppManagerInitializer;
import com.tt.miniapp.process.launcher.MiniAppLauncher;
import com.tt.miniapp.report.TimeLogger;
import com.tt.miniapp.thread.MainThreadRunner;
import com.tt.miniapp.view.ContainerLayout;
import com.tt.miniapp.view.swipeback.SwipeBackState;
import com.tt.miniapphost.analytics.AnalyticsLogger;
import com.tt.miniapphost.game.GameActivityProxy;
import com.tt.miniapphost.game.IGameModuleManagerService;
import com.tt.miniapphost.util.HostActivityUtils;
import com.tt.miniapphost.view.BaseActivity;

public class MiniGameContainerActivity extends BaseActivity {

    /**
     * Starts at 0 and is only stored and returned here, through setDefaultFragmentBackground and
     * getDefaultFragmentBackground.
     */
    private int mDefaultFragmentBackground = 0;
    private MiniAppContext mAppContext;
    /**
     * True from the end of onResume until onPause, and read through isOnActivityStackTop.
     */
    private boolean mIsOnActivityStackTop = false;
    /**
     * Set only when onCreate rejects an incomplete intent, and checked by onNewIntent and
     * onDestroy.
     */
    private boolean launchNullError = false;


    public MiniAppContext getMiniAppContext() {
        return mAppContext;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * Null until onCreate completes a valid launch, so every forwarding call checks it first.
     */
    protected ActivityProxy mActivityProxy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass gets null instead of the saved state; the real savedInstanceState is
        // still used below to flag recreation.
        super.onCreate(null);
        MiniAppIniter.INSTANCE.init(new MiniAppInitParam("miniapp_game_activity"));

        Intent intent = getIntent();
        SafeBundle bundle = null;
        SchemaInfo schemaInfo = null;
        // Both extras are optional here, and a missing one leaves its local variable null for the
        // check below.
        if (intent != null) {
            Uri uri = intent.getParcelableExtra("schema_entity");
            Bundle mpExtra = intent.getParcelableExtra("mp_launch_extra");
            if (uri != null) {
                schemaInfo = SchemaInfo.parseFromUriWithoutCheck(uri);
            }

            if (mpExtra != null) {
                bundle = new SafeBundle(mpExtra);
            }
        }

        // getString can return null, but TextUtils.isEmpty below treats null and "" alike.
        String launchId = "";
        if (bundle != null) {
            launchId = bundle.getString("mp_open_launch_id");
        }


        // All three values are required. For example, a valid schema URI with extras that lack
        // mp_open_launch_id still takes this failure path.
        if (bundle == null || schemaInfo == null || TextUtils.isEmpty(launchId)) {
            BdpLogger.e("MiniGameContainerActivity", "start up error", bundle, schemaInfo);
            SwipeBackState.source = "others";
            SwipeBackState.isEnabled = true;
            // Records a failed launch with the reason "error intent" before the error is shown.
            AppLogReporter.reportLaunchResult(schemaInfo, null, null, null, null, false, 0L, "fail", "error intent");
            launchNullError = true;
            ErrorDialogHelper.showError(null, "7100", "start up error null game");
            // Returns without creating a proxy; onDestroy sees launchNullError and ends the
            // process instead of normal teardown.
            finish();
            return;
        }
        AppBrandLogger.i("MiniGameContainerActivity", "onCreate", bundle, schemaInfo, launchId, savedInstanceState, savedInstanceState != null);
        // 标记是否为被系统回收后重建
        bundle.putBoolean("mp_activity_recreate", savedInstanceState != null);

        // The context is looked up or created by schema and launch id, and it is stored before any
        // service is read from it.
        MiniAppContext appContext =
                MiniAppContextManager.INSTANCE.getOrCreateAppContextBySchema(schemaInfo, launchId);

        mAppContext = appContext;
        appContext.getService(TimeLogger.class).logTimeDuration("MiniGameContainerActivity_onCreate");
        MiniAppStatusService miniAppStatusService = appContext.getService(MiniAppStatusService.class);
        //根据启动活动实时的通知状态
        miniAppStatusService.setCurrentActivity(this);

        //创建新实例时候需要重新初始化
        mActivityProxy = createRealActivity(appContext, schemaInfo);
        // The proxy receives the bundle that now carries the mp_activity_recreate flag.
        mActivityProxy.onCreate(schemaInfo, bundle);

        // Runs after mAppContext is set, because the queued task reads the app id from it.
        startCacheSpecialCrossProcessData();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);

        // The Error is only built to capture the caller's stack trace for the log; it is never
        // thrown.
        BdpLogger.i("MiniGameContainerActivity",
                "gamesetcontentview", Log.getStackTraceString(new Error("scv")));

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        BdpLogger.i("MiniGameContainerActivity",
                "gamesetcontentview", layoutResID, Log.getStackTraceString(new Error("scvid")));
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mActivityProxy != null) {
            mActivityProxy.onPostCreate(savedInstanceState);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AppBrandLogger.d("MiniGameContainerActivity", "onRestart");
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppBrandLogger.d("MiniGameContainerActivity", "onStart");
        // Called on every start, not only the first.
        MiniAppManagerInitializer.initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AppBrandLogger.d("MiniGameContainerActivity", "onResume");
        if (mActivityProxy != null) {
            mActivityProxy.onResume();
        }
        // Set after the proxy has been resumed.
        mIsOnActivityStackTop = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppBrandLogger.d("MiniGameContainerActivity", "onPause");
        if (mActivityProxy != null) {
            mActivityProxy.onPause();
        }
        mIsOnActivityStackTop = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppBrandLogger.d("MiniGameContainerActivity", "onStop");
        if (mActivityProxy != null) {
            mActivityProxy.onStop();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppBrandLogger.d("MiniGameContainerActivity", "onNewIntent");
        // 如果启动时extra报错直接finish，就无需走到复写了
        if (launchNullError) {
            BdpLogger.e("MiniGameContainerActivity", "onNewIntent: launchNullError");
            return;
        }

        // Records a timeline point with start_type 2 for a relaunch through a new intent; the
        // context is set here because a normal onCreate ran.
        getMiniAppContext().getService(MpTimeLineReporterService.class).addPoint("activity_on_create_begin",
            new MpTimeLineReporterService.ExtraBuilder()
                .kv("start_type", 2)
                    .build()
        );
        if (mActivityProxy != null) {
            mActivityProxy.onNewIntent(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back presses go only to the proxy, and nothing happens when the
        // proxy is null.
        AppBrandLogger.d("MiniGameContainerActivity", "onBackPressed");
        if (mActivityProxy != null) {
            mActivityProxy.onBackPressed();
        }
    }


    /**
     * Only the MICROGAME host is supported. If the game module service returns no activity, a
     * plain GameActivityProxy is used and a GAME_MODULE_NOT_READY error dialog is shown, but a
     * proxy is still returned. Any other host throws, and the exception leaves onCreate.
     */
    protected ActivityProxy createRealActivity(MiniAppContext miniAppContext, SchemaInfo schemaInfo) {
        switch (schemaInfo.getHost()) {
            case MICROGAME:
                ActivityProxy proxy;
                IGameModuleManagerService gameModuleManagerService = miniAppContext.getService(IGameModuleManagerService.class);
                ActivityProxy gets = gameModuleManagerService.getGameActivity(this);
                if (gets != null) {
                    proxy = gets;
                } else {
                    proxy = new GameActivityProxy(this);
                    String errCode = ErrorCode.MAIN.GAME_MODULE_NOT_READY.getCode();
                    ErrorDialogHelper.showErrorDialog(getMiniAppContext(), errCode);
                }
                return proxy;
            default:
                throw new RuntimeException("should not use TTAppBrandTabUI " + schemaInfo.toString());
        }
    }

    protected boolean needGetSnapShot() {
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The proxy handles the result first; super runs only when the proxy is null or returns
        // false.
        if (mActivityProxy != null && mActivityProxy.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppBrandLogger.d("MiniGameContainerActivity", "onDestroy");
        // On a failed launch, the process is killed and exits, so proxy teardown and the status
        // service below are skipped.
        if (launchNullError) {
            AppBrandLogger.i("MiniGameContainerActivity", "launch null error, try kill process");
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            return;
        }
        // activityProxy 可能尚未初始化
        if (mActivityProxy != null) {
            mActivityProxy.onDestroy();
        }
        // Normal teardown marks the app status finished, then lets HostActivityUtils release the
        // container for this context.
        getMiniAppContext().getService(MiniAppStatusService.class).finish();
        HostActivityUtils.onContainerDestroy(mAppContext, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (mActivityProxy != null) {
            mActivityProxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // The request is started before the proxy is notified, so the proxy observes the request
        // but cannot block it.
        super.startActivityForResult(intent, requestCode);
        if (mActivityProxy != null) {
            mActivityProxy.onStartActivityForResult(intent, requestCode);
        }
    }

    public void notifyUpdateSnapShot() {
    }

    public boolean isInHostStack() {
        return false;
    }

    public ActivityProxy getActivityProxy() {
        return mActivityProxy;
    }

    @Override
    public void onUserInteraction() {
        // The proxy sees the interaction before the default handling runs.
        if (mActivityProxy != null) {
            mActivityProxy.onUserInteraction();
        }
        super.onUserInteraction();

    }

    public void setDefaultFragmentBackground(int bg) {
        mDefaultFragmentBackground = bg;
    }

    public int getDefaultFragmentBackground() {
        return mDefaultFragmentBackground;
    }

    @Override
    public void onTrimMemory(int level) {
        // Only the three running trim levels are forwarded. Other levels are ignored, and super is
        // never called.
        if (level == TRIM_MEMORY_RUNNING_MODERATE
                || level == TRIM_MEMORY_RUNNING_LOW
                || level == TRIM_MEMORY_RUNNING_CRITICAL) {
            if (mActivityProxy != null) {
                mActivityProxy.onTrimMemory(level);
            }
        }
    }

    public boolean isOnActivityStackTop() {
        return mIsOnActivityStackTop;
    }

    public boolean isFilledUpContainer() {
        // Returns true for any proxy that is not an AppBrandTabActivityProxy, including null; for
        // a tab proxy, it returns true when it has no layout or the layout is filled up.
        ActivityProxy activityProxy = getActivityProxy();
        if (!(activityProxy instanceof AppBrandTabActivityProxy)) {
            return true;
        }
        ContainerLayout containerLayout = ((AppBrandTabActivityProxy) activityProxy).getContainerLayout();
        return containerLayout == null || containerLayout.isFilledUp();
    }

    private void startCacheSpecialCrossProcessData() {
        // Passes the caching task and ThreadPools.defaults() to MainThreadRunner.execute, so
        // onCreate does not wait on the cross-process reads.
        MainThreadRunner.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        // 预先拉取并缓存跨进程数据
                        AnalyticsLogger.cacheHostInfo();
                        AnalyticsLogger.cacheAppSettings();
                        AnalyticsLogger.cacheLaunchStats();

                        // The app id comes from the context set in onCreate, which is read when
                        // the task runs.
                        MiniAppLauncher.cacheAppData(getMiniAppContext().getAppInfo().getAppId());
                    }
                },
                ThreadPools.defaults()
        );
    }

    @Override
    public void onSaveInstanceState(Bundle outBundle, PersistableBundle outPersistentState) {
        // super is not called, so this override saves nothing into outBundle and only logs the
        // time.
        getMiniAppContext().getService(TimeLogger.class).logTimeDuration("MiniGameContainerActivity_onSaveInstanceState");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The proxy is told about the focus change before the default handling.
        if (mActivityProxy != null) {
            mActivityProxy.onWindowFocusChanged(hasFocus);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A key consumed by the proxy returns true without reaching super.
        if (mActivityProxy != null && mActivityProxy.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
