/*
 * Erases on a canvas as the finger moves: a round-capped CLEAR-mode paint turns pixels
 * transparent, ACTION_DOWN clears one dot, and each later move or lift clears the segment from the
 * previous event's position.
 */
package com.bytedance.em.lib.answer.keyboard.handwrite.stroke

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.MotionEvent

/** Clears the board along the finger, [size] pixels wide. */
class EraserTool(size: Int) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.STROKE
        strokeWidth = size.toFloat()
        strokeCap = Paint.Cap.ROUND
    }
    private var lastX = 0f
    private var lastY = 0f

    fun handleTouch(event: MotionEvent, canvas: Canvas) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> canvas.drawPoint(event.x, event.y, paint)
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> canvas.drawLine(lastX, lastY, event.x, event.y, paint)
        }
        // Kept after every event so the next MOVE or UP starts from here; without a DOWN first,
        // the line starts at (0,0) or at the last gesture's end.
        lastX = event.x
        lastY = event.y
    }
}
