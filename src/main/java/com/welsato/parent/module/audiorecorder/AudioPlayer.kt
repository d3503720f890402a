/*
 * Plays one audio uri at a time through a single MediaPlayer held in a process-wide object. Audio
 * focus is held while playing, and a proximity sensor listener is registered when no wired headset
 * is on. play releases any previous player, reports the previous uri as discarded, then prepares
 * and starts playback synchronously. Stop, errors and completion tear everything down through
 * resetState, while focus loss only releases the player. All state lives in mutable fields that
 * the nested listener objects read and clear.
 */
package com.welsato.parent.module.audiorecorder

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.PowerManager

import java.io.IOException

/**
 * Simple audio player
 */
object AudioPlayer : SensorEventListener {
    /**
     * Used again when a proximity reading restarts playback. Only the completion listener clears
     * it, and only when a callback is set.
     */
    private var context: Context? = null
    private var player: MediaPlayer? = null
    /**
     * Told onRecordSaved once playback starts, onRecordDiscarded when the uri is replaced, stopped
     * or fails to start, and onRecordFailed when playback completes.
     */
    private var callback: AudioRecordCallback? = null
    private var uri: Uri? = null
    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null
    private var powerManager: PowerManager? = null
    private var audioManager: AudioManager? = null
    /**
     * Reassigned on every play because abandoning focus sets it to null.
     */
    private var focusListener: AudioManager.OnAudioFocusChangeListener? = null

    private var wakeLock: PowerManager.WakeLock? = null

    fun isPlaying() = player?.isPlaying ?: false

    /**
     * Returns without doing anything if context or uri is null, so any current playback keeps
     * running.
     */
    fun play(context: Context?, uri: Uri?, callback: AudioRecordCallback?) {
        if (context == null || uri == null) return
        this.context = context
        // The previous uri is reported before its player is released. This call reaches the old
        // callback, because the callback field is only replaced further down.
        this.callback?.let { cb -> this.uri?.let { cb.onRecordDiscarded(it) } }
        releaseMediaPlayer()
        focusListener = AudioFocusListener
        try {

            powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // The proximity listener is registered only when no wired headset is on.
            if (!audioManager!!.isWiredHeadsetOn) {
                sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                sensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY)
                sensorManager!!.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
            }

            setAudioFocus(audioManager, true)

            this.callback = callback
            this.uri = uri
            player = MediaPlayer()
            player!!.apply {
                setOnCompletionListener(PlaybackCompletionListener)
                setOnErrorListener(PlaybackErrorListener)
                setDataSource(context, uri)
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                // prepare blocks until the source is ready, so a bad source throws here and goes
                // to the catch block, not to PlaybackErrorListener.
                prepare()
                start()
            }
            this.callback?.onRecordSaved(uri)
        } catch (e: Exception) {
            e.printStackTrace()
            this.callback?.let {
                it.onRecordDiscarded(uri)
                this.callback = null
            }
            resetState()
        }
    }


    /**
     * When idle, nothing is reported and only the fields are cleared.
     */
    fun stop() {
        callback?.let { cb -> uri?.let { cb.onRecordDiscarded(it) } }
        resetState()
    }

    /**
     * Otherwise prepares a throwaway player synchronously and returns its duration in
     * milliseconds; finally always releases it. A null context or uri throws through !!, and
     * prepare errors reach the caller.
     */
    fun getDuration(context: Context?, uri: Uri?): Int {
        if (player != null) return player!!.duration
        val tempPlayer = MediaPlayer()
        try {
            tempPlayer.setDataSource(context!!, uri!!)
            tempPlayer.prepare()
            return tempPlayer.duration
        } finally {
            tempPlayer.reset()
            tempPlayer.release()
        }
    }

    /**
     * The player is released before focus is abandoned, so nothing keeps playing without focus.
     */
    private fun resetState() {
        releaseMediaPlayer()
        clearState()
    }

    /**
     * Leaves context untouched; setAudioFocus(false) is what clears focusListener.
     */
    private fun clearState() {
        audioManager?.let {
            setAudioFocus(it, false)
        }
        powerManager = null
        wakeLock = null
        sensorManager?.unregisterListener(this)
        sensorManager = null
        sensor = null
        audioManager = null
        callback = null
        uri = null
    }

    /**
     * stop throws IllegalStateException in states such as idle or error; it is swallowed so reset
     * and release still run.
     */
    private fun releaseMediaPlayer() {
        player?.let {
            try {
                it.stop()
            } catch (_: IllegalStateException) {
            }
            it.reset()
            it.release()
            player = null
        }
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call the completion
     * listener. The callback is cleared without being notified.
     */
    private object PlaybackErrorListener : MediaPlayer.OnErrorListener {
        override fun onError(p0: MediaPlayer?, p1: Int, p2: Int): Boolean {
            resetState()
            return true
        }
    }

    /**
     * Reports the finished uri through onRecordFailed, drops callback and context, then releases
     * everything.
     */
    private object PlaybackCompletionListener : MediaPlayer.OnCompletionListener {
        override fun onCompletion(p0: MediaPlayer?) {
            callback?.let {
                uri?.let { u -> it.onRecordFailed(u) }
                callback = null
                context = null
            }
            resetState()
        }
    }

    /**
     * Requests transient gain on the music stream, or abandons focus and drops the listener; a
     * null manager throws on either branch.
     */
    private fun setAudioFocus(manager: AudioManager?, focus: Boolean) {
        if (focus) {
            manager!!.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        } else {
            manager!!.abandonAudioFocus(focusListener)
            focusListener = null
        }
    }


    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    /**
     * Only distance above zero is acted on, and both branches return early if the mode is already
     * MODE_NORMAL.
     */
    override fun onSensorChanged(event: SensorEvent) {
        val distance = event.values[0]
        if (sensor == null) {
            return
        } else {
            if (player != null) {
                if (player!!.isPlaying) {
                    // Nothing near the proximity sensor: switch back to the loudspeaker
                    // and restart playback from the current position.
                    if (distance > 0.0) {
                        if (audioManager!!.mode == AudioManager.MODE_NORMAL) {
                            return
                        }
                        audioManager!!.mode = AudioManager.MODE_NORMAL
                        audioManager!!.isSpeakerphoneOn = true
                        // For example, if playback is at 12000 ms in a non-normal mode, a reading
                        // of 5.0 turns the speaker on, resets the player, prepares it
                        // asynchronously, seeks to 12000 and starts again.
                        val currentPosition = player!!.currentPosition
                        try {
                            player!!.reset()
                            player!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                            player!!.setVolume(1.0f, 1.0f)
                            player!!.setDataSource(context!!, uri!!)
                            player!!.setOnPreparedListener(SeekOnPreparedListener(currentPosition))
                            player!!.setOnSeekCompleteListener(StartOnSeekCompleteListener)
                            // prepareAsync returns at once. Playback resumes only after both the
                            // prepared and seek-complete callbacks have fired.
                            player!!.prepareAsync()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        releaseWakeLock()
                    }
                } else if (distance > 0.0) {
                    if (audioManager!!.mode == AudioManager.MODE_NORMAL) {
                        return
                    }
                    audioManager!!.mode = AudioManager.MODE_NORMAL
                    audioManager!!.isSpeakerphoneOn = true
                    releaseWakeLock()
                }
            }
        }
    }

    private object StartOnSeekCompleteListener : MediaPlayer.OnSeekCompleteListener {
        override fun onSeekComplete(mPlayer: MediaPlayer) {
            mPlayer.start()
        }
    }

    /**
     * Seeks to the position captured before reset, which triggers StartOnSeekCompleteListener.
     */
    private class SeekOnPreparedListener(private val position: Int) :
        MediaPlayer.OnPreparedListener {
        override fun onPrepared(mp: MediaPlayer) {
            mp.seekTo(position)
        }
    }

    /**
     * Turning off reference counting lets a single release free the lock, however many times it
     * was acquired.
     */
    private fun releaseWakeLock() {
        wakeLock?.let {
            it.setReferenceCounted(false)
            it.release()
            wakeLock = null
        }
    }

    /**
     * Only AUDIOFOCUS_LOSS is handled; transient losses are ignored. It releases the player but
     * leaves the callback, uri and sensor listener in place, and the callback is not notified.
     */
    private object AudioFocusListener : AudioManager.OnAudioFocusChangeListener {
        override fun onAudioFocusChange(focusChange: Int) {
            if (audioManager != null) {
                when (focusChange) {
                    AudioManager.AUDIOFOCUS_LOSS -> {
                        audioManager!!.abandonAudioFocus(focusListener)
                        focusListener = null
                        releaseMediaPlayer()
                    }
                }
            }
        }
    }

}
