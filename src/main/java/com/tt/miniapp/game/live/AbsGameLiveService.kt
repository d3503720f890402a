/*
 * Extends the game live service with game lifecycle hooks for activity creation, pause and resume,
 * pay state and jumps to another game, plus entry points for live operations, live checks and a
 * guide dialog. Results go back through callbacks instead of return values. Stub does nothing: it
 * returns null for the menu and false for user quit, and reports code 21101 to both callbacks.
 */
package com.tt.miniapp.game.live

import android.app.Activity
import android.app.Dialog
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.core.AppInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.he.HeliumApp
import com.tt.miniapp.titlemenu.BdpMenuItem
import com.tt.miniapphost.AppBrandLogger

/**
 * 游戏直播服务
 */
abstract class AbsGameLiveService(context: BdpAppContext) : IGameLiveService(context) {

    companion object {}

    /**
     * 生命周期: 游戏生命周期同步 onActivityCreate()
     */
    abstract fun onActivityCreate(activity: FragmentActivity, dora: HeliumApp, layout: FrameLayout)

    /**
     * 生命周期: 游戏生命周期同步 onGamePaused()
     */

    abstract fun onGamePaused(causeRole: Int)

    /**
     * 生命周期: 游戏生命周期同步 onGameResumed()
     */

    abstract fun onGameResumed(causeRole: Int)

    abstract fun onPayStateChanged(state: String)

    abstract fun onJumping2Game(target: AppInfo?)

    /**
     * The result comes back through onResult as a code and a flag.
     */
    abstract fun operateGameLive(
            currentRuntime: IApiRuntime,
            callbackRuntime: IApiRuntime,
            operate: String,
            onResult: (Int, Boolean) -> Unit
    )

    abstract fun onTimeToCheckLive(triggerType: Int)

    abstract fun showGameLiveGuideDialog(onResult: (Int, String) -> Unit)

    /**
     * 空的实现类
     */
    class Stub(context: BdpAppContext) : AbsGameLiveService(context) {

        // Logs once for each stub instance created.
        init {
            AppBrandLogger.d("GLive.Service.Empty", "Create Stub Impl")
        }

        override fun getMenuItem(activity: Activity, dialog: Dialog): BdpMenuItem<BdpAppContext>? {
            return null
        }

        // Returns false without running handleRun.
        override fun handleUserQuit(handleRun: Runnable): Boolean {
            return false
        }

        override fun onTimeToCheckLive(triggerType: Int) {}

        override fun operateGameLive(
                currentRuntime: IApiRuntime,
                callbackRuntime: IApiRuntime,
                operate: String,
                onResult: (Int, Boolean) -> Unit
        ) {
            // The callback runs synchronously, before this method returns.
            onResult(21101, false)
        }

        override fun showGameLiveGuideDialog(onResult: (Int, String) -> Unit) {
            // Reports the same code with an empty string.
            onResult(21101, "")
        }

        override fun onActivityCreate(activity: FragmentActivity, dora: HeliumApp, layout: FrameLayout) {}

        override fun onDestroy() {}

        override fun onGamePaused(causeRole: Int) {}

        override fun onGameResumed(causeRole: Int) {}

        override fun onPayStateChanged(state: String) {}

        override fun onJumping2Game(target: AppInfo?) {}
    }
}
