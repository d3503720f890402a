package com.welsato.parent.plugin.publish.imageedit.util

import android.graphics.PointF
import android.graphics.RectF

object GeometryUtils {
    /** Sets point to (x, y) and returns it. */
    fun setPoint(point: PointF, x: Float, y: Float): PointF = point.apply { set(x, y) }

    fun isInVerticalRange(point: PointF, top: Float, bottom: Float): Boolean = point.y in top..bottom

    fun isInHorizontalRange(point: PointF, left: Float, right: Float): Boolean = point.x in left..right

    /** The largest rectangle of a width:height picture that fits centred in room; empty when nothing fits. */
    fun fitCenter(room: RectF, width: Int, height: Int): RectF {
        if (room.width() <= 0 || room.height() <= 0 || width <= 0 || height <= 0) return RectF()
        val scale = minOf(room.width() / width, room.height() / height)
        val w = width * scale / 2
        val h = height * scale / 2
        return RectF(room.centerX() - w, room.centerY() - h, room.centerX() + w, room.centerY() + h)
    }
}
