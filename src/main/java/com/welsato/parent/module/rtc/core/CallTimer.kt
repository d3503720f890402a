package com.welsato.parent.module.rtc.core

import android.os.Handler
import android.os.Looper

/**
 * The call's timers on the main thread: waiting for an answer, connecting after the join, the
 * remote side's join, the room join, the answer polling and the pause before an ended call goes
 * idle. Starting a timer replaces the one of the same kind.
 */
class CallTimer {

    private val handler = Handler(Looper.getMainLooper())
    private val timers = HashMap<String, Runnable>()

    private fun start(kind: String, delayMillis: Long, repeat: Boolean, action: () -> Unit) {
        cancel(kind)
        val runnable = object : Runnable {
            override fun run() {
                if (repeat) {
                    handler.postDelayed(this, delayMillis)
                } else {
                    timers.remove(kind)
                }
                action()
            }
        }
        timers[kind] = runnable
        handler.postDelayed(runnable, delayMillis)
    }

    private fun cancel(kind: String) {
        timers.remove(kind)?.let { handler.removeCallbacks(it) }
    }

    fun startWaitTimer(action: () -> Unit) = start(WAIT, 60_000L, false, action)

    fun cancelWaitTimer() = cancel(WAIT)

    fun startConnectTimer(action: () -> Unit) = start(CONNECT, 30_000L, false, action)

    fun startRemoteJoinTimer(action: () -> Unit) = start(REMOTE_JOIN, 30_000L, false, action)

    fun startJoinRoomTimer(action: () -> Unit) = start(JOIN_ROOM, 15_000L, false, action)

    fun startPolling(intervalSeconds: Long, action: () -> Unit) =
        start(POLLING, intervalSeconds * 1000L, true, action)

    fun cancelPolling() = cancel(POLLING)

    fun startEndCallTimer(action: () -> Unit) = start(END_CALL, 1_000L, false, action)

    fun cancelAll() {
        timers.keys.toList().forEach { cancel(it) }
    }

    private companion object {
        const val WAIT = "wait"
        const val CONNECT = "connect"
        const val REMOTE_JOIN = "remote_join"
        const val JOIN_ROOM = "join_room"
        const val POLLING = "polling"
        const val END_CALL = "end_call"
    }
}
