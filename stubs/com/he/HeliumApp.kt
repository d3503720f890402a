// Stands in for the game engine's app object (com.he's HeliumApp), which is not rebuilt: the
// game live service takes it only as the engine its activity runs; the game's screen recorder
// posts its start to the engine's thread (the main thread unless the app hands it another) and
// names the engine by its native pointer (none here). Its frame monitor has nothing to report: no
// monitor data, no frame entered (the stuck detector reads them). The Helium service hands it its
// camera factory, native-library loader, settings provider and media loader, which it keeps; with
// no engine, set-up, resume, pause and clean-up do nothing and nothing calls back into them. The
// engine's settings are asked of its provider by the keys of Settings.
package com.he

import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper

class HeliumApp(context: ContextWrapper? = null) {
    /** The engine's settings, as it asks its provider for them. */
    enum class Settings {
        SMASH_DOWNLOAD_BASE
    }

    /** The context that the engine runs in. */
    @JvmField
    val context: ContextWrapper? = context

    interface PlatformCameraFactory {
        fun createPlatformCamera(): IPlatformCamera
    }

    interface LoadSoCallback {
        fun complete(success: Boolean, msg: String?)
    }

    interface LoadSoInHostCallback {
        fun loadSoInHost(s: String?, callback: LoadSoCallback?)
    }

    @JvmField
    var handler: Handler = Handler(Looper.getMainLooper())

    @JvmField
    val ptr: Long = 0L

    /** The time the engine last entered a frame (0: none). */
    @JvmField
    var enterFrameTimeMs: Long = 0L

    @JvmField
    var settingsProvider: SettingsProvider? = null

    @JvmField
    var mediaLoader: MediaLoader? = null

    private var cameraFactory: PlatformCameraFactory? = null
    private var loadSoInHostCallback: LoadSoInHostCallback? = null

    fun setPlatformCameraFactory(factory: PlatformCameraFactory) {
        cameraFactory = factory
    }

    fun setLoadSoInHostCallback(callback: LoadSoInHostCallback) {
        loadSoInHostCallback = callback
    }

    fun setup() {}

    fun resume() {}

    fun pause() {}

    fun cleanup() {}

    fun openMonitor() {}

    /** The frame monitor's figures as JSON ("drawcall"); none without an engine. */
    fun getMonitorData(): String? = null

    companion object {
        /** The host's answer for a sensitive permission (camera, record...): no engine to tell. */
        @JvmStatic
        fun setHostSensitivePermissionStatus(scope: String, granted: Boolean) {}
    }
}
