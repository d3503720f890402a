package com.tt.miniapp.component.nativeview.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import android.view.View
import com.ss.ttvideoengine.TTVideoEngine
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.component.nativeview.BaseNativeComponent
import com.tt.miniapp.component.nativeview.ComponentProperties
import com.tt.miniapp.component.nativeview.api.VideoModelWrap
import com.tt.miniapp.video.engine.VideoEngineInitializer
import com.tt.miniapp.view.webcore.WebCoreContainer
import com.tt.option.component.ComponentOptions

/**
 * The script's video player on a page: the app's video engine draws into a texture view; the
 * script's options and operations drive the engine.
 */
class VideoPlayerComponent(appContext: MiniAppContext) : BaseNativeComponent(appContext) {
    val engine: TTVideoEngine = VideoEngineInitializer.createEngine(appContext)

    private var engineSurface: Surface? = null

    private val textureView = TextureView(appContext.applicationContext).apply {
        surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                engineSurface?.release()
                engineSurface = Surface(surface).also { engine.setSurface(it) }
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) = Unit
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                engine.setSurface(null)
                engineSurface?.release()
                engineSurface = null
                return true
            }
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
        }
    }

    /** When the script last started the video (0: never), and whether it may play on in the background. */
    var playStartTime = 0L
        private set
    var isPlayInBackgroundEnabled = false
        private set

    init {
        componentName = "video"
    }

    override fun createNativeView(
        context: Context, container: WebCoreContainer, properties: ComponentProperties, options: ComponentOptions?
    ): View = textureView

    /** The handlers apply the script's parsed options through applyVideoModel. */
    override fun updateNativeView(updateProperties: ComponentProperties, options: ComponentOptions?) = Unit

    /** Applies the options that the script gave: a new file, looping, muting, autoplay, hiding. */
    fun applyVideoModel(model: VideoModelWrap) {
        model.filePath?.let { if (it.startsWith("http")) engine.setDirectURL(it) else engine.setLocalURL(it) }
        engine.setLooping(model.loop)
        engine.setIsMute(model.muted)
        textureView.visibility = if (model.hide) View.INVISIBLE else View.VISIBLE
        isPlayInBackgroundEnabled = model.enablePlayInBackground
        if (model.autoplay && model.filePath != null) play()
    }

    private fun play() {
        engine.play()
        playStartTime = System.currentTimeMillis()
    }

    /** The engine is playing. */
    fun isPlayerActive(): Boolean = engine.playbackState == 1

    fun releasePlayer() = engine.release()

    override fun onAction(action: String, params: ComponentProperties, options: ComponentOptions?): Boolean {
        when (action) {
            "play" -> play()
            "pause" -> engine.pause()
            "stop" -> engine.stop()
            // the script seeks in seconds
            "seek" -> engine.seekTo(((params.provideParams()?.opt("data") as? Number ?: return false).toDouble() * 1000).toInt(), null)
            else -> return false
        }
        return true
    }

    override fun onDestroyNative(options: ComponentOptions?) = engine.release()
}
