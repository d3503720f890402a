package com.tt.miniapp.container

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.base.ui.viewwindow.DraggableViewWindow

/**
 * The container screen's root: the mini-app's view in a window that may be dragged down to close
 * it (unless made not draggable: a float container moves its own view), with a snapshot of its
 * content (when enabled) kept behind it while it slides.
 */
class SlideContainerLayout(appContext: MiniAppContext, private val draggable: Boolean = true) :
    DraggableViewWindow(appContext.applicationContext) {
    private var enableSnapshot = false

    override fun setDragEnable(enable: Boolean) {
        super.setDragEnable(enable && draggable)
    }

    fun setEnableSnapshot(enable: Boolean) {
        enableSnapshot = enable
        if (!enable) {
            background = null
        }
    }

    /** Keeps what the content shows now as the snapshot. */
    fun updateSnapshot() {
        if (!enableSnapshot || width <= 0 || height <= 0) {
            return
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        background = BitmapDrawable(resources, bitmap)
    }

    /** Back in front: the window sits where it belongs again. */
    fun onContainerResume() {
        translationY = 0f
    }
}
