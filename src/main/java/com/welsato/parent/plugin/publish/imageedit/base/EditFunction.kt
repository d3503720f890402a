/*
 * Wires one editing tool into the editor and reports how it ends. enter must run first, because
 * rootView, controller and trackModel are lateinit and are set only there, and confirm uses the
 * cache folder that enter records. The edit surface is added as a full-size child of layout (when
 * it is a View) and set as the VESurfaceView's listener, so it draws over the picture and receives
 * its touches. exit removes both views, clears the listener and releases the controller. cancel,
 * confirm and finish report the outcome to the ImageEditCallback.
 */
package com.welsato.parent.plugin.publish.imageedit.base

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.ss.android.vesdk.VEImage
import com.welsato.parent.plugin.publish.imageedit.ImageEditContract.ImageEditFunc
import com.welsato.parent.plugin.publish.track.ImageEditTrackViewModel
import java.io.File

/**
 * One tool of the image editor. Entering it puts its panel and surface over the editor and makes
 * its controller over the engine's picture; cancel closes it, confirm saves the edited picture to
 * a new file and hands that file to the editor.
 */
abstract class EditFunction(private val resultListener: ImageEditCallback) {
    abstract val type: ImageEditFunc

    lateinit var rootView: View
        private set

    lateinit var controller: EditController
        private set

    lateinit var trackModel: ImageEditTrackViewModel
        private set

    private var layout: FrameLayout? = null
    private var surfaceView: VESurfaceView? = null
    private var surface: EditSurface? = null
    private var cacheDir: File? = null

    abstract fun createView(activity: AppCompatActivity, layout: FrameLayout): View

    abstract fun createEditSurface(context: Context): EditSurface

    abstract fun createController(image: VEImage): EditController

    open fun initFunction(activity: AppCompatActivity) {
    }

    /**
     * The controller is made after the panel view and before the surface, since a surface such as
     * EditRenderView reads controller while it is being built.
     */
    fun enter(activity: AppCompatActivity, image: VEImage, surfaceView: VESurfaceView, layout: FrameLayout) {
        trackModel = ViewModelProvider(activity)[ImageEditTrackViewModel::class.java]
        cacheDir = activity.cacheDir
        this.layout = layout
        this.surfaceView = surfaceView
        rootView = createView(activity, layout)
        controller = createController(image)
        val editSurface = createEditSurface(activity)
        surface = editSurface
        if (editSurface is View) {
            layout.addView(editSurface, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        // The panel is added after the surface, so it is drawn above it.
        layout.addView(rootView)
        surfaceView.listener = editSurface
        initFunction(activity)
    }

    /**
     * exit before enter throws, because controller is not yet set; a second exit skips the
     * removals but calls release again.
     */
    fun exit() {
        layout?.removeView(rootView)
        (surface as? View)?.let { layout?.removeView(it) }
        surfaceView?.listener = null
        controller.release()
        layout = null
        surfaceView = null
        surface = null
    }

    open fun cancel() {
        resultListener.hideFunc(type)
    }

    open fun confirm() {
        // Each confirm writes to a new file named by the current time in milliseconds, under
        // image_edit in the recorded cache folder. The path is reported together with onSave's
        // result, even when saving failed.
        val dir = File(cacheDir, "image_edit").apply { mkdirs() }
        val path = File(dir, "edit_${System.currentTimeMillis()}.jpg").absolutePath
        resultListener.onFuncResult(type, onSave(path), path)
    }

    /** Closes the tool with no new file, when nothing was changed. */
    fun finish() {
        resultListener.finishFunc(type)
    }

    open fun onSave(path: String): Boolean = controller.save(path)
}
