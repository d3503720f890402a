package com.welsato.parent.module.im.ui.helper

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import com.bytedance.im.core.model.Message
import com.welsato.common.base.NCAppContext
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Plays voice messages, one at a time, and tells the listeners when each starts and ends. A
 * message that ends by itself asks for the next one to play.
 */
object AudioPlayManager {
    val instance: AudioPlayManager
        get() = this

    private val listeners = CopyOnWriteArrayList<AudioPlayListener>()
    private var player: MediaPlayer? = null
    private var playing: Message? = null
    private var paused = false

    fun addListener(listener: AudioPlayListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: AudioPlayListener) {
        listeners.remove(listener)
    }

    fun isPlaying(message: Message): Boolean = playing?.uuid == message.uuid

    /** Plays the message's audio file; what plays now is stopped first. */
    fun play(message: Message) {
        stop()
        val context = NCAppContext.getAppContext()
        val file = AudioDownloadHelper.getAudioFile(context, message)
        val mp = MediaPlayer()
        try {
            mp.setDataSource(file.path)
            mp.setOnCompletionListener { finish(message, true) }
            mp.prepare()
            mp.start()
        } catch (e: Exception) {
            mp.release()
            AudioDownloadHelper.notifyFailed(message, e)
            listeners.forEach { it.onPlayStop(message, true) }
            return
        }
        player = mp
        playing = message
        paused = false
        message.localExt["played"] = "true"
        listeners.forEach {
            it.trackAudioPlay(message)
            it.shouldShowName(message)
        }
    }

    fun stop() {
        val message = playing ?: return
        finish(message, false)
    }

    /** Pauses what plays, or resumes it when paused (the audio route changed). */
    fun togglePause() {
        val mp = player ?: return
        if (paused) mp.start() else mp.pause()
        paused = !paused
    }

    /** "speaker", or "headset" while a wired or bluetooth headset takes the sound. */
    fun getAudioRoute(): String {
        val am = NCAppContext.getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        @Suppress("DEPRECATION")
        return if (am.isWiredHeadsetOn || am.isBluetoothA2dpOn) "headset" else "speaker"
    }

    private fun finish(message: Message, auto2Next: Boolean) {
        player?.release()
        player = null
        playing = null
        paused = false
        listeners.forEach {
            it.trackAudioPlayEnd(message, auto2Next)
            it.onPlayStop(message, false)
        }
    }
}
