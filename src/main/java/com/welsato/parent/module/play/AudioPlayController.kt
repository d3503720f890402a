/*
 * Forwards playback commands to a bound PlayService through an EventDispatcher queue. Each public
 * command wraps a numeric code and its arguments in an Event and posts it, and onMessage later
 * turns that code into a PlayService call. attach starts binding, and the connection callback
 * stores the binder's service before calling eventQueue.execute(). A lost connection triggers a
 * rebind and re-posts the saved listener. detach posts a release, unbinds, stops the queue and
 * drops the service, while getPlayPosition reads the service directly without the queue.
 */
package com.welsato.parent.module.play

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Message
import com.welsato.parent.module.play.callback.PlayerListener
import com.welsato.parent.module.play.control.AttachablePlayControl
import com.welsato.parent.module.play.queue.EventDispatcher
import com.welsato.parent.module.play.queue.MessageHandler
import com.welsato.parent.module.play.queue.Event as PlayEvent

internal class AudioPlayController : AttachablePlayControl, MessageHandler {
    val tag: String = "module-play"

    /**
     * The dispatcher gets this controller as its MessageHandler, so posted events come back
     * through onMessage.
     */
    val eventQueue: EventDispatcher = EventDispatcher(this)
    /**
     * Holds the last listener handed to setDictationPlayListener so tryConnectService can register
     * it again after a reconnect.
     */
    private var playListener: PlayerListener? = null
    /**
     * Null until the service connects and again after detach; every onMessage branch uses a safe
     * call, so an event handled while it is null has no effect.
     */
    var playService: PlayService? = null
    var connected = false
    /**
     * Set by clear() and never reset; PlayerRegistry reads it through isPlaying() to decide
     * whether to build a new controller.
     */
    private var released = false
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            PlayLog.debug(tag, "AudioPlayController onServiceConnected name:$name")

            // The cast assumes the bound service returns PlayService.LocalBinder; any other
            // IBinder throws ClassCastException here.
            val binder = service as PlayService.LocalBinder
            playService = binder.service
            connected = true

            // The queue is started only after playService is assigned, so the handlers it runs can
            // reach the service.
            eventQueue.execute()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            connected = false

            // Rebinds with the same ServiceConnection, so a later reconnect comes back through
            // onServiceConnected.
            tryConnectService()

            PlayLog.error(tag, "AudioPlayController onServiceDisconnected name:$name")
        }
    }

    private fun tryConnectService() {
        PlayLog.debug(tag, "AudioPlayController tryConnectService")
        // Binds with PlayerContext.context rather than the context first passed to attach.
        attach(PlayerContext.context)
        playListener?.let {
            // Going through the public setter posts the saved listener as a fresh event 2 for the
            // new service.
            setDictationPlayListener(it)

            PlayLog.debug(tag, "AudioPlayController tryConnectService registerPlayListener")
        }
    }

    override fun attach(context: Context) {
        PlayService.bind(context, serviceConnection)
    }

    override fun detach(context: Context) {
        // The release event is posted before the queue is stopped and the service reference is
        // cleared.
        clear()
        PlayService.unbind(context, serviceConnection)
        eventQueue.stop()
        playService = null
    }

    override fun setPlayPackageList(packetList: List<PlayPacket>, playPosition: Int) {
        // Codes 1, 2 and 4 to 12 must match the branches of onMessage, because a code with no
        // branch is ignored there.
        val event = PlayEvent(1, packetList, playPosition)
        eventQueue.postEvent(event)
    }

    override fun setDictationPlayListener(playListener: PlayerListener?) {
        this.playListener = playListener
        val event = PlayEvent(2, dictationPlayListener = playListener)
        eventQueue.postEvent(event)
    }

    override fun play() {
        playListener = null
        playService?.clearDictationListener()
    }

    override fun pause() {
        val event = PlayEvent(4)
        eventQueue.postEvent(event)
    }

    override fun resume() {
        val event = PlayEvent(5)
        eventQueue.postEvent(event)
    }

    override fun previous() {
        val event = PlayEvent(6)
        eventQueue.postEvent(event)
    }

    override fun replay() {
        val event = PlayEvent(7)
        eventQueue.postEvent(event)
    }

    override fun clear() {
        val event = PlayEvent(8)
        eventQueue.postEvent(event)
        released = true
    }

    override fun setPlayPosition(position: Int) {
        // The position travels in the event and reaches seekTo in branch 9.
        val event = PlayEvent(9, playPosition = position)
        eventQueue.postEvent(event)
    }

    override fun stop() {
        val event = PlayEvent(10)
        eventQueue.postEvent(event)
    }

    override fun next() {
        val event = PlayEvent(11)
        eventQueue.postEvent(event)
    }

    override fun reset() {
        val event = PlayEvent(12)
        eventQueue.postEvent(event)
    }

    override fun getPlayPosition(): Int {
        // Read without the queue, so it returns 0 whenever no service is bound.
        return playService?.currentPosition ?: 0
    }


    override fun isPlaying(): Boolean {
        return released
    }

    /**
     * Each event does what the dictation means by the call that posts it: pause() (4) starts the
     * list where it stands, resume() (5) plays on, previous() (6) pauses, replay() (7) stops until
     * resume(), clear() (8) releases the player.
     */
    override fun onMessage(msg: Message) {
        // The branch is picked by msg.what, while the arguments come from the Event in obj; an obj
        // that is not an Event throws ClassCastException.
        val event = msg.obj as PlayEvent
        when (msg.what) {
            1 -> {
                playService?.playPlaylist(event.packetList, event.playPosition)
            }
            2 -> {
                val listener = event.dictationPlayListener
                // A null listener is only logged. If playService is still null, the listener is
                // dropped until tryConnectService posts it again.
                listener?.let {
                    playService?.setDictationListener(it)
                }
                if (listener == null) {
                    PlayLog.error(tag, "AudioPlayController handleMessage audioPlayListener is null")
                }
                if (playService == null) {
                    PlayLog.error(tag, "AudioPlayController handleMessage playService is null")
                }
            }
            4 -> {
                playService?.play()
            }
            5 -> {
                playService?.play()
            }
            6 -> {
                playService?.pause()
            }
            7 -> {
                playService?.stop()
            }
            8 -> {
                playService?.release()
            }
            9 -> {
                val position = event.playPosition
                playService?.seekTo(position)
            }
            10 -> {
                playService?.stop()
            }
            11 -> {
                playService?.playNext()
            }
            12 -> {
                playService?.restart()
            }
        }
    }
}
