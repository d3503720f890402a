/*
 * Keeps a single player for background audio, created lazily by player() and reported to callers
 * under the fixed id 1. setBackgroundAudioState loads a new src, and the prepared listener seeks
 * to its start time and starts it. prepared, src and buffered are fields shared by these calls and
 * the player's listeners. backgroundAudioState and operateBackgroundAudio use position and
 * commands only after preparation. onDestroy releases the player and drops it, so a later call
 * creates a fresh one.
 */
package com.tt.miniapp.business.media

import android.media.MediaPlayer
import com.bytedance.bdp.appbase.service.protocol.media.BackgroundAudioService
import com.bytedance.bdp.appbase.service.protocol.media.entity.BdpBackgroundAudioState
import com.bytedance.bdp.appbase.service.protocol.path.PathService
import com.tt.miniapp.base.MiniAppContext
import org.json.JSONObject

/**
 * The mini-app's one background audio player on a MediaPlayer: a new source plays once it is
 * prepared, from its start time; times in seconds.
 */
class BackgroundAudioServiceImpl(appContext: MiniAppContext) : BackgroundAudioService(appContext) {
    private var player: MediaPlayer? = null
    private var prepared = false
    private var src: String? = null
    /**
     * The last buffering percentage from the player's listener, from 0 to 100.
     */
    private var buffered = 0

    @Synchronized
    private fun player(): MediaPlayer = player ?: MediaPlayer().also {
        it.setOnBufferingUpdateListener { _, percent -> buffered = percent }
        player = it
    }

    override fun obtainManager(callback: ResultCallback<Int>) {
        player()
        callback.onSucceed(PLAYER_ID)
    }

    override val backgroundAudioState: BdpBackgroundAudioState?
        get() {
            // Null until a player exists; before preparation, an empty state object is returned.
            val current = player ?: return null
            return BdpBackgroundAudioState().also {
                if (prepared) {
                    it.paused = !current.isPlaying
                    // Milliseconds become whole seconds by integer division; 61500 ms reports 61.
                    it.currentTime = current.currentPosition / 1000
                    it.duration = current.duration / 1000
                    it.buffered = buffered
                }
            }
        }

    override fun setBackgroundAudioState(params: String, callback: ResultLessCallback) {
        val json = JSONObject(params)
        val newSrc = json.optString("src")
        // Only a new, non-empty src does anything, so the same src again succeeds without
        // restarting playback.
        if (newSrc.isEmpty() || newSrc == src) {
            callback.onSucceed()
            return
        }
        val startSeconds = json.optInt("startTime", 0)
        val media = player()
        try {
            prepared = false
            media.reset()
            media.setDataSource(if (newSrc.startsWith("http://") || newSrc.startsWith("https://")) newSrc
                else appContext.getService(PathService::class.java).toRealPath(newSrc))
        } catch (e: Exception) {
            callback.onFailed(CAUSE_INTERNAL_ERROR, "src $newSrc can not be played")
            return
        }
        src = newSrc
        media.setOnPreparedListener {
            prepared = true
            // startTime is in seconds and is turned into milliseconds, so 30 seeks to 30000.
            it.seekTo(startSeconds * 1000)
            it.start()
        }
        media.prepareAsync()
        callback.onSucceed()
    }

    override fun operateBackgroundAudio(command: Int, callback: ResultLessCallback, vararg args: Any?) {
        val media = player
        if (media == null || !prepared) {
            callback.onFailed(CAUSE_INTERNAL_ERROR, "background audio has no prepared source")
            return
        }
        when (command) {
            COMMAND_PLAY -> media.start()
            COMMAND_PAUSE -> media.pause()
            COMMAND_STOP -> {
                // After stop the player is no longer prepared, so prepared and src are cleared;
                // setting the same src afterwards loads it again instead of being skipped.
                media.stop()
                prepared = false
                src = null
            }
            // The seek argument is in seconds, and a missing one seeks to 0.
            COMMAND_SEEK -> media.seekTo(((args.firstOrNull() as? Number)?.toInt() ?: 0) * 1000)
            else -> {
                callback.onFailed(CAUSE_UNKNOWN_COMMAND, "unknown command $command")
                return
            }
        }
        callback.onSucceed()
    }

    @Synchronized
    override fun onDestroy() {
        player?.release()
        player = null
    }

    companion object {
        private const val PLAYER_ID = 1
    }
}
