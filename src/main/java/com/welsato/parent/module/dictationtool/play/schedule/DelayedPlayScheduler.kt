/*
 * Delays a packet's onPlayIntervalTaskEnd callback by playInterval milliseconds on the main
 * handler. play posts a DelayedPlayTask with this scheduler instance as the token. cancel removes
 * every callback and message posted with that token, so a task still waiting is dropped.
 */
package com.welsato.parent.module.dictationtool.play.schedule

import android.os.SystemClock
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.thread.HExecutors
import com.welsato.parent.module.dictationtool.play.PlayTaskPacket

class DelayedPlayScheduler(private val playInterval: Long) :
    PlayStrategy {

    private var lastPlayTime = 0L

    fun play(playTaskPacket: PlayTaskPacket) {
        if (PatchProxy.proxy(arrayOf(playTaskPacket), this, changeQuickRedirect, false, 16519).isSupported) {
            return
        }
        lastPlayTime = System.currentTimeMillis()
        // Timing uses uptimeMillis, which pauses in deep sleep. For example, playInterval 3000
        // posted at uptime 10000 runs at uptime 13000. Each call to play adds another task;
        // earlier ones stay queued.
        HExecutors.main().postAtTime(
            DelayedPlayTask(playTaskPacket),
            this@DelayedPlayScheduler,
            SystemClock.uptimeMillis() + playInterval
        )
    }

    fun cancel() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16520).isSupported) {
            return
        }
        // This matches only entries posted with this instance as the token. A task that has
        // already started running is not interrupted.
        HExecutors.main().removeCallbacksAndMessages(this)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    class DelayedPlayTask(private val playTaskPacket: PlayTaskPacket) :
        Runnable {
        override fun run() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16517).isSupported) {
                return
            }
            playTaskPacket.onPlayIntervalTaskEnd()
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
