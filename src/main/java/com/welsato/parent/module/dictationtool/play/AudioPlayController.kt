/*
 * Keeps a binding to AudioPlayService and routes listener registration through an event queue.
 * bindPlayService starts and binds the service, and registerPlayListener stores the listener and
 * posts event 2 to playQueue. When the binding arrives, PlayServiceConnection stores the service,
 * sets connected and runs the queue. On disconnect, tryConnectService binds again and re-registers
 * the last stored listener. playQueue is lateinit, so it must be assigned before
 * registerPlayListener or either callback runs.
 */
package com.welsato.parent.module.dictationtool.play

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.dictationtool.play.listener.PlayListener
import com.welsato.parent.module.dictationtool.play.queue.EventDispatcher
import com.welsato.parent.module.dictationtool.play.queue.Event

class AudioPlayController {

    /**
     * Holds a reference to this controller so the binding callbacks can write playService and
     * connected back into it.
     */
    private val serviceConnection = PlayServiceConnection(this)
    var connected: Boolean = false
    var playService: AudioPlayService? = null
    lateinit var playQueue: EventDispatcher
    /**
     * Kept so that tryConnectService can register the same listener again after a disconnect; it
     * stays null until registerPlayListener is first called.
     */
    private var dictationPlayListener: PlayListener? = null

    private fun tryConnectService() {
        HLogger.tag("player").i { "AudioPlayController tryConnectService " }
        bindPlayService(NCAppContext.getAppContext())
        // Copying the mutable property to a local value lets the null check smart-cast it.
        val playListener = dictationPlayListener;
        if (playListener != null) {
            registerPlayListener(playListener)
            HLogger.tag("player").i { "AudioPlayController tryConnectService registerPlayListener" }
        }
    }

    /**
     * 主动绑定播放服务
     */
    fun bindPlayService(context: Context) {
        AudioPlayService.start(context)
        AudioPlayService.bind(context, serviceConnection)
    }

    /**
     * 注册播放监听，并将注册事件放入播放队列
     */
    fun registerPlayListener(audioPlayListener: PlayListener) {
        dictationPlayListener = audioPlayListener
        HLogger.tag("player").i { "AudioPlayController registerPlayListener eventAction:2" }
        // The listener is handed over as an event rather than directly, and onServiceConnected
        // calls execute on this queue once the service is bound.
        playQueue.postEvent(
            Event(2, dictationPlayListener = audioPlayListener)
        )
    }


    companion object


    class PlayServiceConnection(private val controller: AudioPlayController) : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            HLogger.tag("player").i {"AudioPlayController onServiceConnected name:${name}"  }
            // Assumes the service returns its own LocalBinder; any other binder throws
            // ClassCastException here.
            val mgrBinder = service as AudioPlayService.LocalBinder
            controller.playService = mgrBinder.getService()
            controller.connected = true
            // playService and connected are set first, so whatever execute runs already sees the
            // bound service.
            controller.playQueue.execute()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Only the flag is cleared here; playService keeps its old reference until the next
            // onServiceConnected replaces it.
            controller.connected = false
            // 服务断开后重新连接
            controller.tryConnectService()
            HLogger.tag("player").e {"AudioPlayController onServiceDisconnected name:${name}" }
        }
    }

}
