/*
 * Runs as an Android service that plays a list of audio items through AudioPlayManager and wraps
 * the current item in a PlayTaskPacket whose task queue is built from PlaySetting's repeat count
 * and intervals. Clients start or bind it through the companion helpers. Binding registers the
 * service as the player's listener and returns a LocalBinder for direct access. Start, pause, stop
 * and completion events from the player are handed to the current packet. An error rebuilds the
 * packet for currentPosition and reports onPlayEnd to playCallback. The URL is picked by
 * currentPosition and playSetting, and a local copy under the dictation directory is preferred.
 * Most methods first ask PatchProxy and return its result when isSupported is set.
 */
package com.welsato.parent.module.dictationtool.play

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.dictationtool.DictationConstants
import com.welsato.parent.module.dictationtool.play.listener.AudioPlayListener
import com.welsato.parent.module.dictationtool.play.listener.PlayListener
import java.io.File

/**
 * 播放控制器
 * 有两个主要功能:
 * 1 多次播放
 * 2 统一播放多媒体
 */
class AudioPlayService : Service(), AudioPlayListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Uses startService so the service can keep running apart from any binding. If the
         * redirect proxy reports isSupported, the call is skipped entirely.
         */
        fun start(context: Context) {
            if (PatchProxy.proxy(
                    arrayOf(context),
                    this,
                    changeQuickRedirect,
                    false,
                    16417
                ).isSupported
            ) {
                return
            }
            context.startService(createIntent(context))
        }

        /**
         * BIND_AUTO_CREATE creates the service if it is not yet running. onBind then attaches the
         * player listener.
         */
        fun bind(context: Context, serviceConnection: ServiceConnection) {
            if (PatchProxy.proxy(
                    arrayOf(context, serviceConnection),
                    this,
                    changeQuickRedirect,
                    false,
                    16418
                ).isSupported
            ) {
                return
            }
            context.bindService(createIntent(context), serviceConnection, Context.BIND_AUTO_CREATE)
        }

        /**
         * Builds an explicit intent for this service class, shared by start and bind so both reach
         * the same component.
         */
        private fun createIntent(context: Context): Intent {
            val result = PatchProxy.proxy(
                arrayOf(context),
                this,
                changeQuickRedirect,
                false,
                16415
            )
            if (result.isSupported) {
                return result.result as Intent
            }
            return Intent(context, AudioPlayService::class.java)
        }
    }

    /**
     * Gives bound clients this service instance itself through getService.
     */
    inner class LocalBinder : Binder() {
        fun getService(): AudioPlayService {
            return this@AudioPlayService
        }
    }

    /**
     * onBind sets this service as the listener on the player, and unregisterPlayListener clears
     * it.
     */
    private val player = AudioPlayManager.getInstance()
    /**
     * Indexed by currentPosition; getCurrentPlayUrl returns null unless currentPosition is a
     * valid index.
     */
    private val playUrlModels = ArrayList<PlayUrlModel>()

    /**
     * Public field read by getCurrentPlayUrl as an index into playUrlModels. An out-of-range value
     * yields a null URL, which reaches PlayTaskPacket as an empty path through the ?: "" fallback
     * in newPlayTaskPacket.
     */
    @JvmField
    var currentPosition: Int = 0 //当前播放第几个音频
    private var playSetting = PlaySetting() //播放设置
    /**
     * This initial packet is built without a path. Player events always go to whichever packet is
     * current, and newPlayTaskPacket replaces it.
     */
    private var playTask = PlayTaskPacket(this, player) //播放数据包
    /**
     * The code shown only notifies it with onPlayEnd, on the onError and onPlayError paths.
     * unregisterPlayListener resets it to null.
     */
    var playCallback: PlayListener? = null //播放回调
        private set

    /**
     * Registers this service as the player listener on every bind, so player events reach the
     * current packet. Each call returns a new LocalBinder.
     */
    override fun onBind(intent: Intent): IBinder? {
        val result = PatchProxy.proxy(
            arrayOf(intent),
            this,
            changeQuickRedirect,
            false,
            16421
        )
        if (result.isSupported) {
            return result.result as IBinder?
        }
        HLogger.tag("player").i { "AudioPlayService onBind " }
        player.setAudioPlayListener(this)
        return LocalBinder()
    }

    //取消注册回调
    fun unregisterPlayListener() {
        if (
            PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                16440
            ).isSupported
        ) {
            return
        }
        HLogger.tag("player").i { "AudioPlayService unregisterPlayListener " }
        // Drops both the outward callback and the player's listener. Player events stop reaching
        // this service until the next onBind sets the listener again.
        playCallback = null
        player.clearAudioPlayListener()
    }

    /**
     * Cleanup consists only of unregistering the listeners. onDestroy calls it after
     * super.onDestroy.
     */
    private fun release() {
        if (
            PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                16443
            ).isSupported
        ) {
            return
        }
        unregisterPlayListener()
    }

    /**
     * The method argument is used only in the log line. The new packet's queue comes from
     * playSetting's repeatCount, playInterval and playWaitInterval.
     */
    private fun newPlayTaskPacket(method: String): PlayTaskPacket {
        val result = PatchProxy.proxy(
            arrayOf(method),
            this,
            changeQuickRedirect,
            false,
            16433
        )
        if (result.isSupported) {
            return result.result as PlayTaskPacket
        }
        // Empties the outgoing packet's queued tasks before a fresh packet takes its place.
        this.playTask.drainTasks()
        val url = getCurrentPlayUrl()
        HLogger.tag("player").i { "AudioPlayService newPlayTaskPacket method:$method currentPosition:$currentPosition url:$url" }
        // resolveLocalPath returns null only when the URL is null or there is no file. Its result
        // is replaced by "" so the packet always gets a non-null path.
        val playTaskPacket = PlayTaskPacket(this, player, resolveLocalPath(url) ?: "")
        playTaskPacket.buildTaskQueue(
            playSetting.repeatCount,
            playSetting.playInterval,
            playSetting.playWaitInterval
        )
        return playTaskPacket
    }

    private fun getCurrentPlayUrl(): String? {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16444
        )
        if (result.isSupported) {
            return result.result as String?
        }
        // Returns null when currentPosition is not a valid index, including when the list is
        // empty.
        val playUrlModel = playUrlModels.getOrNull(currentPosition) ?: return null
        // When canPlayDefaultUrl is true, defaultUrl wins regardless of the mode. Otherwise EN, ZH
        // and EN_ZH map to their own URLs and any other mode falls back to defaultUrl. For
        // example, ZH with canPlayDefaultUrl false gives zhUrl.
        return if (playSetting.canPlayDefaultUrl()) {
            playUrlModel.defaultUrl
        } else {
            when (playSetting.playMode) {
                PlayMode.EN -> playUrlModel.enUrl
                PlayMode.ZH -> playUrlModel.zhUrl
                PlayMode.EN_ZH -> playUrlModel.enZhUrl
                else -> playUrlModel.defaultUrl
            }
        }
    }

    private fun resolveLocalPath(url: String?): String? {
        val result = PatchProxy.proxy(
            arrayOf(url),
            this,
            changeQuickRedirect,
            false,
            16445
        )
        if (result.isSupported) {
            return result.result as String?
        }
        val name = getAudioName(url)
        // For example, "dir/sub/word.mp3" gives dictationPath + separator + "word.mp3". If that
        // path is an existing file it is returned; otherwise the original URL is returned
        // unchanged.
        val localPath = DictationConstants.dictationPath + File.separator + name
        return if (File(localPath).isFile) {
            localPath
        } else url
    }

    private fun getAudioName(url: String?): String? {
        val result = PatchProxy.proxy(
            arrayOf(url),
            this,
            changeQuickRedirect,
            false,
            16447
        )
        if (result.isSupported) {
            return result.result as String?
        }
        // A null or empty URL is logged and returned as it is.
        if (url == null || url.isEmpty()) {
            HLogger.tag("player").e { "AudioPlayService getAudioName url is null" }
            return url
        }
        // lastIndexOf gives -1 when there is no slash, so index becomes 0 and the whole string is
        // kept. For "a/b.mp3", lastIndexOf is 1, index is 2 and the result is "b.mp3".
        val index = url.lastIndexOf("/") + 1
        return url.substring(index)

    }

    override fun onDestroy() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                16432
            ).isSupported
        ) {
            return
        }
        // Calls super.onDestroy first and then release.
        super.onDestroy()
        release()
        HLogger.tag("player").i { "AudioPlayService onDestroy " }
    }

    private fun startPlayTask() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                16422
            ).isSupported
        ) {
            return
        }
        playTask.onStartPlay()
    }

    private fun pausePlayTask() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                16431
            ).isSupported
        ) {
            return
        }
        playTask.onPlayPause()
    }

    private fun stopPlayTask() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                16451
            ).isSupported
        ) {
            return
        }
        playTask.onPlayStop()
    }

    private fun prepareErrorPlayTask() {
        if (
            PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                16426
            ).isSupported
        ) {
            return
        }
        // Replaces the packet with a fresh one for the same currentPosition, so its queue is
        // rebuilt in full from playSetting.
        playTask = newPlayTaskPacket("executePlayOnError")
    }

    private fun completePlayTask() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                16457
            ).isSupported
        ) {
            return
        }
        playTask.onPlayCompletion()
    }

    /**
     * The preparation and buffering callbacks below only log and leave the packet untouched.
     */
    override fun onPrepare() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                16425
            ).isSupported
        ) {
            return
        }
        HLogger.tag("player").d { "AudioPlayService onPrepare" }
    }

    override fun onPrepared() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                16446
            ).isSupported
        ) {
            return
        }
        HLogger.tag("player").d { "AudioPlayService onPrepared" }
    }

    override fun onBufferStart() {
        if (
            PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                16454
            ).isSupported
        ) {
            return
        }
        HLogger.tag("player").d { "AudioPlayService onBufferStart " }
    }

    override fun onBufferEnd() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                16448
            ).isSupported
        ) {
            return
        }
        HLogger.tag("player").d { "AudioPlayService onBufferEnd " }
    }

    /**
     * Each of the start, pause and stop callbacks forwards to the matching method on the current
     * packet and then logs.
     */
    override fun onStartPlay() {
        if (
            PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                16442
            ).isSupported
        ) {
            return
        }
        startPlayTask()
        HLogger.tag("player").d { "AudioPlayService onStartPlay " }
    }

    override fun onPlayPause() {
        if (
            PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                16455
            ).isSupported
        ) {
            return
        }
        pausePlayTask()
        HLogger.tag("player").d { "AudioPlayService onPlayPause " }
    }

    override fun onPlayStop() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                16434
            ).isSupported
        ) {
            return
        }
        stopPlayTask()
        HLogger.tag("player").d { "AudioPlayService onPlayStop " }
    }

    /**
     * Unlike onError, this keeps the current packet and only reports onPlayEnd.
     */
    override fun onPlayError() {
        if (
            PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                16450
            ).isSupported
        ) {
            return
        }
        HLogger.tag("player").d { "AudioPlayService onPlayError " }
        playCallback?.onPlayEnd()
    }

    /**
     * Hands completion to the current packet, which holds the task queue built in
     * newPlayTaskPacket.
     */
    override fun onCompletion() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                16456
            ).isSupported
        ) {
            return
        }
        HLogger.tag("player").d { "AudioPlayService onCompletion " }
        completePlayTask()
    }

    /**
     * Unlike the other callbacks, this one has no PatchProxy check and does nothing.
     */
    override fun onPositionChanged(position: Int) {
        //不处理播放进度变化
    }

    override fun onError(errorMessage: String) {
        if (PatchProxy.proxy(
                arrayOf(errorMessage),
                this,
                changeQuickRedirect,
                false,
                16430
            ).isSupported
        ) {
            return
        }
        HLogger.tag("player").d { "AudioPlayService onError " }
        // The packet is rebuilt before playCallback hears onPlayEnd, so the service already holds
        // a fresh packet when the callback runs.
        prepareErrorPlayTask()
        playCallback?.onPlayEnd()
    }
}
