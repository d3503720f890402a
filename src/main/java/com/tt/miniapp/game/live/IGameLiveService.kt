/*
 * Defines a context service that handles a user quit request and can build a menu item from a
 * given dialog. GameLiveStub supplies no menu and never handles a quit, leaving the given Runnable
 * unrun.
 */
package com.tt.miniapp.game.live

import android.app.Activity
import android.app.Dialog

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.titlemenu.BdpMenuItem

/**
 * 游戏直播服务接口
 */
abstract class IGameLiveService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    companion object {

    }

    /**
     * Implementations return a Boolean; GameLiveStub returns false without running handleRun.
     */
    abstract fun handleUserQuit(handleRun: Runnable): Boolean

    /**
     * 使用提供的dialog构造一个游戏直播菜单
     * 如果不需要或没有支持的实现，返回null
     */
    abstract fun getMenuItem(activity: Activity, dialog: Dialog): BdpMenuItem<BdpAppContext>?

    class GameLiveStub(ctx: BdpAppContext) : IGameLiveService(ctx) {
        override fun getMenuItem(activity: Activity, dialog: Dialog): BdpMenuItem<BdpAppContext>? {
            return null
        }

        override fun handleUserQuit(handleRun: Runnable): Boolean {
            return false
        }
    }

}
