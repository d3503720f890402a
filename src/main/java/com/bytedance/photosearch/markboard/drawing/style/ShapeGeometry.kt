/*
 * Sets up a Paint, scales SDK points into view coordinates, turns a box into four scaled points,
 * and reorders four points clockwise from top-left.
 */
package com.bytedance.photosearch.markboard.drawing.style

import android.graphics.Paint
import android.graphics.PointF
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK

// init paint
fun Paint.clearPaint(color: Int, alpha: Float, style: Paint.Style) {
    this.color = color
    // Set after color, since assigning color also replaces alpha; alpha 0.5 gives 127 because
    // toInt truncates.
    this.alpha = (255 * alpha).toInt()
    this.style = style
}

// scale
fun Pb_SEARCH_SDK.ImageSearchPoint.scalePoint(scaleX: Float, scaleY: Float): PointF {
    // Each axis scales on its own, e.g. (10, 20) with scales 2 and 0.5 gives (20, 10).
    return PointF((x * scaleX).toFloat(), (y * scaleY).toFloat())
}

// boxToPoints
fun Pb_SEARCH_SDK.BasicBox.boxToPoints(
    scaleX: Float,
    scaleY: Float
): MutableList<PointF> {
    val points = mutableListOf<PointF>()
    // Any point count other than four yields four origin points, so callers always get a quad.
    if (this.points.size == 4) {
        for (i in 0 until this.points.size) {
            points.add(this.points[i].scalePoint(scaleX, scaleY))
        }
    } else {
        // fill points to  keep the points size
        repeat(4) {
            points.add(PointF(0f, 0f))
        }
    }
    return points
}

//order top-left,top-right,bottom-right,bottom-left
fun MutableList<PointF>.orderQuadPoints(): MutableList<PointF> {
    val topLeft = PointF(0f, 0f)
    val topRight = PointF(0f, 0f)
    val bottomRight = PointF(0f, 0f)
    val bottomLeft = PointF(0f, 0f)

    if (this.size == 4) {
        if (this.size > 1) {
            this.sortWith(compareBy { it.x }) // compare by X axis ,let small to start
        }
        // After sorting by x, the two leftmost points split by y, with smaller y on top:
        // (5,0),(0,9),(0,0),(5,9) gives top-left (0,0) and bottom-left (0,9).
        if (this[0].y < this[1].y) {
            topLeft.set(this[0].x, this[0].y)
            bottomLeft.set(this[1].x, this[1].y)
        } else {
            topLeft.set(this[1].x, this[1].y)
            bottomLeft.set(this[0].x, this[0].y)
        }

        if (this[2].y < this[3].y) {
            topRight.set(this[2].x, this[2].y)
            bottomRight.set(this[3].x, this[3].y)
        } else {
            topRight.set(this[3].x, this[3].y)
            bottomRight.set(this[2].x, this[2].y)
        }
    }
    //clear then put
    this.clear()
    this.add(topLeft)
    this.add(topRight)
    this.add(bottomRight)
    this.add(bottomLeft)
    return this
}
