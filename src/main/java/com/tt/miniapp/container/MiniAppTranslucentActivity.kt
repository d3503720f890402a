/*
 * Container activity that shows the mini app inside a MiniAppContainerViewImpl, which is
 * registered with the view and status services. When the launch config asks for float style,
 * exiting changes. tryFinishApp lets the container view animate out, and that view's finish
 * callback then leads to realFinishApp. realFinishApp dismisses the live window before the base
 * class finishes. The enter and exit animations are also swapped for float style ones, depending
 * on hot launch and on whether the app is a game.
 */
package com.tt.miniapp.container

import android.os.Bundle
import android.view.ViewGroup
import com.bytedance.bdp.app.miniapp.bdpservice.BdpMiniAppService
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.tt.miniapp.page.MiniAppViewService
import com.tt.miniapp.util.ActivityAnimationUtils
import com.tt.miniapp.view.MiniAppContainerView
import com.tt.miniapp.view.MiniAppContainerViewImpl
import com.tt.miniapphost.util.HostActivityUtils

open class MiniAppTranslucentActivity : BaseContainerActivity() {

    /**
     * Built on first access. The content view, onCreate and the resume and finish paths all share
     * this single instance.
     */
    private val mMiniAppContainerView: MiniAppContainerViewImpl by lazy {
        MiniAppContainerViewImpl(this)
    }

    override fun isInHostStack(): Boolean {
        return false
    }

    override fun onCreateContentView(): ViewGroup {
        // The same view is both placed in the activity's content and handed to MiniAppViewService
        // to receive the mini app's view.
        mContentView.addView(mMiniAppContainerView)
        mAppContext.getService(MiniAppViewService::class.java).addMiniAppViewToContainer(mMiniAppContainerView)
        return mContentView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //这里判断下是否已经被回收
        if (isAppContextInitialised()) {
            // If the context is not initialised, the status service never learns of the view and
            // no callback is set, so the view's finish cannot reach realFinishApp.
            mAppContext.getService(MiniAppStatusService::class.java).setMiniAppContainerView(mMiniAppContainerView)
            mMiniAppContainerView.setCallback(mMiniAppContainerViewCallback)
        }
    }

    /**
     * Bridges the container view's finish request to realFinishApp, passing both exit types
     * through unchanged.
     */
    private val mMiniAppContainerViewCallback = object : MiniAppContainerView.MiniAppContainerViewCallback {
        override fun finish(exitType: Int, originExitType: Int) {
            realFinishApp(exitType, originExitType)
        }
    }

    override fun onResume() {
        super.onResume()
        val bdpMiniAppService = BdpManager.getInst().getService(BdpMiniAppService::class.java)
        // The host window is adapted on every resume, before the container view is told of it.
        bdpMiniAppService.adaptHostWindowResume()
        mMiniAppContainerView.onActivityResume()
    }

    override fun createSlideLayout(): SlideContainerLayout {
        return SlideContainerLayout(mAppContext, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        HostActivityUtils.onContainerDestroy(mAppContext as BdpAppContext?, this)
    }

    override fun tryFinishApp(exitType: Int) {
        val status = mAppContext.getService(MiniAppStatusService::class.java)
        val miniAppLaunchConfig = status.getMiniAppLaunchConfig();
        val isLaunchWithFloatStyle = miniAppLaunchConfig.isLaunchWithFloatStyle
        // Only exit types that shouldFinishDirectly rejects get the animated float style exit. Any
        // other case finishes at once.
        if (!ContainerExitHelper.shouldFinishDirectly(exitType) && isLaunchWithFloatStyle) {
            //悬浮窗效果
            mMiniAppContainerView.exitWithAnimation(true,exitType)
        } else {
            // On a direct finish the exit type serves as both the current and the original type.
            realFinishApp(exitType,exitType)
        }
    }

    override fun realFinishApp(exitType: Int,originExitType: Int) {
        val status = mAppContext.getService(MiniAppStatusService::class.java)
        val miniAppLaunchConfig = status.getMiniAppLaunchConfig();
        if (miniAppLaunchConfig.isLaunchWithFloatStyle) {
            //悬浮窗效果
            val schema = mAppContext.appInfo.schemeInfo?.toSchema() ?: ""
            BdpManager.getInst().getService(BdpMiniAppService::class.java)?.dismissLiveWindowView(this, schema, true)
        }
        // The base finish runs in every case, after any live window has been dismissed.
        super.realFinishApp(exitType,originExitType)
    }

    override fun overrideActivityExitAnimation() {
        //设置悬浮窗关闭动画
        val status = mAppContext.getService(MiniAppStatusService::class.java)
        val miniAppLaunchConfig = status.getMiniAppLaunchConfig();
        if (miniAppLaunchConfig.isLaunchWithFloatStyle) {
            ActivityAnimationUtils.overrideFloatStyleAnimation(this)
        } else {
            super.overrideActivityExitAnimation()
        }
    }

    override fun overrideActivityInAnimation(isMoveToFront: Boolean, isHotLaunch:Boolean) {
        //设置悬浮窗打开动画
        val status = mAppContext.getService(MiniAppStatusService::class.java)
        val miniAppLaunchConfig = status.getMiniAppLaunchConfig();
        val isLaunchWithFloatStyle = miniAppLaunchConfig.isLaunchWithFloatStyle
        // Moving to front uses the base animation. A hot launch uses the float animation plus the
        // view's enter animation. A cold launch uses the float animation only for games and the
        // base animation otherwise.
        if (!isMoveToFront && isLaunchWithFloatStyle) {
            if (isHotLaunch) {
                //热启动的场景,在此处添加动画
                ActivityAnimationUtils.overrideFloatStyleAnimation(this)
                mMiniAppContainerView.playEnterAnimation()
            } else {
                if (mAppContext.appInfo.isGame()) {
                    ActivityAnimationUtils.overrideFloatStyleAnimation(this)
                } else {
                    super.overrideActivityInAnimation(isMoveToFront, isHotLaunch)
                }
            }
        } else {
            super.overrideActivityInAnimation(isMoveToFront, isHotLaunch)
        }
    }

}
