/*
 * Draws a bitmap stretched into a rectangle placed relative to the primary shape, sized by width
 * and height, which default to the bitmap's own pixel size.
 */
package com.bytedance.photosearch.markboard.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import com.bytedance.photosearch.markboard.anchor.AnchorShape

class ImageWidget(private val positionType: PositionType = PositionType.CENTER, private val bitmap: Bitmap, private var width: Int = -1, private var height: Int = -1) : BaseWidget() {
    enum class PositionType{
        CENTER, RIGHT_TOP, TOP_CENTER
    }

    /**
     * A value of -1 means no size was given, so the bitmap's own dimension is used.
     */
    init {
        if (width == -1) {
            width = bitmap.width
        }
        if (height == -1) {
            height = bitmap.height
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        primaryShape?.let {
            drawImage(canvas, it)
        }
    }

    private fun drawImage(canvas: Canvas, shape: AnchorShape) {
        val l: Float = when(positionType) {
            // Integer halving rounds down, so a width of 15 shifts left by 7.
            PositionType.CENTER -> shape.centerX - (width / 2)
            PositionType.RIGHT_TOP -> shape.secondPoint.x -(width / 2)
            PositionType.TOP_CENTER -> shape.centerX - (width / 2)
        }
        val t: Float = when(positionType) {
            PositionType.CENTER -> shape.centerY - (height / 2)
            // The image is centred horizontally on secondPoint and sits with its bottom edge on
            // it.
            PositionType.RIGHT_TOP -> shape.secondPoint.y - height
            // The vertical centre is the midpoint of firstPoint and secondPoint.
            PositionType.TOP_CENTER -> (shape.secondPoint.y + shape.firstPoint.y) / 2 - (height / 2)
        }
        val r = l + width
        val b = t + height

        val rectF = RectF(l, t, r, b)
        // A null source rect scales the whole bitmap into rectF.
        canvas.drawBitmap(bitmap, null, rectF, null)
    }
}
