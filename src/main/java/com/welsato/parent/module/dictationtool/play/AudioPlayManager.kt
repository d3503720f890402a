/*
 * Plays one audio source at a time from a remote URL or a local path, through a single shared
 * TTVideoEngine. Callers set a source, register a listener and call play or pause. The engine then
 * reports back through the VideoEngineListener callbacks here, which update the playing flag and
 * pass events on to at most one AudioPlayListener. Registering a new listener replaces the old
 * one. isPlaying follows the engine's last reported state, not the last call to play.
 */
package com.welsato.parent.module.dictationtool.play

import com.welsato.common.base.log.HLogger
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineListener
import com.ss.ttvideoengine.utils.Error

class AudioPlayManager private constructor() : VideoEngineListener {

    /**
     * The holder is initialised only when getInstance first reads it, so the engine is created
     * lazily, and the JVM's class initialisation runs it once.
     */
    private object SingletonHolder {
        val instance = AudioPlayManager()
    }

    companion object{
        fun getInstance() = SingletonHolder.instance
    }

    private val player: TTVideoEngine
    private var audioPlayListener: com.welsato.parent.module.dictationtool.play.listener.AudioPlayListener? = null
    /**
     * Only engine callbacks change this flag, so it stays false right after play() until the
     * engine reports state 1.
     */
    private var playing = false

    init{
        // The manager registers itself as the engine's listener, so every engine event arrives in
        // the overrides below.
        val createEngine = TTVideoEngineFactory().createEngine()
        player = createEngine
        createEngine.setListener(this)
    }

    /**
     * 支持网络或本地
     */
    fun setSource(url:String){
        // An empty string is ignored, and whatever source was set before stays on the engine.
        if(url.isNullOrEmpty()){
            return
        }
        if(isRemoteUrl(url)){
            player.setDirectURL(url)
        }else{
            player.setLocalURL(url)
        }
    }

    fun setAudioPlayListener(audioPlayListener: com.welsato.parent.module.dictationtool.play.listener.AudioPlayListener){
        HLogger.tag("player").i { "AudioPlayManager registerAudioPlayListener $audioPlayListener" }
        this.audioPlayListener = audioPlayListener
    }

    fun clearAudioPlayListener(){
        HLogger.tag("player").i { "AudioPlayManager unregisterAudioPlayListener " }
        this.audioPlayListener = null
    }

    fun play(){
        HLogger.tag("player").i { "AudioPlayManager play " }
        player.play()
    }

    fun pause(){
        // isStarted is read only so it can be logged, and it does not change whether pause is
        // sent.
        val started = player.isStarted
        HLogger.tag("player").i { "AudioPlayManager pause started:$started" }
        player.pause()
    }

    fun isPlaying():Boolean{
        return playing
    }

    private fun isRemoteUrl(source: String) = source.startsWith("http://", ignoreCase = true) || source.startsWith("https://", ignoreCase = true)

    override fun onVideoSizeChanged(engine: TTVideoEngine, width: Int, height: Int) {
        HLogger.tag("player").d { "AudioPlayManager onVideoSizeChanged " }
    }

    override fun onPrepared(engine: TTVideoEngine) {
        HLogger.tag("player").d { "AudioPlayManager onPrepared " }
        audioPlayListener?.onPrepared()
    }

    override fun onPrepare(engine: TTVideoEngine) {
        HLogger.tag("player").d { "AudioPlayManager onPrepare " }
        audioPlayListener?.onPrepare()
    }

    override fun onBufferingUpdate(engine: TTVideoEngine, percent: Int) {
        HLogger.tag("player").d { "AudioPlayManager onBufferingUpdate percent:$percent" }
        // The buffering percentage is forwarded unchanged as the listener's position value.
        audioPlayListener?.onPositionChanged(percent)
    }

    override fun onRenderStart(engine: TTVideoEngine) {
        HLogger.tag("player").d { "AudioPlayManager onRenderStart " }
    }

    override fun onStreamChanged(engine: TTVideoEngine, type: Int) {
        HLogger.tag("player").d { "AudioPlayManager onStreamChanged " }
    }

    /**
     * Only state 1 sets playing to true, while states 0, 2 and 3 clear it. Any other value changes
     * nothing and is only logged.
     */
    override fun onPlaybackStateChanged(engine: TTVideoEngine, playbackState: Int) {
        var stateStr = ""
        when (playbackState) {
            0 -> {
                stateStr = "播放停止"
                playing = false
                audioPlayListener?.onPlayStop()
            }
            1 -> {
                stateStr = "播放"
                playing = true
                audioPlayListener?.onStartPlay()
            }
            2 -> {
                stateStr = "播放暂停"
                playing = false
                audioPlayListener?.onPlayPause()
            }
            3 -> {
                stateStr = "播放错误"
                playing = false
                audioPlayListener?.onPlayError()
            }
        }
        HLogger.tag("player").i { "AudioPlayManager onPlaybackStateChanged playbackState:$playbackState status:$stateStr" }
    }

    /**
     * Unlike the playback states, load state 2 leads to onBufferStart and 1 to onBufferEnd. State
     * 3 passes its status text to onError, and 0 or unknown values are only logged.
     */
    override fun onLoadStateChanged(engine: TTVideoEngine, loadState: Int) {
        var stateStr = ""
        when(loadState){
            0 -> stateStr = "初始加载状态"
            2 -> {
                stateStr = "缓冲开始"
                audioPlayListener?.onBufferStart()
            }
            1 -> {
                stateStr = "缓冲结束"
                audioPlayListener?.onBufferEnd()
            }
            3 -> {
                stateStr = "加载错误"
                audioPlayListener?.onError(stateStr)
            }
        }
        HLogger.tag("player").i { "AudioPlayManager onLoadStateChanged loadState:$loadState status:$stateStr" }
    }

    override fun onCompletion(engine: TTVideoEngine) {
        HLogger.tag("player").i { "AudioPlayManager onCompletion " }
        playing = false
        audioPlayListener?.onCompletion()
    }

    /**
     * The engine's Error object is only logged, and the listener always gets the same fixed
     * message.
     */
    override fun onError(error: Error) {
        playing = false
        HLogger.tag("player").e { "AudioPlayManager onError error:$error" }
        audioPlayListener?.onError("播放失败")
    }

    override fun onVideoStatusException(status: Int) {
        HLogger.tag("player").d { "AudioPlayManager onVideoStatusException status:$status" }
    }
}
