/*
 * Wraps a videoshop player view so that a bound VideoConfig decides the source, resolution and
 * start position, and reports playback to two listeners. bindVideoConfig must run first: it fixes
 * the resolution field, builds the play entity from it and stores mConfig, which later callbacks
 * read. PlayerEventHandler receives player callbacks while the view is attached. It saves progress
 * through VideoResumeManager, refreshes videoInfo and forwards numbers to videoPlayListener and
 * videoLogListener. JsonEventHandler routes JSON log events from LegendVideoManager into
 * handleEvents. Lifecycle callbacks from the owner returned by findLifecycleOwner drive the
 * pausedAutomatically flag.
 */
package com.welsato.module.legendvideo.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.NetworkUtils
import com.welsato.module.legendvideo.VideoLogListener
import com.welsato.module.legendvideo.LegendVideoManager
import com.welsato.module.legendvideo.a.VideoDataLoader
import com.welsato.module.legendvideo.b.VideoRecord
import com.welsato.module.legendvideo.b.VideoResumeManager
import com.welsato.module.legendvideo.bitrate.ResolutionSelector
import com.welsato.module.legendvideo.bitrate.engine.TTVideoEngineFactory
import com.welsato.module.legendvideo.model.LegendVideoModel
import com.welsato.module.legendvideo.model.VideoType
import com.welsato.module.legendvideo.utils.BitmapUtils
import com.welsato.module.legendvideo.utils.CachePaths
import com.welsato.module.legendvideo.utils.SystemInteractManager
import com.welsato.module.legendvideo.utils.SystemInteractManager.HeadsetListener
import com.welsato.module.legendvideo.utils.ThreadUtils
import com.welsato.module.legendvideo.utils.findFirstMatch
import com.welsato.module.legendvideo.utils.findLifecycleOwner
import com.welsato.module.legendvideo.view.layer.EmptyPlayerListener
import com.ss.android.videoshop.a.e
import com.ss.android.videoshop.a.m
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.e.b_2
import com.ss.android.videoshop.l.a_2
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.model.VideoRef
import com.ss.ttvideoengine.utils.Error
import java.io.File
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * view负责
 * 1. 根据视频内容，切换到正确的资源
 * 2. 根据视频内容，选择合适的分辨率
 * 3. 根据视频内容和用户设置，管理进度
 * 4. 暂停、销毁等生命周期事件处理
 */
class LegendVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : com.ss.android.videoshop.j.b_2(context, attrs, defStyle), LifecycleObserver, e {

    /**
     * Last VideoInfo whose resolution matched the player's current one. The handler only
     * overwrites it when a match is found, so it keeps the previous entry otherwise and stays null
     * until the first match.
     */
    var videoInfo: VideoInfo? = null

    /**
     * Set when the config asks for Resolution.Auto, so the first stream uses the selector's pick.
     * The handler clears it in its two-argument a callback and switches to Auto then, if j() is
     * true.
     */
    var switchToAutoPending = false

    /**
     * lateinit: bindVideoConfig sets it, and saveVideoProgress, logPlayEnd and several handler
     * callbacks read it. Any of them running before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mConfig: VideoConfig

    var videoPlayListener: PlaybackListener? = null

    /**
     * Target resolution chosen by decideInitResolution. It is read by buildPlaySettings and by
     * a(VideoRef), which falls back to Standard when it is null.
     */
    private var resolution: Resolution? = null
    /**
     * True only between an onPause that called b() and the next onResume, so onResume calls a()
     * only after this class itself called b().
     */
    var pausedAutomatically = false
        private set

    /**
     * Registered with SystemInteractManager only between onResume and onPause.
     */
    private val foregroundListener = ForegroundHandler(this)
    private val jsonListener = JsonEventHandler(this)
    var videoLogListener: PlayerControl? = null

    private val playerListener = PlayerEventHandler(this)

    init {
        // Runs on every construction, before the view passes itself to setVideoPlayConfiger.
        VideoDataLoader.init()

        setVideoPlayConfiger(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Both listeners are added here and removed in onDetachedFromWindow, so player callbacks
        // and JSON events reach this view only while it is attached.
        VideoContext.a(context).a(playerListener)
        LegendVideoManager.addLogListener(jsonListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        VideoContext.a(context).b(playerListener)
        LegendVideoManager.removeLogListener(jsonListener)
    }

    fun bindVideoConfig(config: VideoConfig) {
        // Rebinding the same instance is skipped by identity (===). An equal but distinct config
        // is rebuilt in full.
        if (::mConfig.isInitialized) {
            if (config === mConfig) {
                Logger.d("already bind, ignore")
                return
            }
        }

        // Observer and engine factory are set again on every bind that gets past the identity
        // check.
        addLifecycleObserver()
        setVideoEngineFactory(TTVideoEngineFactory())

        mConfig = config
        // Order matters: the resolution field must be decided before buildPlayEntity, because
        // buildPlaySettings copies it into the settings.
        decideInitResolution(config, config.videoModel)
        val playEntity = buildPlayEntity(config)
        setPlayEntity(playEntity)
    }

    private fun decideInitResolution(config: VideoConfig, videoModel: LegendVideoModel?) {
        // Null and Auto both take the selector's pick, but only Auto also sets
        // switchToAutoPending, so a null resolution stays on the picked value. Example: Auto with
        // a selector result R plays R first, then switches to Auto in the handler callback.
        if ((config.resolution == null) || (config.resolution == Resolution.Auto)) {
            resolution = findBestResolution(videoModel)
            Logger.d("LegendVideoView", "find best resolution ${resolution?.name}")
            if (config.resolution == Resolution.Auto) {
                switchToAutoPending = true
            }
        } else {
            resolution = config.resolution ?: Resolution.Standard
        }

        Logger.d("LegendVideoView", "decideInitResolution resolution = ${resolution?.name}")
    }

    /**
     * May return null, in which case a(VideoRef) looks for Standard.
     */
    private fun findBestResolution(videoModel: LegendVideoModel?): Resolution? {
        return ResolutionSelector.selectResolution(videoModel)
    }

    /**
     * 根据[config]构造播放实体
     */
    private fun buildPlayEntity(config: VideoConfig): b_2 {
        val playerEntity = b_2()

        // Without a video model the entity carries only the autoRotate flag, with no source,
        // settings or bundle.
        val videoModel = config.videoModel ?: return playerEntity.also { it.a(config.autoRotate) }
        when (videoModel.videoType) {
            VideoType.VideoModel -> {
                playerEntity.a(videoModel.getVid())
                playerEntity.a(videoModel.getVideoModel())

                // 转化具体的播放进度
                playerEntity.a(when {
                    // An explicit position wins over the resume lookup. With
                    // resumeFromLastPosition and no stored value, the start is 0.
                    config.position != null -> config.position!!
                    config.resumeFromLastPosition -> {
                        // 获取缓存位置
                        VideoResumeManager.getPosition(playerEntity.d())
                            ?: 0L
                    }
                    else -> 0L
                })
            }
            VideoType.LocalAssets -> {
                // Assets play from the file descriptor range of the packaged file, always from 0,
                // and never look up a resume position. An asset that openFd cannot open throws out
                // of bindVideoConfig.
                val afd = context.assets.openFd(videoModel.getLocalVideoValue())
                playerEntity.a(com.ss.android.videoshop.e.a_2(afd.fileDescriptor, afd.startOffset, afd.declaredLength))
                playerEntity.a(0L)
            }
            else -> {
            }
        }

        // Settings are built from the resolution field, so they reflect the choice made in
        // decideInitResolution.
        val settings = buildPlaySettings(videoModel)
        playerEntity.a(settings)

        // The flag is read back in saveVideoProgress. Remote models get true and local ones false,
        // which stops position and record saving for local videos.
        val bundle = Bundle()
        // 本地数据不需要保存进度
        bundle.putBoolean("is_save_video_pos", videoModel.isRemote())
        playerEntity.a(bundle)

        return playerEntity.also {
            it.a(config.autoRotate)
        }
    }

    /**
     * 根据当前视频和分辨率等条件，构造播放配置
     */
    private fun buildPlaySettings(videoModel: LegendVideoModel?): a_2 {
        val settings = a_2.a()

        // 设置分辨率
        settings.a(resolution)
        settings.c(false)
        // Only applied when the model reports a local duration.
        videoModel?.getLocalDuration()?.let {
            settings.a(it)
        }

        return settings
    }

    private fun saveVideoProgress(vm: m, entity: b_2) {
        // Nothing is reported or saved when the config has no video model.
        if (mConfig.videoModel == null) {
            return
        }

        Logger.d("LegendVideoView", "try save video progress")

        val current = vm.b()
        val duration = vm.a()

        // In the d() state progress counts as full. Otherwise it is current over duration as
        // floats, e.g. 30000 of 120000 gives 0.25. A duration of 0 yields NaN or Infinity, which
        // fail the range checks below.
        val progress = if (vm.d()) {
            1f
        } else {
            (current.toFloat() + 0.0f) / duration
        }

        // The listener is told before the save flag is checked, so local videos still report
        // progress.
        videoPlayListener?.onProgressChanged(vm.d(), current.toLong(), duration.toLong())

        val bundle = entity.f()
        // A missing bundle or missing key defaults to saving.
        if (bundle != null && !bundle.getBoolean("is_save_video_pos", true)) {
            // 不需要保存进度
            return
        }

        // 采集视频帧
        val bitmap = videoFrame

        // The frame is read on the calling thread before the task is queued. Config and model are
        // captured so the task uses the values from this moment.
        val config = mConfig
        val model = config.videoModel!!
        if (config.saveVideoRecord) {
            // Record work runs on ThreadUtils.single and only when saveVideoRecord is set. The
            // position below is saved either way.
            ThreadUtils.single.submit(Runnable {
                // 当progress 太小或太大，不需要缓存
                if (!(progress <= config.saveMaxProgress && progress >= config.saveMinProgress)) {
                    // 不缓存结果
                    LegendVideoManager.depend.deleteCache(entity.d())
                    return@Runnable
                }

                // Speed falls back to 1 when i() is null.
                val vp = VideoRecord(
                    vid = entity.d(),
                    videoProgress = current.toLong(),
                    speed = vm.i()?.speed ?: 1f,
                    resolution = vm.g(),
                    legendVideoModel = model
                )

                if (bitmap != null) {
                    // The frame is named after the vid inside the frame cache dir and written at
                    // quality 80. frameUri holds the text form of the saveBitmap result.
                    val videoFramePath = "${CachePaths.getVideoFrameDir()}${vp.vid}.png"
                    vp.frameUri = BitmapUtils.saveBitmap(
                        bitmap,
                        File(videoFramePath),
                        80
                    ).toString()
                }

                Logger.d("LegendVideoView", "do save video progress")
                // 持久化记录
                VideoResumeManager.saveRecord(vp)
            })
        }

        // Uses the same range as the record check. With min 0.05 and max 0.95, progress 0.25
        // stores the current position, while 0.97 or NaN stores 0, so a later resume lookup starts
        // at the beginning.
        if (!(progress <= mConfig.saveMaxProgress && progress >= mConfig.saveMinProgress)) {
            // 进度太小或太大，清空进度
            VideoResumeManager.savePosition(entity.d(), 0L)
        } else {
            // 保存播放进度
            VideoResumeManager.savePosition(entity.d(), current.toLong())
        }
    }

    /**
     * Picks the VideoInfo whose resolution equals the chosen one, or Standard when none was
     * chosen. Returns null when the ref or its list is null or nothing matches.
     */
    override fun a(refer: VideoRef?): VideoInfo? {
        val list = refer?.videoInfoList ?: return null

        val targetResolution = resolution ?: Resolution.Standard
        return list.find {
            it.resolution == targetResolution
        }
    }

    private fun addLifecycleObserver() {
        // When no owner is found, the lifecycle callbacks below never arrive.
        findLifecycleOwner(this)?.lifecycle?.addObserver(this)
    }

    private fun removeLifecycleObserver() {
        findLifecycleOwner(this)?.lifecycle?.removeObserver(this)
    }

    /**
     * Calls a() only if onPause set the flag, then re-registers the headset listener.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // 恢复播放
        if (pausedAutomatically) {
            pausedAutomatically = false
            a()
        }

        registerForegroundListener()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // 暂停播放
        if ((k() || !l()) && !n()) {
            // Recorded so onResume knows b() was called here and not elsewhere.
            pausedAutomatically = true
            b()
        }

        // The headset listener is inactive while paused, so unplugging in the background has no
        // effect here.
        unregisterForegroundListener()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Logs play end only when n() is false. c() then also removes the lifecycle observer.
        if (!n()) {
            logPlayEnd()
        }

        c()
        // jsonListener is added on attach and removed on detach and here.
        LegendVideoManager.removeLogListener(jsonListener)
    }

    override fun a() {
        super.a()
    }

    override fun b() {
        super.b()
    }

    /**
     * Every c() call, not only the one in onDestroy, detaches this view from its lifecycle owner.
     */
    override fun c() {
        super.c()
        removeLifecycleObserver()
    }

    private fun registerForegroundListener() {
        SystemInteractManager.addListener(foregroundListener)
    }

    private fun unregisterForegroundListener() {
        SystemInteractManager.removeListener(foregroundListener)
    }

    /**
     * Both checks return false for every input.
     */
    override fun a(state: NetworkUtils.NetworkType?): Boolean = false

    override fun b(reserve: VideoRef?): Boolean = false

    /**
     * Sends a play-end record to videoLogListener. Returns quietly when the listener, inquirer,
     * info map or vid is missing.
     */
    private fun logPlayEnd() {
        if (videoLogListener == null) {
            return
        }

        val videoStateInquirer = videoStateInquirer ?: return

        val videoInfoMap = videoStateInquirer.f() ?: return
        val vid = mConfig.videoModel?.getVid() ?: return

        val playLength = videoStateInquirer.a()
        val resolution = videoStateInquirer.h()

        // 获取实际播放位置
        val position = if (videoStateInquirer.d()) {
            // In the d() state the full length is used as the position.
            playLength
        } else {
            videoStateInquirer.b()
        }

        // 获取当前分辨率的码率
        val sizeInfo = videoInfoMap.findFirstMatch {
            it.resolution == resolution
        }
        // Bitrate of the entry matching the current resolution, or 0 when no entry matches.
        val videoSize = sizeInfo?.mBitrate ?: 0

        val speed = VideoDataLoader.getLastSpeedBps()
        videoLogListener?.playLocal(
            vid, playLength, videoSize, resolution ?: Resolution.Undefine, position, speed
        )

        if (videoStateInquirer.d()) {
            // position equals playLength here, so the ratio is 1, e.g. 90000/90000. A zero length
            // gives NaN.
            videoLogListener?.setVolume(true, position.toFloat() / playLength)
        }
    }

    /**
     * Each element is parsed on its own. A malformed one is printed and skipped, and the rest
     * still run.
     */
    private fun handleEvents(jsonArray: JSONArray, eventName: String?) {
        for (i in 0 until jsonArray.length()) {
            try {
                val event = jsonArray.getJSONObject(i)
                handleSingleEvent(event, eventName)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun handleSingleEvent(event: JSONObject, eventName: String?) {
        // Only videoplayer_oneevent is handled; other names are ignored.
        when (eventName) {
            "videoplayer_oneevent" -> {
                // 单次播放耗时
                val videoLogListener = videoLogListener ?: return
                val vid = mConfig.videoModel?.getVid() ?: return
                val inquirer = videoStateInquirer

                val resolution = inquirer?.h()
                val videoMap = inquirer?.f()
                val videoInfo = videoMap?.findFirstMatch {
                    it.resolution == resolution
                }
                val videoSize = videoInfo?.mBitrate ?: 0

                val speed = VideoDataLoader.getLastSpeedBps()
                // cost_time defaults to 0 when absent and is narrowed to Int, which keeps only the
                // low 32 bits of larger values.
                videoLogListener.playVideo(
                    vid, event.optLong("cost_time").toInt(),
                    speed, videoSize, resolution ?: Resolution.Undefine
                )
            }

        }
    }

    /**
     * Player callbacks for one view. It writes back into the owner's videoInfo and
     * switchToAutoPending and calls the owner's private save and log methods.
     */
    private class PlayerEventHandler(val owner: LegendVideoView) : EmptyPlayerListener() {
        private var playing = false

        override fun a(videoStateInquirer: m?, playbackEntity: b_2?) {
            super.a(videoStateInquirer, playbackEntity)

            // Consumes the flag on the first such callback. If j() is false the switch to Auto is
            // dropped, not retried.
            if (owner.switchToAutoPending) {
                Logger.d("LegendVideoView", "switch to auto when prepared")
                owner.switchToAutoPending = false
                if (videoStateInquirer != null && videoStateInquirer.j()) {
                    owner.a(Resolution.Auto, false)
                }
            }
        }

        override fun a(
            videoStateInquirer: m?, playbackEntity: b_2?, command: com.ss.android.videoshop.b.b_2?
        ): Boolean {
            Logger.i(
                "LegendVideoView",
                "onExecCommand  command = ${command?.a()}, command params = ${command?.b()}"
            )
            // Only logs the command and returns false every time.
            return false
        }

        override fun a(videoStateInquirer: m?, playbackEntity: b_2?, playbackState: Int) {
            // A null inquirer or entity skips the super call and all handling.
            videoStateInquirer ?: return
            playbackEntity ?: return
            super.a(videoStateInquirer, playbackEntity, playbackState)

            when (playbackState) {
                // State 1 only calls show(). States other than 1 and 2 just refresh videoInfo
                // below.
                1 -> {
                    owner.videoLogListener?.show()
                }
                2 -> {
                    // State 2 saves progress first, then passes a ratio to setVolume: b() over
                    // a(), or 1 in the d() state.
                    owner.saveVideoProgress(videoStateInquirer, playbackEntity)

                    val duration = videoStateInquirer.b()
                    val total = videoStateInquirer.a()

                    val progress = if (videoStateInquirer.d()) {
                        1f
                    } else {
                        (duration.toFloat() + 0.0f) / total
                    }

                    owner.videoLogListener?.setVolume(videoStateInquirer.d(), progress)
                }
            }

            // 更新videoInfo对象
            val infoMap = videoStateInquirer.f()
            // Refreshed on every state change, whatever the state.
            val videoInfo = infoMap?.findFirstMatch {
                it.resolution == videoStateInquirer.h()
            }
            if (videoInfo != null) {
                owner.videoInfo = videoInfo
            }
        }

        override fun b(videoStateInquirer: m?, playbackEntity: b_2?) {
            super.b(videoStateInquirer, playbackEntity)

            owner.videoLogListener?.resume()
        }

        override fun c(videoStateInquirer: m?, playbackEntity: b_2?) {
            super.c(videoStateInquirer, playbackEntity)
        }

        override fun d(videoStateInquirer: m?, playbackEntity: b_2?) {
            super.d(videoStateInquirer, playbackEntity)
        }

        override fun a(videoStateInquirer: m?, playbackEntity: b_2?, progress: Long) {
            super.a(videoStateInquirer, playbackEntity, progress)

            owner.videoLogListener?.seekTo(progress)
        }

        override fun a(
            videoStateInquirer: m?, playbackEntity: b_2?, clearPosition: Boolean
        ) {
            super.a(videoStateInquirer, playbackEntity, clearPosition)

            // playing becomes false unless c() returns true; a null inquirer counts as not true.
            if (videoStateInquirer?.c() != true) {
                playing = false
            }
        }

        override fun e(videoStateInquirer: m?, playbackEntity: b_2?) {
            super.e(videoStateInquirer, playbackEntity)

            if (videoStateInquirer != null) {
                // In the d() state the owner's duration replaces b() and the ratio is forced to 1.
                // Otherwise 40000 of 160000 gives 0.25.
                val duration = if (videoStateInquirer.d()) {
                    owner.duration
                } else {
                    videoStateInquirer.b()
                }

                val total = videoStateInquirer.a()
                val progress = if (videoStateInquirer.d()) {
                    1f
                } else {
                    (duration.toFloat() + 0.0f) / total
                }

                owner.videoLogListener?.setAlpha(progress)
                owner.videoPlayListener?.onBufferChanged(
                    videoStateInquirer.d(), duration.toLong(), total.toLong()
                )
            }
        }

        override fun f(videoStateInquirer: m?, playbackEntity: b_2?) {
            super.f(videoStateInquirer, playbackEntity)

            // Set before the null check, so it becomes true even when no inquirer arrives.
            playing = true
            if (videoStateInquirer != null) {
                // Returns before either listener call when the config has no vid.
                val vid = owner.mConfig.videoModel?.getVid() ?: return
                val length = videoStateInquirer.a()
                val resolution = videoStateInquirer.h()
                val speed = videoStateInquirer.i()?.speed ?: 1f

                owner.videoPlayListener?.onError()
                owner.videoLogListener?.playModel(vid, length.toLong(), "$speed", resolution)
            }
        }

        /**
         * Refreshes videoInfo from the inquirer's current resolution, not from the
         * currentResolution argument.
         */
        override fun a(
            vm: m?, entity: b_2?, currentResolution: Resolution?, fromUser: Boolean
        ) {
            super.a(vm, entity, currentResolution, fromUser)

            if (vm != null) {
                val videoInfo = vm.f()?.findFirstMatch {
                    it.resolution == vm.h()
                }
                if (videoInfo != null) {
                    owner.videoInfo = videoInfo
                }
            }
        }

        override fun g(videoStateInquirer: m?, playbackEntity: b_2?) {
            super.g(videoStateInquirer, playbackEntity)
            // The checks come after super, so super runs even for null arguments.
            videoStateInquirer ?: return
            playbackEntity ?: return

            // 更新videoInfo对象
            val videoInfo = videoStateInquirer.f()?.findFirstMatch {
                it.resolution == videoStateInquirer.h()
            }
            if (videoInfo != null) {
                owner.videoInfo = videoInfo
            }

            // 保存进度
            owner.saveVideoProgress(videoStateInquirer, playbackEntity)
            // Progress is saved before the play-end log, and both read the same inquirer.
            owner.logPlayEnd()
        }

        override fun a(
            videoStateInquirer: m?, playbackEntity: b_2?, error: Error?
        ) {
            super.a(videoStateInquirer, playbackEntity, error)
            Logger.w("LegendVideoView", "onError  config = ${owner.mConfig}")

            // PlayVideoActivity handles a play error in onPlayCompleted (its offline panel).
            owner.videoPlayListener?.onPlayCompleted()
            // An error without a description passes an empty string.
            owner.videoLogListener?.setVideoId(error?.description ?: "")
        }

        override fun b(videoStateInquirer: m?, playbackEntity: b_2?, error: Int) {
            super.b(videoStateInquirer, playbackEntity, error)
            Logger.w(
                "LegendVideoView",
                "onVideoStatusException status = $error  config = ${owner.mConfig}"
            )

            owner.videoPlayListener?.onSpeedChanged(error)
            owner.videoLogListener?.setProgress(error)
        }

    }

    /**
     * Forwards only onEventsV2; onEvents does nothing.
     */
    private class JsonEventHandler(val owner: LegendVideoView) : VideoLogListener {
        override fun onEvents(eventArray: JSONArray) {
        }

        override fun onEventsV2(eventArray: JSONArray, eventName: String?) {
            owner.handleEvents(eventArray, eventName)
        }
    }

    /**
     * Reacts to headset state despite its name: a false state calls b(), and a true one does
     * nothing.
     */
    private class ForegroundHandler(val owner: LegendVideoView) : HeadsetListener {
        override fun onHeadsetStateChanged(enable: Boolean) {
            // 耳机拔下时暂停播放
            if (!enable) {
                owner.b()
            }
        }
    }
}
