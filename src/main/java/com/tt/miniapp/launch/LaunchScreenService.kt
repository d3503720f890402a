/*
 * Opens the target of a launch-screen result, either an H5 page through the host router or a mini
 * app in a floating container. The open runs after an optional delay, and only if the activity is
 * resumed when the task runs. getConfigAndLaunch fetches the config with a callback that checks
 * the result and posts launchScreen to the main thread. Each task ends by reporting an event
 * through LaunchEventReporter, on its ad-click path or its plain path depending on fromAdClick.
 */
package com.tt.miniapp.launch

import android.content.pm.ActivityInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import android.text.TextUtils
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.core.AppInfo
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.serviceapi.hostimpl.router.BdpRouterService
import com.tt.miniapp.process.launcher.MiniAppLauncher

class LaunchScreenService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 核心 API：执行跳转
     */
    fun launchScreen(result: LaunchScreenResult, fromAdClick: Boolean) {
        // This is null when the current activity is not a LifecycleOwner, and it is passed to both
        // BdpPool.postMain calls below.
        val lifecycleOwner = appContext.currentActivity as? LifecycleOwner

        // 1. 判断模式
        val isWebView = result.isWebViewJump

        // 2. 处理延迟时间 (配置的秒数 * 1000ms)
        val delayMs = (if (result.delaySeconds > 0) result.delaySeconds else 0) * 1000L

        // 3. 校验取消状态
        if (result.isCancelled) return

        if (isWebView) {
            // === WebView 逻辑 ===
            val targetTask = Runnable {
                // 执行前检查 Activity 是否处于 RESUMED
                if (!isActivityResumed()) return@Runnable


                BdpManager.getInst().getService(BdpRouterService::class.java)
                    .jumpToWebView(appContext.currentActivity, result.jumpUrl, "", true)
                // Only launches that are not from an ad click fetch the config again, with no
                // callback.
                if (!fromAdClick) {
                    LaunchConfigFetcher.fetch(
                        appContext.applicationContext, appContext.appInfo
                    )
                }
                // H5 reports carry no schema and use the jump URL as the target id.
                reportEvent(null, result.jumpUrl, "h5", fromAdClick)
            }

            BdpPool.postMain(lifecycleOwner, delayMs, targetTask)

        } else {
            // === 小程序逻辑 ===
            val isLandScape = appContext.appInfo.isLandScape
            // The launch config and the schema are built now; the posted task only uses them.
            val launchConfig = buildLaunchConfig()
            val jumpUrl = result.jumpUrl

            // The log location records whether the launch came from an ad click. If build()
            // returns null, isGame falls back to false and a null schema is passed to the
            // launcher.
            val schemaInfo: SchemaInfo? = SchemaInfo.Builder(jumpUrl).bdpLogLocation(
                if (fromAdClick) {
                    "cp_ads"
                } else {
                    "screen_record"
                }
            ).bdpLogLaunchFrom("in_mp").scene("021009").build()

            val isGame = schemaInfo?.isGame ?: false
            val appId = appContext.appInfo.appId

            val targetTask = Runnable {
                // 执行前检查 Activity 是否处于 RESUMED
                if (!isActivityResumed()) return@Runnable
                // The host activity is forced to portrait before a landscape app opens. The nested
                // task below turns it back to landscape 1000 ms later, if it is still resumed and
                // still portrait.
                if (appContext.appInfo.isLandScape) {
                    appContext.currentActivity?.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }

                // 执行打开
                MiniAppLauncher.launchWithConfig(schemaInfo, appId, isGame, launchConfig)

                //打开小程序后如果是横屏小程序,需要修改方向
                if (isLandScape) {
                    //修改页面方向
                    BdpPool.postMain(lifecycleOwner, 1000L, Runnable {
                        if (!isActivityResumed()) return@Runnable

                        if (appContext.currentActivity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                            appContext.currentActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        }
                    })
                }
                // The target id is the schema's appId, or an empty string when there is no schema.
                reportEvent(schemaInfo, schemaInfo?.appId ?: "", "micro_program", fromAdClick)
                if (!fromAdClick) {
                    LaunchConfigFetcher.fetch(
                        appContext.applicationContext, appContext.appInfo
                    )
                }
            }
            BdpPool.postMain(lifecycleOwner, delayMs, targetTask)
        }


    }

    /**
     * Sends the event to the ad-click reporter when fromAdClick is true, otherwise to the plain
     * reporter.
     */
    fun reportEvent(
        schemaInfo: SchemaInfo?, targetId: String, targetType: String, fromAdClick: Boolean
    ) {
        if (fromAdClick) {
            LaunchEventReporter.reportAdClick(appContext, schemaInfo, targetId, targetType)
        } else {
            LaunchEventReporter.report(appContext, schemaInfo, targetId, targetType)
        }
    }

    /**
     * Nothing launches here directly; the listener decides from the fetch result whether to call
     * launchScreen.
     */
    fun getConfigAndLaunch(appInfo: AppInfo) {
        //获取服务端配置
        LaunchConfigFetcher.fetch(
            appContext.applicationContext, appInfo,
            LaunchScreenAfterShareListener(
                this@LaunchScreenService
            )
        )

    }

    /**
     * 检查 Activity 是否处于 RESUMED
     */
    fun isActivityResumed(): Boolean {
        // Reads the state of the app context's lifecycle, not that of currentActivity.
        return appContext.lifecycle.currentState == Lifecycle.State.RESUMED
    }


    /**
     * 打开小程序的配置项
     */
    private fun buildLaunchConfig(): MiniAppLaunchConfig {
        // The floating container hides the status bar and capsule button and closes on an outside
        // touch. It can't be dragged up or down in its half state, and second pages don't jump to
        // full screen.
        val config = MiniAppLaunchConfig()
        val isLandScape = appContext.appInfo.isLandScape
        config.setHideStatusBarWhenFloat(true)
        config.setHideCapsuleButtonWhenFloat(true)
        // A landscape app starts at the full container height (1.0); a portrait app starts at 0.7.
        if (isLandScape) {
            //横屏小程序
            config.setContainerViewInitHeightRate(1.0F)
        } else {
            //竖屏小程序
            config.setContainerViewInitHeightRate(0.7F)
        }
        config.setEnableContainerViewScrollInContainer(false)
        config.setSecondPageJumpFullScreen(false)
        config.setDragUpWhenHalState(false)
        config.setDragDownWhenHalfState(false)
        config.setCloseOnTouchOutside(true)
        return config
    }

    /**
     * Checks the fetched result before handing it to launchScreen as a non-ad launch.
     */
    private class LaunchScreenAfterShareListener(
        private val service: LaunchScreenService,
    ) : LaunchConfigFetcher.LaunchConfigCallback {
        override fun onShareResult(result: LaunchScreenResult?, code: Int, msg: String?) {
            // A null or unsuccessful result is logged and dropped; code and msg are not read.
            if (result == null || !result.isSuccess) {
                // 请求本身失败
                BdpLogger.i(
                    "LaunchScreenAfterShareService",
                    "request fail,return "
                )
                return
            }
            if (TextUtils.isEmpty(result.jumpUrl)) {
                BdpLogger.i(
                    "LaunchScreenAfterShareService",
                    "jump_url is empty,return "
                )
                return
            }
            val runnable = {
                service.launchScreen(result,false)
            }
            // The launch is posted to the main thread instead of running on the callback's thread.
            BdpPool.postMain(runnable)
        }

    }

    companion object {

    }

}
