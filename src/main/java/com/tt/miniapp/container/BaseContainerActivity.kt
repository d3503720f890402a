/*
 * Hosts one non-game mini app inside an Android activity and relays the activity's lifecycle to
 * the mini app's view service. onCreate reads the schema Uri and launch extras from the intent.
 * With them it builds the MiniAppContext, installs the draggable SlideContainerLayout and hands
 * the activity plus mProxyStatusListener to MiniAppViewService before starting the launch. Every
 * later lifecycle callback runs through BdpPool.directRun and forwards to mBdpAppView, which is
 * resolved lazily from that context. Exits from the back key, a drag close or a listener call all
 * pass through tryFinishApp into realFinishApp, which lets ContainerExitHelper decide how the
 * container leaves based on the exit type.
 */
package com.tt.miniapp.container

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.ViewGroup
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.app.miniapp.core.MiniAppInitParam
import com.bytedance.bdp.app.miniapp.core.MiniAppIniter
import com.bytedance.bdp.app.miniapp.core.appinst.MiniAppStatusListenerManager
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.screen.UserScreenService
import com.bytedance.bdp.appbase.service.protocol.event.MpTimeLineReporterService
import com.bytedance.bdp.bdpbase.core.AbsBdpAppStatusListener
import com.bytedance.bdp.bdpbase.core.BdpAppStatusListener
import com.bytedance.bdp.bdpbase.core.BdpError
import com.bytedance.bdp.bdpbase.core.IBdpAppInstance
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.serviceapi.defaults.ui.BdpHostBaseUIService
import com.tt.SafeBundle
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.base.ui.viewwindow.DraggableViewWindow
import com.tt.miniapp.dialog.ErrorDialogHelper
import com.tt.miniapp.helper.MiniAppProcessHelper
import com.tt.miniapp.page.MiniAppViewService
import com.tt.miniapp.process.launcher.MiniAppLauncher
import com.tt.miniapp.util.ActivityAnimationUtils
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.util.AnimationUtils2
import com.tt.miniapphost.util.HostActivityUtils
import com.tt.miniapphost.view.BaseActivity
import java.util.concurrent.Callable
import kotlin.system.exitProcess

/**
 * 1. 创建Context
 * 2. 管理生命周期
 */
public abstract class BaseContainerActivity : BaseActivity() {
    companion object {
        private const val TAG: String = "BaseContainerActivity"
    }

    /**
     * 启动参数缺失时为 true，小程序容器会报错结束
     */
    @JvmField
    var launchNullError: Boolean = false

    /**
     * Assigned only in onCreate after the launch extras, schema and launch id all pass validation;
     * on the error path it stays unset, which is why destroyAppContext checks
     * isAppContextInitialised first.
     */
    protected lateinit var mAppContext: MiniAppContext


    /**
     * Lazy because its constructor needs mAppContext, so the first access must come after onCreate
     * assigns the context; onCreateContentView makes that first access.
     */
    protected val mContentView: SlideContainerLayout by lazy {
        createSlideLayout()
    }
    /**
     * Empty string when the launch extras carry no "mp_open_launch_id", which onCreate treats as a
     * launch failure.
     */
    protected lateinit var mLaunchId: String
    protected val mStatusBar: ContainerHelper by lazy {
        ContainerHelper(this, ContainerHelper.ConfigBuilder())
    }
    protected var mHostStatusListener: BdpAppStatusListener? = null

    /**
     * Looked up from the view service on first use, so every lifecycle forwarder that touches it
     * needs mAppContext to be initialised already.
     */
    protected val mBdpAppView: MiniAppViewService.BdpAppViewCallback by lazy {
        mAppContext.getService(MiniAppViewService::class.java).bdpAppView
    }

    open fun createSlideLayout(): SlideContainerLayout {
        return SlideContainerLayout(mAppContext)
    }

    /**
     * 提前修改线程优先级，加快启动
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // -20 is the most favorable Linux nice value, and it is applied to the thread running
        // attachBaseContext.
        Process.setThreadPriority(-20)
        MiniAppProcessHelper.onActivityAttach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null keeps the framework from restoring saved state, while isRecreate below
        // still reads the real savedInstanceState so the view service learns about recreation
        // through the launch bundle.
        super.onCreate(null)
        MiniAppIniter.init(MiniAppInitParam("miniapp_container_activity"))
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.background = null
        val schemaUri: Uri? = intent.getParcelableExtra("schema_entity")
        val entity = if (schemaUri != null) SchemaInfo.parseFromUriWithoutCheck(schemaUri) else null

        val launchExtraBundle: Bundle? = intent?.getParcelableExtra("mp_launch_extra")
        val mpLaunchExtra = SafeBundle(launchExtraBundle)
        // A missing id collapses to "" so that the single emptiness check below covers both absent
        // and blank ids.
        mLaunchId = mpLaunchExtra.getString("mp_open_launch_id") ?: ""
        val isRecreate = savedInstanceState != null

        AppBrandLogger.i(TAG, "onCreate", mpLaunchExtra, entity, mLaunchId, savedInstanceState, isRecreate)
        // Setting launchNullError before finish() matters: onNewIntent then ignores later intents,
        // and onDestroy kills the process when it is not the main one instead of touching the
        // never-assigned mAppContext.
        if (launchExtraBundle == null || entity == null || TextUtils.isEmpty(mLaunchId)) {
            AppBrandLogger.e(TAG, "start up error schemaEntity is null or launchId is null")
            ErrorDialogHelper.showError(null, "7100", "start up error null")
            launchNullError = true
            finish()
            return
        }

        if (entity.isGame()) {
            // Game schemas are rejected with an Error rather than an exception, so ordinary catch
            // (e: Exception) blocks will not swallow it.
            throw Error("start up error schemaEntity is game, cannot use BaseContainerActivity")
        } else {
            mpLaunchExtra.putBoolean("mp_activity_recreate", isRecreate)
            mAppContext = MiniAppContextManager.getOrCreateAppContextBySchema(entity, mLaunchId)
            BdpLogger.d(TAG, "appcontext:launch:", mLaunchId, "unique:", mAppContext.uniqueId)

            // onCreateContentView forces creation of the lazy mContentView here, so the drag
            // listener set further down attaches to the same layout that was added to the window.
            setContentView(onCreateContentView(), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

            // 创建 IPC 状态监听者
            mHostStatusListener = MiniAppStatusListenerManager.createIpcStatusListener(entity.getAppId())

            // 设置状态栏
            mStatusBar.setStatusBarEnabled(true)
            mStatusBar.setLightStatusBar(true)

            // Portrait is forced first and the resulting requestedOrientation is saved right
            // after, so onResume has a baseline to compare against.
            AnimationUtils2.setScreenOrientation((mAppContext as BdpAppContext), this,
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

            // 记录屏幕方向
            mSavedScreenOrientation = requestedOrientation

            // isMoveToFront is false, so the slide-in-from-top transition is always applied on a
            // fresh create.
            overrideActivityInAnimation(false, false)
            mContentView.setDragListener(object : DraggableViewWindow.DragListener {
                override fun onDragStart() {
                }

                override fun onDragEnd(triggerDragClose: Boolean) {
                    if (triggerDragClose) {
                        // Exit type 3 is what a drag past the close threshold reports to
                        // tryFinishApp.
                        tryFinishApp(3)
                    }
                }
            })
            // Binding and starting the launch come last, after the content view, status listener
            // and status bar exist; this access also creates the lazy mProxyStatusListener.
            BdpPool.directRun("BaseContainerActivity onCreate", Callable<Any?> {
                val viewService = mAppContext.getService(MiniAppViewService::class.java)
                viewService.bindActivity(this@BaseContainerActivity, mProxyStatusListener)
                viewService.startLaunch(entity, mpLaunchExtra)
            })
        }
    }

    protected open fun onCreateContentView(): ViewGroup {
        // directRun returns Any?, so the layout returned from the callable is cast back to
        // ViewGroup.
        return BdpPool.directRun("BaseContainerActivity onCreateContentView", Callable<Any?> {
            mAppContext.getService(MiniAppViewService::class.java).addMiniAppViewToContainer(mContentView)
            mContentView
        }) as ViewGroup
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        BdpPool.directRun("BaseContainerActivity onActivityResult", Callable<Any?> {
            AppBrandLogger.d(TAG, "onActivityResult")
            mBdpAppView.onActivityResult(requestCode, resultCode, data)
        })
    }

    /**
     * The mini app gets the key first; only when onBackPress returns false is the stop reason
     * recorded and the container closed with exit type 100.
     */
    override fun onBackPressed() {
        BdpPool.directRun("BaseContainerActivity onBackPressed", Callable<Any?> {
            AppBrandLogger.d(TAG, "onBackPressed")
            val consume = mAppContext.getService(MiniAppViewService::class.java).onBackPress()
            if (!consume) {
                // BACK BUTTON 拦截处理
                mAppContext.getService(MiniAppStatusService::class.java).setStopReason("backpress")
                // 设置退出动画
                tryFinishApp(100)
            }
        })

    }

    override fun onNewIntent(intent: Intent?) {
        // The kill_self command is checked before the error flag so that even a container that
        // failed to launch can be closed by intent.
        if (TextUtils.equals(
                        intent?.getStringExtra("command"), "kill_self")) {
            finish()
            return
        }
        // Returns before super.onNewIntent and before touching mBdpAppView, which would fail
        // because mAppContext was never assigned.
        if (launchNullError) {
            BdpLogger.e(TAG, "onNewIntent: launchNullError")
            return
        }
        super.onNewIntent(intent)
        BdpPool.directRun("BaseContainerActivity onNewIntent", Callable<Any?> {
            mBdpAppView.onNewIntent(intent)
        })
        // On a move-to-front relaunch overrideActivityInAnimation skips its transition, so the top
        // slide-in only plays for other relaunches.
        val moveToFront = ActivityAnimationUtils.isMoveToFront(intent)
        overrideActivityInAnimation(moveToFront, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        BdpPool.directRun("BaseContainerActivity onDestroy", Callable {
            // The process is killed only outside the host's main process; in the main process the
            // else branch runs destroyAppContext, whose guard skips the uninitialised context.
            if (launchNullError && !HostActivityUtils.isMainProcess(application)) {
                AppBrandLogger.i(TAG, "launch null error, try kill process")
                Process.killProcess(Process.myPid())
                exitProcess(0)
            } else {
                destroyAppContext()
            }
        })
    }

    /**
     * Subclasses may override this to change teardown; the guard keeps the base version from
     * reading an unset lateinit.
     */
    open fun destroyAppContext() {
        if (isAppContextInitialised()) {
            MiniAppContextManager.killApp((mAppContext as BdpAppContext))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        BdpPool.directRun("BaseContainerActivity onRequestPermissionsResult", Callable<Any?> {
            mBdpAppView.onRequestPermissionsResult(requestCode, permissions, grantResults)
        })
    }

    override fun onStart() {
        super.onStart()
        BdpPool.directRun("BaseContainerActivity onStart", Callable<Any?> {
            mBdpAppView.onStart()
        })
    }

    override fun onResume() {
        super.onResume()
        BdpPool.directRun("BaseContainerActivity onResume", Callable<Any?> {
            BdpLogger.d(TAG, "appcontext:resume:", mLaunchId, "unique:", mAppContext.uniqueId)
            // Reapplies the orientation saved at onPause or set by a custom event when something
            // else changed requestedOrientation while the activity was away.
            if (mSavedScreenOrientation != requestedOrientation) {
                AnimationUtils2.setScreenOrientation((mAppContext as BdpAppContext), this, mSavedScreenOrientation)
            }
            mContentView.onContainerResume()
            mBdpAppView.onResume()
        })
    }



    override fun onPause() {
        super.onPause()
        BdpPool.directRun("BaseContainerActivity onActivityResult", Callable<Any?> {
            // 记录屏幕方向
            mSavedScreenOrientation = requestedOrientation
            mBdpAppView.onPause()
        })
    }

    override fun onStop() {
        super.onStop()
        BdpPool.directRun("BaseContainerActivity onActivityResult", Callable<Any?> {
            mBdpAppView.onStop()
        })
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        BdpPool.directRun("BaseContainerActivity onTrimMemory", Callable<Any?> {
            mBdpAppView.onTrimMemory(level)
        })
    }

    /**
     * Written in onCreate, onPause and the update_screen_orientation event, and read only in
     * onResume.
     */
    protected var mSavedScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    /**
     * if is in host stack return true
     */
    public abstract fun isInHostStack() : Boolean

    public open fun tryFinishApp(exitType: Int) {
        // Passing the same value twice makes the reported origin identical to the exit type;
        // subclasses can call realFinishApp with two different values.
        realFinishApp(exitType, exitType)
    }

    /**
     * exitType drives the minimize, animation, finish and exit-reason decisions, while
     * originExitType only decides whether the user_close_app timeline point is added.
     */
    protected open fun realFinishApp(exitType: Int, originExitType: Int) {
        if (ContainerExitHelper.isUserClose(originExitType)) {
            // 仅埋点用
            mAppContext.getService(MpTimeLineReporterService::class.java).addPoint(
                    "user_close_app"
            )
        }
        val isInHostStack = isInHostStack()
        val minimize = ContainerExitHelper.isMinimize(exitType)
        val isAnimation = ContainerExitHelper.needAnimation(exitType)
        val finish = ContainerExitHelper.isFinish(exitType)
        // Exit type 1 skips notifying the launcher; every other type reports the app id, float
        // style, minimize flag and exit reason.
        if (1 != exitType) {
            MiniAppLauncher.notifyAppExit(mAppContext.appInfo.appId,
                    null,
                    false,
                    mAppContext.getService(MiniAppStatusService::class.java).getMiniAppLaunchConfig().isLaunchWithFloatStyle(),
                    minimize,
                    ContainerExitHelper.getExitReason(exitType)
            )
        }
        ContainerExitHelper.exitContainer(
                this,
                minimize,
                isAnimation,
                isInHostStack
        )
        // 退出动画
        if (finish) {
            ActivityAnimationUtils.applyFinishAnimation(this)
            mAppContext.getService(UserScreenService::class.java).operateUserScreenAbility(false, false)
        } else {
            overrideActivityExitAnimation()
        }

        // Runs on every exit path, whether the container finished or was minimized.
        mAppContext.getService(MiniAppStatusService::class.java).getForeBackgroundManager().onContainerFinish(true)
    }

    /**
     * Handles five event names locally and forwards any other name to the host status listener;
     * with no host listener those events are dropped.
     */
    protected open fun onCustomEvent(name: String, data: Bundle?) {
        when (name) {
            "update_screen_orientation" -> {
                if (data != null) {
                    // When the key is absent this stores 0, which onResume then applies as the
                    // requested orientation if it differs from the current one.
                    mSavedScreenOrientation = data.getInt("key_screen_orientation", 0)
                }
            }

            "update_snap_shot" -> {
                mContentView.updateSnapshot()
            }

            "enable_snap_shot" -> {
                // For the three toggle events a null bundle means no change; only update_snap_shot
                // acts without data.
                data?.run {
                    val enableSnapShot = data.getBoolean("key_enable_snap_shot")
                    mContentView.setEnableSnapshot(enableSnapShot)
                }
            }

            "enable_container_drag" -> {
                data?.run {
                    val enableDrag = data.getBoolean("key_enable_container_drag")
                    mContentView.setDragEnable(enableDrag)
                }
            }

            "enable_light_status_bar" -> {
                data?.run {
                    val enableLightStatusBar = data.getBoolean("key_enable_light_status_bar")
                    mStatusBar.setLightStatusBar(enableLightStatusBar)
                }
            }
            else -> mHostStatusListener?.run {
                onCustomEvent(name, data)
            }
        }
    }

    /**
     * 小程序退出动画
     */
    protected open fun overrideActivityExitAnimation() {
        // The string passed along is "game" or "app" depending on the app type; the two animation
        // resources and the number 2 go unchanged to the host UI service.
        val forGame = mAppContext.appInfo.isGame()
        val appTypeSlash = if (forGame) "game" else "app"
        BdpManager.getInst().getService(BdpHostBaseUIService::class.java).overridePendingTransition(this,
                com.welsato.android.h.parent.R.anim.microapp_i_slide_in_no, com.welsato.android.h.parent.R.anim.microapp_i_slide_in_bottom,
                2, appTypeSlash)
    }

    protected open fun overrideActivityInAnimation(isMoveToFront: Boolean, isHotLaunch: Boolean) {
        // 覆盖默认动画
        val forGame = mAppContext.appInfo.isGame()
        val appTypeSlash = if (forGame) "game" else "app"
        // No transition is overridden when the activity is merely brought to front, leaving the
        // default.
        if (!isMoveToFront) {
            BdpManager.getInst()
                    .getService(BdpHostBaseUIService::class.java)
                    .overridePendingTransition(
                            this,
                            com.welsato.android.h.parent.R.anim.microapp_i_slide_in_top,
                            com.welsato.android.h.parent.R.anim.microapp_i_slide_in_no,
                            1,
                            appTypeSlash
                    )
        }
    }

    /**
     * 启动页面时通知前后台管理器
     */
    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        // Called after the super call, so the fore/background manager is told about every activity
        // started from this container.
        mAppContext.getService(MiniAppStatusService::class.java).getForeBackgroundManager().onStartActivity()
    }

    protected fun isAppContextInitialised(): Boolean {
        return ::mAppContext.isInitialized
    }

    /**
     * Lazy so it can be created after mAppContext exists; it passes finish requests to
     * tryFinishApp, errors and fallbacks to mHostStatusListener, and custom events to the
     * activity. Every other callback does nothing.
     */
    val mProxyStatusListener: AbsBdpAppStatusListener by lazy {
       object : AbsBdpAppStatusListener() {
            override fun onAppFinish(exeType: Int) {
                tryFinishApp(exeType)
            }

            override fun onPrepareLoadPackage() {}

            override fun onPackageDownloadProgress(progress: Int) {}

            override fun onPackageInstallSuccess() {}

            override fun onPackageDownloadSuccess() {}

            override fun onLoadPackageSuccess() {}

            override fun onMetaReady() {}

            override fun onAppError(error: BdpError) {
                MiniAppProcessHelper.onAppError()
                mHostStatusListener?.onAppError(error)
            }

            override fun onAppFallback(fallbackSchema: String?): Boolean {
                // Reports false, meaning no fallback was handled, when no host listener was
                // created.
                return mHostStatusListener?.onAppFallback(fallbackSchema) ?: false
            }

            override fun onLaunchStart(launchSchema: String) {}

            override fun onLaunchFinish(bdpApp: IBdpAppInstance) {}

            override fun onCustomEvent(eventName: String, data: Bundle?) {
                this@BaseContainerActivity.onCustomEvent(eventName, data)
            }
        }
    }
}
