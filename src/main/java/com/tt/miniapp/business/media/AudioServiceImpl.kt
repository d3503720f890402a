/*
 * Backs each audio id with its own player and state, kept in audios, and every read or change of
 * that map holds a lock on it. createAudioInstance hands out increasing ids, and setAudioState
 * copies settings into the state. A new src resets the player and prepares it asynchronously, so
 * prepared stays false until the prepared listener runs. getAudioState and operateAudio touch
 * playback only once prepared is true, and destroyAudioInstance and onDestroy release the players.
 */
package com.tt.miniapp.business.media

import android.media.MediaPlayer
import com.bytedance.bdp.appbase.service.protocol.media.AudioService
import com.bytedance.bdp.appbase.service.protocol.media.entity.BdpAudioState
import com.bytedance.bdp.appbase.service.protocol.path.PathService
import com.tt.miniapp.base.MiniAppContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * The mini-app's audio players, one MediaPlayer an audio id; times in milliseconds. A source that
 * is not a web address is one of the app's own paths.
 */
class AudioServiceImpl(appContext: MiniAppContext) : AudioService(appContext) {

    /**
     * prepared is read by getAudioState and operateAudio so that an unprepared player is never
     * asked for its position or given a playback command.
     */
    private class Audio {
        val player = MediaPlayer()
        val state = BdpAudioState()
        var prepared = false
    }

    private val audios = HashMap<Int, Audio>()
    /**
     * Ids start at 1, because the counter is incremented before use, and a destroyed id is not
     * handed out again.
     */
    private var lastAudioId = 0

    /** This build has no video editor to mix tracks into a video with. */
    override fun addAudioTrack(videoPath: String, audioParams: JSONArray, listener: MediaEditListener): String? =
        "adding audio tracks to a video is not supported"

    override fun createAudioInstance(callback: ResultCallback<Int>) {
        val audioId = synchronized(audios) {
            lastAudioId++
            audios[lastAudioId] = Audio()
            lastAudioId
        }
        callback.onSucceed(audioId)
    }

    override fun destroyAudioInstance(audioId: Int?, callback: ResultLessCallback) {
        val audio = synchronized(audios) { audios.remove(audioId) }
        if (audio == null) {
            callback.onFailed(CAUSE_NO_SUCH_AUDIO, "audio $audioId does not exist")
            return
        }
        audio.player.release()
        callback.onSucceed()
    }

    override fun getAudioState(audioId: Int?): SyncResult {
        // Before preparation, the last stored values are returned unchanged.
        val audio = find(audioId) ?: return SyncResult(false, CAUSE_NO_SUCH_AUDIO, null)
        val state = audio.state
        if (audio.prepared) {
            state.currentTime = audio.player.currentPosition.toLong()
            state.duration = audio.player.duration.toLong()
            state.paused = !audio.player.isPlaying
        }
        return SyncResult(true, 0, state)
    }

    override fun setAudioState(params: String, callback: ResultLessCallback) {
        val json = JSONObject(params)
        // A missing audioId becomes -1, which no created id matches because ids start at 1.
        val audio = find(json.optInt("audioId", -1))
        if (audio == null) {
            callback.onFailed(CAUSE_NO_SUCH_AUDIO, "audio does not exist")
            return
        }
        val state = audio.state
        // Each field absent from the JSON keeps its current value, so a call carrying only volume
        // changes just the volume.
        state.startTime = json.optLong("startTime", state.startTime)
        state.autoPlay = json.optBoolean("autoplay", state.autoPlay)
        state.loop = json.optBoolean("loop", state.loop)
        state.obeyMuteSwitch = json.optBoolean("obeyMuteSwitch", state.obeyMuteSwitch)
        state.volume = json.optDouble("volume", state.volume.toDouble()).toFloat()
        audio.player.isLooping = state.loop
        audio.player.setVolume(state.volume, state.volume)
        val src = json.optString("src")
        // The same src again does not reload the player, and an empty src leaves the source as it
        // is.
        if (src.isNotEmpty() && src != state.src) {
            val source = if (src.startsWith("http://") || src.startsWith("https://")) src
                else appContext.getService(PathService::class.java).toRealPath(src)
            try {
                // prepared is cleared first so that no reader uses the player while it is between
                // sources; looping and volume are applied again after the reset.
                audio.prepared = false
                audio.player.reset()
                audio.player.isLooping = state.loop
                audio.player.setVolume(state.volume, state.volume)
                audio.player.setDataSource(source)
            } catch (e: Exception) {
                callback.onFailed(CAUSE_SRC_NOT_VALID, "src $src is not valid")
                return
            }
            // src is recorded only after setDataSource succeeds, so a src that failed can be tried
            // again.
            state.src = src
            audio.player.setOnPreparedListener {
                audio.prepared = true
                // startTime is applied as a seek once preparation ends; startTime 5000 starts at 5
                // seconds.
                if (state.startTime > 0) it.seekTo(state.startTime.toInt())
                if (state.autoPlay) it.start()
            }
            audio.player.prepareAsync()
        }
        callback.onSucceed()
    }

    override fun operateAudio(audioId: Int?, command: Int, callback: ResultLessCallback, vararg args: Any?) {
        val audio = find(audioId)
        if (audio == null) {
            callback.onFailed(CAUSE_NO_SUCH_AUDIO, "audio $audioId does not exist")
            return
        }
        if (!audio.prepared) {
            callback.onFailed(CAUSE_NOT_SUCCESS, "audio $audioId has no prepared source")
            return
        }
        val player = audio.player
        when (command) {
            COMMAND_PLAY -> player.start()
            COMMAND_PAUSE -> player.pause()
            COMMAND_STOP -> {
                // Stop is a pause plus a seek to 0, so the player stays prepared and a later play
                // starts from the beginning.
                player.pause()
                player.seekTo(0)
            }
            // A missing or non-numeric first argument seeks to 0.
            COMMAND_SEEK -> player.seekTo(((args.firstOrNull() as? Number)?.toLong() ?: 0L).toInt())
            else -> {
                callback.onFailed(CAUSE_UNKNOWN_COMMAND, "unknown command $command")
                return
            }
        }
        audio.state.paused = !player.isPlaying
        callback.onSucceed()
    }

    private fun find(audioId: Int?): Audio? = synchronized(audios) { audios[audioId] }

    override fun onDestroy() {
        synchronized(audios) {
            audios.values.forEach { it.player.release() }
            audios.clear()
        }
    }

    companion object {
        private const val CAUSE_NO_SUCH_AUDIO = 3
        private const val CAUSE_NOT_SUCCESS = 4
        private const val CAUSE_SRC_NOT_VALID = 5
    }
}
