/*
 * Hosts a mini app's container view inside the host app's own task stack, and adds a float-style
 * launch mode on top of the base container activity. onCreate registers the activity with the
 * process manager and gives the container view to the status service. onCreateContentView then
 * adds that same view to the content layout and to the view service. Exiting starts in
 * tryFinishApp, which either finishes at once or asks the container view for an animated exit;
 * realFinishApp dismisses the live window first when the launch used float style. Enter and exit
 * animations are also chosen from the launch config's float-style flag.
 */
package com.tt.miniapphost.placeholder

import android.os.Bundle
import android.view.ViewGroup
import com.bytedance.bdp.app.miniapp.bdpservice.BdpMiniAppService
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.tt.miniapp.container.BaseContainerActivity
import com.tt.miniapp.container.ContainerExitHelper
import com.tt.miniapp.container.SlideContainerLayout
import com.tt.miniapp.page.MiniAppViewService
import com.tt.miniapp.process.manager.MiniAppProcessManager
import com.tt.miniapp.util.ActivityAnimationUtils
import com.tt.miniapp.view.MiniAppContainerView
import com.tt.miniapp.view.MiniAppContainerViewImpl

open class MiniAppHostFloatBaseActivity : BaseContainerActivity() {
    /**
     * Built on first use with this activity as its context; onCreate and onCreateContentView both
     * read it, so they share one instance.
     */
    private val miniAppContainerView by lazy { MiniAppContainerViewImpl(this) }
    /**
     * Lets the container view end the app: its finish(i, i1) goes straight to realFinishApp with
     * both values unchanged.
     */
    private val miniAppContainerViewCallback = object : MiniAppContainerView.MiniAppContainerViewCallback {
        override fun finish(i: Int, i1: Int) {
            realFinishApp(i, i1)
        }

    }

    override fun createSlideLayout(): SlideContainerLayout {
        return SlideContainerLayout(mAppContext, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the app context is not ready, registration, the status service hookup and the
        // callback are all skipped, but onDestroy still calls removeActivity.
        if (isAppContextInitialised()) {
            MiniAppProcessManager.getInstance().addActivity(this)
            mAppContext.getService(MiniAppStatusService::class.java)
                .setMiniAppContainerView(miniAppContainerView)
            miniAppContainerView.setCallback(miniAppContainerViewCallback)
        }
    }

    override fun isInHostStack(): Boolean {
        return true
    }

    override fun onCreateContentView(): ViewGroup {
        mContentView.addView(miniAppContainerView)
        mAppContext.getService(MiniAppViewService::class.java).addMiniAppViewToContainer(miniAppContainerView)
        return mContentView
    }

    override fun onResume() {
        super.onResume()
        miniAppContainerView.onActivityResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        MiniAppProcessManager.getInstance().removeActivity(this)
    }
    /**
     * 尝试关闭app，根据退出类型和是否以浮窗样式启动，决定是直接退出app
     * 还是播放浮窗退出动画
     */
    override fun tryFinishApp(exitType: Int) {
        // Two conditions lead to an immediate finish: the helper says this exit type must close
        // directly, or the app was not launched in float style. For example, a float-style launch
        // whose exit type the helper does not flag plays the container view's exit animation
        // instead.
        val containerExitHandled = ContainerExitHelper.shouldFinishDirectly(exitType)
        val shouldShowFloat = mAppContext.getService(MiniAppStatusService::class.java)
            .miniAppLaunchConfig.isLaunchWithFloatStyle()
        if (containerExitHandled || !shouldShowFloat) {
            realFinishApp(exitType, exitType)
            return
        }

        miniAppContainerView.exitWithAnimation(true, exitType)
    }

    override fun realFinishApp(exitType: Int, originExitType: Int) {
        val launchConfig = mAppContext.getService(MiniAppStatusService::class.java)
            .miniAppLaunchConfig
        if (launchConfig.isLaunchWithFloatStyle()) {
            // With no scheme info the schema falls back to an empty string, and the dismiss call
            // below does nothing when no BdpMiniAppService is returned.
            val schema = mAppContext.appInfo.schemeInfo?.toSchema() ?: ""
            BdpManager.getInst().getService(BdpMiniAppService::class.java)
                ?.dismissLiveWindowView(this, schema, true)
        }
        // The live window is dismissed before the base class finishes the activity.
        super.realFinishApp(exitType, originExitType)
    }

    override fun overrideActivityExitAnimation() {
        val launchConfig = mAppContext.getService(MiniAppStatusService::class.java)
            .miniAppLaunchConfig
        if (launchConfig.isLaunchWithFloatStyle()) {
            ActivityAnimationUtils.overrideFloatStyleAnimation(this)
        } else {
            super.overrideActivityExitAnimation()
        }
    }

    override fun overrideActivityInAnimation(isMoveToFront: Boolean, isHotLaunch: Boolean) {
        val launchConfig = mAppContext.getService(MiniAppStatusService::class.java)
            .miniAppLaunchConfig
        val shouldShowFloat = launchConfig.isLaunchWithFloatStyle()
        // Float style only changes a launch that is not a move to front. A hot launch uses the
        // float animation and replays the container's enter animation, and a cold launch uses it
        // only for games. Every other case falls back to the base animation.
        if (isMoveToFront || !shouldShowFloat) {
            super.overrideActivityInAnimation(isMoveToFront, isHotLaunch)
        } else {
            if (isHotLaunch) {
                ActivityAnimationUtils.overrideFloatStyleAnimation(this)
                miniAppContainerView.playEnterAnimation()
            }else{
                if (mAppContext.appInfo.isGame()) {
                    ActivityAnimationUtils.overrideFloatStyleAnimation(this)
                } else {
                    super.overrideActivityInAnimation(isMoveToFront, isHotLaunch)
                }
            }
        }
    }
}
