package com.tt.miniapp.component.nativeview.video

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import android.view.View
import com.ss.ttvideoengine.TTVideoEngine
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.tt.miniapp.component.nativeview.NativeComponentService
import com.tt.miniapp.component.nativeview.api.VideoModelWrap
import com.tt.miniapp.video.engine.VideoEngineInitializer

/**
 * The script's video player on a page: the app's video engine draws into a texture view; the
 * script's options and operations drive the engine.
 */
class VideoPlayerComponent(appContext: BdpAppContext) : NativeComponentService.Component("video") {
    val engine: TTVideoEngine = VideoEngineInitializer.createEngine(appContext)

    override val view: View = TextureView(appContext.applicationContext).apply {
        surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) =
                engine.setSurface(Surface(surface))

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) = Unit
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
        }
    }

    /** Applies the options that the script gave: a new file, looping, muting, autoplay, hiding. */
    fun applyVideoModel(model: VideoModelWrap) {
        model.filePath?.let { if (it.startsWith("http")) engine.setDirectURL(it) else engine.setLocalURL(it) }
        engine.setLooping(model.loop)
        engine.setIsMute(model.muted)
        view.visibility = if (model.hide) View.INVISIBLE else View.VISIBLE
        if (model.autoplay) engine.play()
    }

    override fun onAction(type: String, data: Any?): Boolean {
        when (type) {
            "play" -> engine.play()
            "pause" -> engine.pause()
            "stop" -> engine.stop()
            // the script seeks in seconds
            "seek" -> engine.seekTo(((data as? Number ?: return false).toDouble() * 1000).toInt(), null)
            else -> return false
        }
        return true
    }

    override fun onDestroy() = engine.release()
}
