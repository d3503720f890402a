/*
 * Controls whether the mini app window can be captured by setting or clearing FLAG_SECURE on the
 * current activity. Two flags work together: enableRecord holds the state last applied, and
 * enableRecordFromDeveloper holds the developer's choice, which blocks non-developer attempts to
 * re-enable recording. Window changes run on the main thread, and each newly attached activity
 * receives the current state.
 */
package com.bytedance.bdp.app.miniapp.business.screen

import android.app.Activity
import android.view.WindowManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.listener.ActivityAttachListener
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.screen.UserScreenService

/**
 * 客户端是否允许录屏能力的 Android 实现
 */
internal class UserScreenServiceImpl(context: BdpAppContext) : UserScreenService(context) {
    // 是否允许录屏能力，初始状态为可录屏
    @JvmField
    var enableRecord = true
    // 是否根据开发者设置改变录屏能力
    @JvmField
    var enableRecordFromDeveloper = true

    /**
     * Reapplies the current state to every activity attached later, so a new window gets the same
     * secure setting.
     */
    init {
        context.getService(MiniAppStatusService::class.java).registerActivityAttachListener(
            object : ActivityAttachListener {
                override fun onActivityAttach(activity: Activity) {
                    BdpPool.runOnMain(object : Runnable {
                        override fun run() {
                            updateScreenAbility(activity, enableRecord)
                        }
                    })
                }
            }
        )
    }

    override fun stateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // 回到前台时，若允许之前是不可录屏的，这里恢复一下
            if (enableRecordFromDeveloper && !enableRecord) {
                // Passed as a non-developer call, so it still honours the developer's choice.
                operateUserScreenAbility(true, false)
            }
        }
    }

    override fun operateUserScreenAbility(enableRecord: Boolean, fromDeveloper: Boolean) {
        // The activity is read before the hop to the main thread, so the change targets the
        // activity that was current at call time.
        val activity = appContext.currentActivity
        BdpPool.runOnMain(object : Runnable {
            override fun run() {
                if (fromDeveloper) {
                    enableRecordFromDeveloper = enableRecord
                } else {
                    // For example, after (false, true) sets the developer flag to false, a later
                    // (true, false) returns here and the window stays secure.
                    if (!enableRecordFromDeveloper && enableRecord) {
                        return
                    }
                }
                updateScreenAbility(activity, enableRecord)
            }
        })
    }

    fun updateScreenAbility(activity: Activity?, enableRecord: Boolean) {
        if (activity != null) {
            if (enableRecord) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
        // Stored even when there is no activity, so the attach listener can apply it later.
        this.enableRecord = enableRecord
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the secure flag from the current window when this service is destroyed.
        updateScreenAbility(appContext.currentActivity, true)
    }
}
