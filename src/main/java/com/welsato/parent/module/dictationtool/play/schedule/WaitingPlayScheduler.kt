/*
 * Delays a packet's onPlayWaitIntervalTaskEnd callback by playWaitInterval milliseconds on the
 * main handler. play posts a WaitingPlayTask with this scheduler instance as the token. cancel
 * removes every callback and message posted with that token, so a task still waiting is dropped.
 */
package com.welsato.parent.module.dictationtool.play.schedule

import android.os.SystemClock
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.thread.HExecutors
import com.welsato.parent.module.dictationtool.play.PlayTaskPacket

class WaitingPlayScheduler(private val playWaitInterval: Long) :
    PlayStrategy {

    private var lastPlayTime = 0L

    fun play(playTaskPacket: PlayTaskPacket) {
        if (PatchProxy.proxy(arrayOf(playTaskPacket), this, changeQuickRedirect, false, 16525).isSupported) {
            return
        }
        lastPlayTime = System.currentTimeMillis()
        // Timing uses uptimeMillis, which pauses in deep sleep. For example, playWaitInterval 5000
        // posted at uptime 20000 runs at uptime 25000. Each call to play adds another task;
        // earlier ones stay queued.
        HExecutors.main().postAtTime(
            WaitingPlayTask(playTaskPacket),
            this@WaitingPlayScheduler,
            SystemClock.uptimeMillis() + playWaitInterval
        )
    }

    fun cancel() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16526).isSupported) {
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

    class WaitingPlayTask(private val playTaskPacket: PlayTaskPacket) :
        Runnable {
        override fun run() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16523).isSupported) {
                return
            }
            playTaskPacket.onPlayWaitIntervalTaskEnd()
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
