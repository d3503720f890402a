/*
 * Draws the controller's preview scaled to fit, centred, in the view less the renderConfig
 * margins, and redraws whenever the controller reports a new preview. It handles no touches.
 */
package com.welsato.parent.plugin.publish.imageedit.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import com.welsato.parent.plugin.publish.imageedit.util.GeometryUtils

/** Draws a tool's picture, fitted into the view less the room its panels take. */
class EditRenderView(
    context: Context,
    private val controller: EditController,
    private val renderConfig: RectF
) : View(context), EditSurface {
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val pictureArea = RectF()

    init {
        controller.previewListener = { invalidate() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val picture = controller.preview() ?: return
        // Example: a 1080x1920 view with a 200 px bottom margin gives a 1080x1720 room, where a
        // 4000x3000 picture fits as 1080x810 spanning y 455 to 1265.
        val room = RectF(renderConfig.left, renderConfig.top, width - renderConfig.right, height - renderConfig.bottom)
        pictureArea.set(GeometryUtils.fitCenter(room, picture.width, picture.height))
        canvas.drawBitmap(picture, null, pictureArea, paint)
    }

    override fun onSurfaceTouch(v: View?, event: MotionEvent): Boolean = false
}
