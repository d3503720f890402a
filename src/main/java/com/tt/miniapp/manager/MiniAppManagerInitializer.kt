package com.tt.miniapp.manager

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import com.bytedance.bdp.appbase.BdpBaseApp
import com.tt.miniapp.base.file.localcache.LocalCacheHelper

/**
 * Sets up, once a process, what the mini-app managers keep on disk.
 */
object MiniAppManagerInitializer {
    @Volatile
    private var application: Application? = null

    /** The set-up for the host's application, before a launch. */
    @JvmStatic
    fun initialize() = init(BdpBaseApp.getApplication())

    @JvmStatic
    @Synchronized
    fun init(app: Application) {
        if (application == null) {
            application = app
            LocalCacheHelper.cacheRoot(app).mkdirs()
        }
    }

    /** The activity's window as it shows, null before it is laid out. */
    @JvmStatic
    fun captureScreen(activity: Activity): Bitmap? {
        val view = activity.window.decorView
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** A snapshot as base64 JPEG, null without one. */
    @JvmStatic
    fun encodeSnapshot(bitmap: Bitmap?): String? {
        bitmap ?: return null
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    /** Saves an encoded snapshot in the cache folder; null when there is none or it can't be written. */
    @JvmStatic
    fun saveSnapshot(activity: Activity, base64: String?): File? {
        base64 ?: return null
        return try {
            val file = File(activity.cacheDir, "mini_app_snapshot_${System.currentTimeMillis()}.jpg")
            file.writeBytes(Base64.decode(base64, Base64.NO_WRAP))
            file
        } catch (e: Exception) {
            null
        }
    }
}
