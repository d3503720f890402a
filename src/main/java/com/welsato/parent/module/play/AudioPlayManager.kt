/*
 * Wraps one video engine for audio playback. Callers set a source and then call play, pause, stop
 * and release, and the engine reports back through this class, which registers itself as the
 * engine's listener. Each callback is logged, and most are forwarded to the single registered
 * AudioPlayListener, with the engine's numeric playback and load states mapped to separate
 * listener methods. Only one listener is held at a time: registering replaces the previous one,
 * and after unregistering the callbacks are only logged.
 */
package com.welsato.parent.module.play

import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineListener
import com.welsato.parent.module.play.callback.AudioPlayListener

class AudioPlayManager private constructor() : VideoEngineListener {
    /**
     * Each manager creates and owns its own engine at construction, so two managers never share
     * playback.
     */
    private val player: TTVideoEngine = EngineFactory().createEngine()
    /**
     * Set true for playback states 1 and 3, and false for states 0 and 2, completion and engine
     * errors.
     */
    private var playing = false
    private var audioPlayListener: AudioPlayListener? = null

    companion object {
        /**
         * Builds a new manager, and so a new engine, on every call, so callers who need one shared
         * player must keep the returned instance.
         */
        fun getInstance(): AudioPlayManager {
            return AudioPlayManager()
        }
    }

    init {
        // Registered in init so the engine's callbacks reach this manager from the start, before
        // any source is set.
        player.setListener(this)
    }

    /**
     * 设置资源url
     */
    fun setSourceUrl(url: String) {
        // An empty url returns early and leaves any source set earlier unchanged.
        if (url.isEmpty()) {
            return
        }
        // Any url starting with "http://" or "https://" goes to setDirectURL, and everything else
        // is treated as a local path.
        if (isRemoteUrl(url)) {
            player.setDirectURL(url)
        } else {
            player.setLocalURL(url)
        }
    }

    /**
     * 注册内容播放监听器
     *
     * @param audioPlayListener
     */
    fun registerAudioPlayListener(audioPlayListener: AudioPlayListener) {
        PlayLog.debug("module-play", "AudioPlayManager registerAudioPlayListener $audioPlayListener")
        this.audioPlayListener = audioPlayListener
    }

    /**
     * 解除内容播放监听器
     */
    fun unregisterAudioPlayListener() {
        PlayLog.debug("module-play", "AudioPlayManager unregisterAudioPlayListener ")
        audioPlayListener = null
    }

    /**
     * 播放音频
     */
    fun play() {
        PlayLog.debug("module-play", "AudioPlayManager play ")
        player.play()
    }

    /**
     * 音频暂停
     */
    fun pause() {
        // Logs isStarted so the log shows whether the engine had actually started before it was
        // paused.
        PlayLog.debug("module-play", "AudioPlayManager pause started:${player.isStarted}")
        player.pause()
    }

    /**
     * 播放音频操作停止
     */
    fun stop() {
        PlayLog.debug("module-play", "AudioPlayManager stop ")
        player.stop()
    }

    /**
     * 播放音频操作释放资源
     */
    fun release() {
        PlayLog.debug("module-play", "AudioPlayManager release ")
        player.release()
    }

    /**
     * 获取音频时长
     *
     * @return
     */
    val duration: Int
        get() = player.duration

    private fun isRemoteUrl(sourceUrl: String): Boolean {
        if (sourceUrl.startsWith("http://", ignoreCase = true) || sourceUrl.startsWith("https://", ignoreCase = true)) {
            return true
        }
        return false
    }

    /**
     * Render start, video size, stream change and status exception callbacks are only logged and
     * reach no listener.
     */
    override fun onRenderStart(engine: TTVideoEngine) {
        PlayLog.debug("module-play", "AudioPlayManager onRenderStart ")
    }

    override fun onPrepare(engine: TTVideoEngine) {
        PlayLog.debug("module-play", "AudioPlayManager onPrepare ")
        audioPlayListener?.onPrepare()
    }

    override fun onPrepared(engine: TTVideoEngine) {
        PlayLog.debug("module-play", "AudioPlayManager onPrepared ")
        audioPlayListener?.onPrepared()
    }

    /**
     * Maps engine states to listener calls: 0 calls onPlayStop, 1 onStartPlaying, 2 onPlayPause
     * and 3 onPlayError. Any other code only logs an empty status and notifies no one.
     */
    override fun onPlaybackStateChanged(engine: TTVideoEngine, playbackState: Int) {
        var status: String
        when (playbackState) {
            0 -> {
                playing = false
                status = "播放停止"
                audioPlayListener?.onPlayStop()
            }
            2 -> {
                playing = false
                status = "播放暂停"
                audioPlayListener?.onPlayPause()
            }
            1 -> {
                playing = true
                status = "播放"
                audioPlayListener?.onStartPlaying()
            }
            3 -> {
                playing = true
                status = "播放错误"
                audioPlayListener?.onPlayError()
            }
            else -> status = ""
        }
        PlayLog.debug("module-play", "AudioPlayManager onPlaybackStateChanged playbackState:$playbackState status:$status")
    }

    /**
     * Completion clears the playing flag before it notifies, so the listener sees playback as
     * ended.
     */
    override fun onCompletion(engine: TTVideoEngine) {
        PlayLog.debug("module-play", "AudioPlayManager onCompletion ")
        playing = false
        audioPlayListener?.onCompletion()
    }

    override fun onVideoSizeChanged(engine: TTVideoEngine, width: Int, height: Int) {
        PlayLog.debug("module-play", "AudioPlayManager onVideoSizeChanged ")
    }

    /**
     * The listener's onProgress gets the buffering percentage (0 to 100), not the playback
     * position.
     */
    override fun onBufferingUpdate(engine: TTVideoEngine, percent: Int) {
        PlayLog.debug("module-play", "AudioPlayManager onBufferingUpdate percent:$percent")
        audioPlayListener?.onProgress(percent)
    }

    override fun onVideoStatusException(status: Int) {
        PlayLog.debug("module-play", "AudioPlayManager onVideoStatusException status:$status")
    }

    override fun onStreamChanged(engine: TTVideoEngine, type: Int) {
        PlayLog.debug("module-play", "AudioPlayManager onStreamChanged ")
    }

    /**
     * The engine error is only logged; the listener always gets the same fixed "播放失败" (playback
     * failed) message, without the details.
     */
    override fun onError(error: com.ss.ttvideoengine.utils.Error) {
        playing = false
        PlayLog.error("module-play", "AudioPlayManager onError error:$error", null)
        audioPlayListener?.onError("播放失败")
    }

    /**
     * Load state 2 calls onBufferStart and 1 calls onBufferEnd. State 3 reaches the same onError
     * callback as engine errors, with the message "加载错误" (load error). State 0 and unknown codes
     * are only logged.
     */
    override fun onLoadStateChanged(engine: TTVideoEngine, loadState: Int) {
        var status: String
        when (loadState) {
            2 -> {
                status = "缓冲开始"
                audioPlayListener?.onBufferStart()
            }
            1 -> {
                status = "缓冲结束"
                audioPlayListener?.onBufferEnd()
            }
            3 -> {
                status = "加载错误"
                audioPlayListener?.onError("加载错误")
            }
            0 -> status = "初始加载状态"
            else -> status = ""
        }
        PlayLog.debug("module-play", "AudioPlayManager onLoadStateChanged loadState:$loadState status:$status")
    }

}
