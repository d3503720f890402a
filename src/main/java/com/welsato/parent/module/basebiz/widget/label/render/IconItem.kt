/*
 * Draws a drawable at a point given as fractions of the bitmap size, and reports the drawable's
 * intrinsic-size rectangle as its region. onDraw and getRegion share the same rect, which is built
 * once when the item is constructed.
 */
package com.welsato.parent.module.basebiz.widget.label.render

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Region
import android.graphics.drawable.Drawable

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.homeworkcorrection.refactor.drawing.RegionDrawer

/**
 * 用于绘制Icon的绘制item
 */
class IconItem(val point: PointF, val drawable: Drawable) : RegionDrawer {

    /**
     * Sized once from the intrinsic size at construction, so later changes to the drawable's
     * intrinsic size are not picked up.
     */
    private val rect = Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    private val matrix = Matrix()

    override fun onDraw(canvas: Canvas, bitmapWidth: Int, bitmapHeight: Int) {
        if (PatchProxy.proxy(arrayOf(canvas, bitmapWidth, bitmapHeight), this, changeQuickRedirect, false, 13556).isSupported) {
            return
        }
        // Saving and restoring the canvas keeps this translation from carrying over to later draws
        // on the same canvas.
        canvas.save()

        matrix.reset()
        // point holds fractions: for point (0.5, 0.25) on a 200×400 bitmap, the icon's top-left
        // lands at (100, 100).
        matrix.postTranslate(point.x * bitmapWidth, point.y * bitmapHeight)
        canvas.concat(matrix)
        drawable.bounds = rect
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getRegion(bitmapWidth: Int, bitmapHeight: Int): Region {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(bitmapWidth, bitmapHeight), this, changeQuickRedirect, false, 13555)
        // The region sits at the origin in the drawable's own coordinates. It is not moved by
        // point and does not depend on the bitmap size.
        return if (patchProxyResult.isSupported) patchProxyResult.result as Region else Region(rect)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
