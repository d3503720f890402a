/*
 * Contract for shapes that draw themselves and report their area, both sized from the bitmap width
 * and height.
 */
package com.welsato.parent.module.homeworkcorrection.refactor.drawing

import android.graphics.Canvas
import android.graphics.Region

interface RegionDrawer {
    fun onDraw(canvas: Canvas, bitmapWidth: Int, bitmapHeight: Int)
    fun getRegion(bitmapWidth: Int, bitmapHeight: Int): Region

}
