/*
 * Plays a video into a texture view and tells the event listener what the engine does. initView
 * adds the texture view and sets the engine's listener, so engine events reach nobody before it
 * runs. report then passes each event to the listener set through setEventListener, if there is
 * one. applyVideoModel sets up the player and updateVideoModel changes it; onPagePause and
 * onPageResume work as a pair through resumeOnPageResume.
 */
package com.tt.miniapp.component.nativeview.video

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineListener
import com.tt.miniapp.component.nativeview.api.VideoModelWrap
import com.tt.miniapp.video.engine.VideoEngineInitializer
import com.tt.miniapp.view.webcore.WebCoreContainer

/**
 * The video element's player on a page's render: the app's video engine draws into a texture view.
 * The script's options (source, looping, muting, autoplay, hiding) drive the engine, and what the
 * engine does (play, pause, stop, first frame, end, error) goes to the event listener. A page that
 * goes to the back pauses the video; it plays on when the page comes back.
 */
class VideoPlayerView(
    container: WebCoreContainer,
    private val component: VideoComponent,
    var videoModel: VideoModelWrap
) : FrameLayout(container.context) {
    /**
     * Each view creates its own engine at construction; release frees it.
     */
    private val engine: TTVideoEngine = VideoEngineInitializer.createEngine(component.appContext)
    private var listener: VideoEventSink.VideoEventListener? = null
    private var fullScreen = false
    /**
     * Set only when onPagePause pauses a playing video, so onPageResume restarts only what the
     * page pause stopped.
     */
    private var resumeOnPageResume = false
    /**
     * Kept so the surface can be released when a new texture arrives or the old one is destroyed.
     */
    private var videoSurface: Surface? = null
    /**
     * Events.EventFilter.shouldDispatch reads this flag, so events stop passing once it is set.
     */
    var isReleased = false
        private set

    fun initView() {
        addView(TextureView(context).apply {
            surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                    // The previous surface is released first, so a second available texture does
                    // not leave the first Surface open.
                    videoSurface?.release()
                    videoSurface = Surface(surface).also { engine.setSurface(it) }
                }

                override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) = Unit
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    // The engine is detached before the surface is released, so it is not left
                    // with a released surface. Returning true lets the TextureView release the
                    // SurfaceTexture itself.
                    engine.setSurface(null)
                    videoSurface?.release()
                    videoSurface = null
                    return true
                }
                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
            }
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        engine.setListener(object : VideoEngineListener {
            // The code treats state 1 as playing, 2 as paused and 0 as stopped; any other state
            // reports nothing.
            override fun onPlaybackStateChanged(engine: TTVideoEngine, playbackState: Int) = when (playbackState) {
                1 -> report(Events.OnVideoPlay())
                2 -> report(Events.OnVideoPause())
                0 -> report(Events.OnVideoStop())
                else -> Unit
            }

            // Only load state 2 is reported, as waiting; other load states are dropped.
            override fun onLoadStateChanged(engine: TTVideoEngine, loadState: Int) {
                if (loadState == 2) report(Events.OnVideoWaiting())
            }

            override fun onVideoSizeChanged(engine: TTVideoEngine, width: Int, height: Int) = Unit
            // The engine's percent is passed on as buffered, so 40 reports buffered 40.
            override fun onBufferingUpdate(engine: TTVideoEngine, percent: Int) = report(Events.OnVideoProgress(percent))
            override fun onPrepare(engine: TTVideoEngine) = Unit
            override fun onPrepared(engine: TTVideoEngine) = report(Events.OnVideoLoadedMetadata())
            override fun onRenderStart(engine: TTVideoEngine) = report(Events.OnVideoRenderStart())
            override fun onStreamChanged(engine: TTVideoEngine, type: Int) = Unit
            override fun onCompletion(engine: TTVideoEngine) = report(Events.OnVideoEnded())
            // Both error paths report OnVideoError: one with the error's code, the other with the
            // raw status.
            override fun onError(error: com.ss.ttvideoengine.utils.Error) = report(Events.OnVideoError(error.code))
            override fun onVideoStatusException(status: Int) = report(Events.OnVideoError(status))
        })
    }

    fun setEventListener(listener: VideoEventSink.VideoEventListener) {
        this.listener = listener
    }

    /**
     * With no listener set, the event is dropped.
     */
    private fun report(event: Events.VideoEvent) {
        listener?.onEvent(event)
    }

    fun applyVideoModel(model: VideoModelWrap) {
        // The model is stored first, so a later onPagePause reads this model's
        // enablePlayInBackground.
        videoModel = model
        // A path starting with "http" is given as a direct URL and any other path as a local one;
        // a null filePath keeps the current source.
        model.filePath?.let { if (it.startsWith("http")) engine.setDirectURL(it) else engine.setLocalURL(it) }
        engine.setLooping(model.loop)
        engine.setIsMute(model.muted)
        visibility = if (model.hide) INVISIBLE else VISIBLE
        if (model.autoplay) {
            // The START_BY_SETUP logic event is reported before play, so the listener hears it
            // before any play state change.
            report(Events.OnVideoLogicEvent(Events.OnVideoLogicEvent.Action.START_BY_SETUP))
            engine.play()
        }
    }

    /** An update changes the options it names: a new source, looping, muting, hiding. */
    fun updateVideoModel(model: VideoModelWrap) {
        model.filePath?.let { if (it.startsWith("http")) engine.setDirectURL(it) else engine.setLocalURL(it) }
        // The compare uses the old model, which is replaced only at the end; an update from muted
        // false to true reports OnVideoMuteChange(true), and an unchanged flag reports nothing.
        // autoplay is not acted on here.
        if (model.muted != videoModel.muted) report(Events.OnVideoMuteChange(model.muted))
        engine.setLooping(model.loop)
        engine.setIsMute(model.muted)
        visibility = if (model.hide) INVISIBLE else VISIBLE
        videoModel = model
    }

    /** The view is on its page: the script may drive it from now on. */
    fun onViewReady() {
        // Tells the listener that the state is "ready".
        report(Events.OnVideoStateChange("ready"))
    }

    /**
     * The flag is cleared before play, so a second resume without a pause between them does
     * nothing.
     */
    fun onPageResume() {
        if (resumeOnPageResume) {
            resumeOnPageResume = false
            engine.play()
        }
    }

    fun onPagePause() {
        // Pauses only a playing video whose model does not allow background play; a video the user
        // had already paused leaves the flag false, so resume will not start it.
        if (engine.playbackState == 1 && !videoModel.enablePlayInBackground) {
            resumeOnPageResume = true
            engine.pause()
        }
    }

    fun isFullScreen(): Boolean = fullScreen

    /**
     * Uses the same state 1 that onPagePause treats as playing.
     */
    fun isActive(): Boolean = engine.playbackState == 1

    fun release() {
        // The flag is set before the engine is released, so the event filter refuses events that
        // arrive while the engine is being released.
        isReleased = true
        engine.release()
    }
}
