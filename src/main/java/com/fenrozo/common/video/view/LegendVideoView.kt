/*
 * Hosts a video player view that takes a VideoConfig, picks a starting resolution, builds a play
 * entity with a start position and then reacts to player callbacks. bindVideoConfig must run
 * before any callback that reads mConfig; it also attaches the view to the nearest lifecycle owner
 * and installs the bitrate engine factory. The anonymous state listener, registered only while the
 * view is attached to a window, forwards playback milestones to the optional play and log
 * listeners, keeps selectedBitrate current and saves progress. Lifecycle events call a() and b()
 * and add or remove a network listener, and engine events arriving through VideoManager become
 * buffering reports.
 */
package com.fenrozo.common.video.view

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.NetworkUtils
import com.fenrozo.common.video.VideoEventListener
import com.fenrozo.common.video.VideoManager
import com.fenrozo.common.video.bandwidth.BandwidthEstimator
import com.fenrozo.common.video.bitrate.ResolutionSelector
import com.welsato.module.legendvideo.bitrate.engine.TTVideoEngineFactory as BitrateEngineFactory
import com.fenrozo.common.video.model.VideoInfo
import com.fenrozo.common.video.progress.VideoProgressManager
import com.fenrozo.common.video.progress.VideoProgressRecord
import com.welsato.module.legendvideo.utils.BitmapUtils
import com.fenrozo.common.video.utils.NetworkStateMonitor
import com.fenrozo.common.video.utils.ThreadPoolHelper
import com.fenrozo.common.video.utils.VideoPathHelper
import com.welsato.module.legendvideo.utils.findFirstMatch as find
import com.welsato.module.legendvideo.utils.findLifecycleOwner
import com.welsato.module.legendvideo.view.layer.EmptyPlayerListener as SimpleVideoStateListener
import com.ss.android.videoshop.a.m
import com.ss.android.videoshop.context.VideoContext
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoInfo as g
import com.ss.ttvideoengine.model.VideoRef as i
import java.io.File
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Only context, attrs and defStyleAttr reach the superclass constructor; defStyleRes is accepted
 * for the generated overloads and not passed on.
 */
class LegendVideoView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0
) :
	com.ss.android.videoshop.j.b_2(context, attrs, defStyleAttr), LifecycleObserver, com.ss.android.videoshop.a.e {

	/**
	 * Assigned only in bindVideoConfig; the state listener, saveVideoProgress and logPlayEnd read
	 * it, so binding must happen before playback callbacks arrive.
	 */
	lateinit var mConfig: VideoConfig

	/**
	 * Set by decideInitResolution and read twice: as the initial resolution of the play entity,
	 * and in a(i) to pick the matching entry, where null falls back to Standard.
	 */
	private var resolution: Resolution? = null

	/**
	 * Refreshed from the f() list whenever an entry matches h(); when nothing matches it keeps its
	 * previous value.
	 */
	private var selectedBitrate: g? = null

	// Switch to auto resolution once the video is prepared
	private var pendingAutoSwitch: Boolean = false

	/**
	 * Optional; while null, play callbacks are dropped without error.
	 */
	private var playListener: VideoPlayListener? = null

	private var logListener: VideoLogListener? = null

	/**
	 * Registered with VideoManager while attached; only the overload that carries an event type is
	 * forwarded to processEvents.
	 */
	private val eventListener = object : VideoEventListener {
		override fun onEvents(engineEvents: JSONArray, eventType: String?) {
			processEvents(engineEvents, eventType)
		}

		override fun onEvents(android: JSONArray) {
		}
	}

	/**
	 * Runs at construction, before any bindVideoConfig call, so the view already answers the
	 * configurer callbacks a(type), b(i) and a(i) below.
	 */
	init {
		BandwidthEstimator.initialize()
		setVideoPlayConfiger(this)
	}

	/**
	 * Registration here is paired with removal in onDetachedFromWindow, so a detached view
	 * receives no state callbacks.
	 */
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		VideoContext.a(context).a(videoStateListener)
		VideoManager.addEventListener(eventListener)
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		VideoContext.a(context).b(videoStateListener)
		VideoManager.removeEventListener(eventListener)
	}

	/**
	 * The guard compares by identity, so passing the same config object again is a no-op while an
	 * equal but distinct object rebinds. decideInitResolution must run before createPlayEntity,
	 * because the entity copies the resolution field.
	 */
	fun bindVideoConfig(config: VideoConfig) {
		if (this::mConfig.isInitialized && this.mConfig === config) {
			Logger.d("already bind, ignore")
			return
		}
		bindLifecycle()
		setVideoEngineFactory(BitrateEngineFactory())
		this.mConfig = config
		decideInitResolution(config, config.videoInfo)
		setPlayEntity(createPlayEntity(config))
	}

	/**
	 * Both null and Auto start from the selector's guess, but only an explicit Auto sets
	 * pendingAutoSwitch so the listener switches to Auto later. Example: Auto gives the selector
	 * result plus a pending switch; any other explicit value is used unchanged with no switch.
	 */
	private fun decideInitResolution(config: VideoConfig, videoInfo: VideoInfo?) {
		pendingAutoSwitch = false
		if (config.resolution == null || config.resolution == Resolution.Auto) {
			resolution = findBestResolution(videoInfo)
			Logger.d("LegendVideoView", "find best resolution ${resolution?.name}")
			if (config.resolution == Resolution.Auto) {
				pendingAutoSwitch = true
			}
		} else {
			resolution = config.resolution ?: Resolution.Standard
		}
		Logger.d("LegendVideoView", "decideInitResolution resolution = ${resolution?.name}")
	}

	private fun findBestResolution(videoInfo: VideoInfo?): Resolution? {
		return ResolutionSelector.findBestResolution(videoInfo)
	}

	private fun createPlayEntity(config: VideoConfig): com.ss.android.videoshop.e.b_2 {
		val playEntity = com.ss.android.videoshop.e.b_2()
		playEntity.a(config.videoInfo?.videoSource)
		playEntity.a(config.videoInfo?.videoId)
		playEntity.a(config.extras)
		val builder = com.ss.android.videoshop.l.a_2.a()
		builder.a(resolution)
		builder.c(false)
		playEntity.a(builder)
		// Precedence: an explicit startPosition, then the saved progress under playEntity.d() when
		// restoreProgress is set, then 0. Example: startPosition null, restoreProgress true and
		// nothing saved gives 0L.
		val startTime = config.startPosition ?: (if (config.restoreProgress) {
			VideoProgressManager.getProgress(playEntity.d())
		} else {
			null
		}) ?: 0L
		playEntity.a(startTime)
		return playEntity
	}

	fun setVideoPlayListener(listener: VideoPlayListener) {
		playListener = listener
	}

	fun setVideoLogListener(listener: VideoLogListener) {
		logListener = listener
	}

	/**
	 * Added through VideoContext while attached; it writes selectedBitrate and pendingAutoSwitch
	 * on the enclosing view.
	 */
	private val videoStateListener = object : SimpleVideoStateListener() {
		private var started = false

		// pendingAutoSwitch is cleared before j() is checked, so the switch to Auto is attempted
		// at most once per binding and dropped if j() is false then.
		override fun a(videoStateInquirer: m?, videoEntity: com.ss.android.videoshop.e.b_2?) {
			super.a(videoStateInquirer, videoEntity)
			if (pendingAutoSwitch) {
				Logger.d("LegendVideoView", "switch to auto when prepared")
				pendingAutoSwitch = false
				if (videoStateInquirer != null && videoStateInquirer.j()) {
					this@LegendVideoView.a(Resolution.Auto, false)
				}
			}
		}

		// Null arguments return before super is called. State 1 reports a start; state 2 saves
		// progress and reports a fraction that is forced to 1 when d() is true. Example: position
		// 30000 of max 60000 gives 0.5. Either way, selectedBitrate is refreshed afterwards.
		override fun a(videoStateInquirer: m?, videoEntity: com.ss.android.videoshop.e.b_2?, playbackState: Int) {
			videoStateInquirer ?: return
			videoEntity ?: return
			super.a(videoStateInquirer, videoEntity, playbackState)
			when (playbackState) {
				1 -> {
					logListener?.onPlayStart()
				}
				2 -> {
					saveVideoProgress(videoStateInquirer, videoEntity)
					val position = videoStateInquirer.b()
					val max = videoStateInquirer.a()
					val percent = if (videoStateInquirer.d()) 1F else (position + 0F) / max
					logListener?.onProgress(videoStateInquirer.d(), percent)
				}
			}
			val availableInfo = videoStateInquirer.f()
			if (availableInfo != null) {
				val bitrate = availableInfo.find { i -> i.resolution == videoStateInquirer.h() }
				if (bitrate != null) {
					selectedBitrate = bitrate
				}
			}
		}

		override fun b(videoStateInquirer: m?, videoEntity: com.ss.android.videoshop.e.b_2?) {
			super.b(videoStateInquirer, videoEntity)
			logListener?.onRelease()
		}

		override fun a(
			videoStateInquirer: m?,
			videoEntity: com.ss.android.videoshop.e.b_2?,
			resolution: Resolution?,
			auto: Boolean
		) {
			super.a(videoStateInquirer, videoEntity, resolution, auto)
			videoStateInquirer ?: return
			val availableInfo = videoStateInquirer.f()
			if (availableInfo != null) {
				val bitrate = availableInfo.find { i -> i.resolution == videoStateInquirer.h() }
				if (bitrate != null) {
					selectedBitrate = bitrate
				}
			}
		}

		// When d() is true, the reported position comes from the view's getDuration() and the
		// fraction is 1; otherwise the fraction is position over duration.
		override fun e(videoStateInquirer: m?, videoEntity: com.ss.android.videoshop.e.b_2?) {
			super.e(videoStateInquirer, videoEntity)
			videoStateInquirer ?: return
			val duration = videoStateInquirer.a()
			val position = if (videoStateInquirer.d()) {
				getDuration()
			} else {
				videoStateInquirer.b()
			}
			val percent = if (videoStateInquirer.d()) 1F else (position + 0F) / duration
			logListener?.onComplete(percent)
			playListener?.onComplete(videoStateInquirer.d(), position, duration)
		}

		override fun a(videoStateInquirer: m?, videoEntity: com.ss.android.videoshop.e.b_2?, position: Long) {
			super.a(videoStateInquirer, videoEntity, position)
			logListener?.onPositionChanged(position)
		}

		// started goes back to false when there is no inquirer or when c() returns false.
		override fun a(videoStateInquirer: m?, videoEntity: com.ss.android.videoshop.e.b_2?, from: Boolean) {
			super.a(videoStateInquirer, videoEntity, from)
			if (videoStateInquirer == null || !videoStateInquirer.c()) {
				started = false
			}
		}

		override fun b(videoStateInquirer: m?, videoEntity: com.ss.android.videoshop.e.b_2?, status: Int) {
			super.b(videoStateInquirer, videoEntity, status)
			Logger.w("LegendVideoView", "onVideoStatusException status = $status  config = $mConfig")
			playListener?.onStatusException(status)
			logListener?.onStatusException(status)
		}

		// An error with no description is passed to the log listener as an empty string.
		override fun a(
			videoStateInquirer: m?,
			videoEntity: com.ss.android.videoshop.e.b_2?,
			error: com.ss.ttvideoengine.utils.Error?
		) {
			super.a(videoStateInquirer, videoEntity, error)
			Logger.w("LegendVideoView", "onError  config = $mConfig")
			playListener?.onError()
			logListener?.onError(error?.description ?: "")
		}

		// started is set before the null checks. Both onPlay and onPrepared need a videoId, and
		// speed defaults to 1 when i() yields none.
		override fun f(videoStateInquirer: m?, videoEntity: com.ss.android.videoshop.e.b_2?) {
			super.f(videoStateInquirer, videoEntity)
			started = true
			videoStateInquirer ?: return
			val id = mConfig.videoInfo?.videoId ?: return
			val duration = videoStateInquirer.a()
			val bitrate = videoStateInquirer.h()
			val speed = videoStateInquirer.i()?.speed ?: 1F
			playListener?.onPlay()
			logListener?.onPrepared(id, duration, speed.toString(), bitrate)
		}

		override fun c(videoStateInquirer: m?, videoEntity: com.ss.android.videoshop.e.b_2?) {
			super.c(videoStateInquirer, videoEntity)
		}

		override fun d(videoStateInquirer: m?, videoEntity: com.ss.android.videoshop.e.b_2?) {
			super.d(videoStateInquirer, videoEntity)
		}

		// selectedBitrate is refreshed first, so it already reflects the current resolution when
		// progress is saved and the end is logged.
		override fun g(videoStateInquirer: m?, videoEntity: com.ss.android.videoshop.e.b_2?) {
			super.g(videoStateInquirer, videoEntity)
			videoStateInquirer ?: return
			videoEntity ?: return
			val availableInfo = videoStateInquirer.f()
			if (availableInfo != null) {
				val bitrate = availableInfo.find { i -> i.resolution == videoStateInquirer.h() }
				if (bitrate != null) {
					selectedBitrate = bitrate
				}
			}
			saveVideoProgress(videoStateInquirer, videoEntity)
			logPlayEnd()
		}

		// Only logs the command; it returns false for every command.
		override fun a(
			videoStateInquirer: m?,
			videoEntity: com.ss.android.videoshop.e.b_2?,
			command: com.ss.android.videoshop.b.b_2?
		): Boolean {
			Logger.i(
				"LegendVideoView",
				"onExecCommand " + " command = " + command?.a() + ", command params = " + command?.b()
			)
			return false
		}
	}

	/**
	 * The percent window is checked twice: inside the IO task for the full record with its cover,
	 * and synchronously for the plain progress value. Outside [minProgressPercent,
	 * maxProgressPercent] the stored record is removed and progress is set to 0. Example: min
	 * 0.05, max 0.95; 30000 of 60000 gives 0.5 and is saved, while 59000 gives about 0.983 and
	 * resets to 0.
	 */
	fun saveVideoProgress(videoStateInquirer: m, videoEntity: com.ss.android.videoshop.e.b_2) {
		mConfig.videoInfo ?: return
		Logger.d("LegendVideoView", "try save video progress")
		val position = videoStateInquirer.b()
		val duration = videoStateInquirer.a()
		val percent = if (videoStateInquirer.d()) 1F else (position + 0F) / duration
		playListener?.onProgressSave(videoStateInquirer.d(), position, duration)
		// getVideoFrame runs on the calling thread before submission; only the bitmap write and
		// the record save run on the IO executor.
		val frame = getVideoFrame()
		ThreadPoolHelper.getIoExecutor().submit(Runnable {
			// This flag is read only inside the task, so the synchronous saveProgress below runs
			// whatever its value.
			if (!mConfig.saveProgressEnabled) return@Runnable
			if (percent <= mConfig.maxProgressPercent && percent >= mConfig.minProgressPercent) {
				with(videoEntity) {
					val speed = videoStateInquirer.i()?.speed ?: 1F
					val playInfo = VideoProgressRecord(
						d(),
						position.toLong(),
						speed,
						videoStateInquirer.g(),
						mConfig.videoInfo!!
					)
					if (frame != null) {
						// The cover is named by the record id plus .png in the cover directory and
						// is written at quality 80; the returned value is stored on the record as
						// a string.
						val path = VideoPathHelper.getCoverDir() + playInfo.id + ".png"
						playInfo.coverPath = BitmapUtils.saveBitmap(frame, File(path), 80).toString()
					}
					Logger.d("LegendVideoView", "do save video progress")
					VideoProgressManager.saveRecord(playInfo)
				}
			} else {
				VideoManager.progressStore().remove(videoEntity.d())
			}
		})
		if (percent <= mConfig.maxProgressPercent && percent >= mConfig.minProgressPercent) {
			VideoProgressManager.saveProgress(videoEntity.d(), position.toLong())
		} else {
			VideoProgressManager.saveProgress(videoEntity.d(), 0L)
		}
	}

	override fun a(type: NetworkUtils.NetworkType?): Boolean {
		return false
	}

	override fun b(i: i?): Boolean {
		return false
	}

	/**
	 * Returns the entry whose resolution equals the chosen one, or Standard when none was chosen;
	 * a missing list or no match gives null.
	 */
	override fun a(i: i?): g? {
		return i?.videoInfoList?.find { it.resolution == (resolution ?: Resolution.Standard) }
	}

	private fun bindLifecycle() {
		findLifecycleOwner(this)?.lifecycle?.addObserver(this)
	}

	private fun unbindLifecycle() {
		findLifecycleOwner(this)?.lifecycle?.removeObserver(this)
	}

	/**
	 * True only when onPause itself called b(), so onResume calls a() only to undo that call and
	 * never starts playback on its own.
	 */
	private var pausedByLifecycle = false

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	fun onResume() {
		if (pausedByLifecycle) {
			pausedByLifecycle = false
			a()
		}
		// The network listener is added on each resume and removed on pause and in c().
		registerNetworkListener()
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	fun onPause() {
		// b() runs when k() is true or l() is false, provided n() is false.
		if ((k() || !l()) && !n()) {
			pausedByLifecycle = true
			b()
		}
		unregisterNetworkListener()
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	fun onDestroy() {
		// logPlayEnd is skipped when n() is true; c() and the listener removal run regardless.
		if (!n()) {
			logPlayEnd()
		}
		c()
		// This also drops the registration made in onAttachedToWindow.
		VideoManager.removeEventListener(eventListener)
	}

	override fun a() {
		super.a()
	}

	override fun b() {
		super.b()
	}

	/**
	 * Beyond the superclass work, this removes the network listener and the lifecycle observer, so
	 * later lifecycle events reach the view only after bindVideoConfig runs again.
	 */
	override fun c() {
		super.c()
		unregisterNetworkListener()
		unbindLifecycle()
	}

	private fun registerNetworkListener() {
		NetworkStateMonitor.addListener(networkListener)
	}

	private fun unregisterNetworkListener() {
		NetworkStateMonitor.removeListener(networkListener)
	}

	/**
	 * Only a disconnect acts, by calling b(); reconnecting does not call a().
	 */
	private val networkListener = object : NetworkStateMonitor.Listener {
		override fun onNetworkChanged(connected: Boolean) {
			if (!connected) {
				b()
			}
		}
	}

	companion object

	/**
	 * Reports only when a log listener, an inquirer with an f() list and a videoId are all
	 * present. When d() is true, position equals duration; a missing bitrate becomes 0 and a
	 * missing resolution becomes Undefine. Example: d() true with duration 60000 gives position
	 * 60000, followed by onProgress(true, 1.0).
	 */
	fun logPlayEnd() {
		if (logListener != null) {
			if (videoStateInquirer != null && videoStateInquirer.f() != null) {
				val s = mConfig.videoInfo?.videoId ?: return
				val duration = videoStateInquirer.a()
				val resolution: Resolution? = videoStateInquirer.h()
				val position: Int = if (videoStateInquirer.d()) duration else videoStateInquirer.b()
				var targetBitrate: Int? = null
				val listOfBitrates = videoStateInquirer.f()
				if (listOfBitrates != null) {
					val bitrateStart = listOfBitrates.find { it.resolution == resolution }
					if (bitrateStart != null) {
						targetBitrate = bitrateStart.mBitrate
					}
				}
				val dynamicBitrate = BandwidthEstimator.getDynamicBitrate()
				logListener?.onPlayEnd(
					s,
					duration,
					targetBitrate ?: 0,
					resolution ?: Resolution.Undefine,
					position,
					dynamicBitrate
				)
				if (videoStateInquirer.d()) {
					logListener?.onProgress(true, position.toFloat() / duration)
				}
			}
		}
	}

	/**
	 * Each element is handled on its own, so a malformed element is printed and skipped without
	 * stopping the rest.
	 */
	fun processEvents(engineEvents: JSONArray, eventType: String?) {
		val eventsCount = engineEvents.length()
		for (i in 0 until eventsCount) {
			try {
				val e = engineEvents.getJSONObject(i)
				processSingleEvent(e, eventType)
			} catch (e: JSONException) {
				e.printStackTrace()
			}
		}
	}

	/**
	 * Only videoplayer_oneevent produces output: it needs a log listener and a videoId, reads
	 * cost_time (0 when absent) narrowed to Int, and looks up the bitrate matching h() in f(),
	 * with 0 when there is no match.
	 */
	private fun processSingleEvent(e: JSONObject, eventType: String?) {
		if (eventType == null) {
			return
		}
		when (eventType) {
			"videoplayer_oneevent" -> {
				val callback = logListener ?: return
				val s = mConfig.videoInfo?.videoId ?: return
				val bitrate = videoStateInquirer?.h()
				val targetBitrate = videoStateInquirer?.f()?.find { it.resolution == bitrate }
				var dynamicBitrate = BandwidthEstimator.getDynamicBitrate()
				val bufferingTime = e.optLong("cost_time", 0L)
				callback.onBufferingEvent(
					s,
					bufferingTime.toInt(),
					dynamicBitrate,
					targetBitrate?.mBitrate ?: 0,
					bitrate ?: Resolution.Undefine
				)
			}
			"videoplayer_oneopera" -> {
			}
			"videoplayer_oneerror" -> {
			}
		}
	}
}
