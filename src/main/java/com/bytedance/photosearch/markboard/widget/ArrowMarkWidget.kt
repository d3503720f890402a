/*
 * Draws a check-mark stroke near the midpoint of the primary shape's secondPoint and thirdPoint.
 * computeTickPoints places three points from the shape's corners, buildArrowPath joins them with a
 * rounded bottom, and drawStroke paints the result in the constructor colour. Nothing is drawn
 * while primaryShape is null.
 */
package com.bytedance.photosearch.markboard.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.bytedance.photosearch.markboard.anchor.AnchorShape
import com.welsato.android.h.parent.R
import com.cyrerio.photosearchbiz.core.ext.getAppContext
import kotlin.math.max
import kotlin.math.min

class ArrowMarkWidget(private val color: Int = ContextCompat.getColor(getAppContext(), R.color.core_color_009F71)) :
    BaseWidget() {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val shape = primaryShape ?: return

        val path = buildArrowPath(shape)

        drawStroke(path, canvas, paint)
    }

    private fun drawStroke(path: Path, canvas: Canvas, paint: Paint) {
        // The paint belongs to the widget and is reused on every draw, so reset drops whatever the
        // previous draw left on it before the stroke settings are applied.
        paint.reset()
        paint.color = color
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            getAppContext().resources.displayMetrics
        )
        paint.isAntiAlias = true
        canvas.drawPath(path, paint)
    }


    private class TickPoints(val point1: PointF, val point2: PointF, val point3: PointF)

    private fun buildArrowPath(shape: AnchorShape): Path {

        val constant = 3F
        val mArrowHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            constant,
            getAppContext().resources.displayMetrics
        )

        val path = Path()
        val tickPoints = computeTickPoints(shape)
        path.moveTo(tickPoints.point1.x, tickPoints.point1.y)

        val right_space = 7F

        /**
         * The line stops mArrowHeight (3dp) plus 7px above point2, with its x pulled back along
         * the first leg's slope. With tick length 130 at density 1, point2 is 21.7 right of and 26
         * below point1, so the line stops about 21.7/(26-7)*3 ≈ 3.4px left of point2. The tick
         * length is at least 110, so that drop is at least 22 and the divisor stays positive.
         */
        path.lineTo(
            tickPoints.point2.x - (tickPoints.point2.x - tickPoints.point1.x) / (tickPoints.point2.y - tickPoints.point1.y - right_space) * mArrowHeight,
            tickPoints.point2.y - mArrowHeight - right_space
        )
        path.moveTo(
            tickPoints.point2.x - (tickPoints.point2.x - tickPoints.point1.x) / (tickPoints.point2.y - tickPoints.point1.y - right_space) * mArrowHeight,
            tickPoints.point2.y - mArrowHeight - right_space
        )
        /**
         * The control point lies straight above point2. The curve ends at the same height as the
         * line's stop, about 2.8px to the right of point2, because its divisor uses 3 rather than
         * 7 (21.7/23*3). This gives the tick a rounded bottom instead of a sharp corner.
         */
        path.quadTo(
            tickPoints.point2.x,
            tickPoints.point2.y - right_space - mArrowHeight / constant,
            tickPoints.point2.x + (tickPoints.point2.x - tickPoints.point1.x) /
                (tickPoints.point2.y - tickPoints.point1.y - constant) * mArrowHeight,
            tickPoints.point2.y - mArrowHeight - right_space
        )
        path.lineTo(tickPoints.point3.x, tickPoints.point3.y)

        return path
    }

    /**
     * Example: with the midpoint of secondPoint and thirdPoint at (500,300) and a length of 130,
     * the points are (456.7,300), (478.3,326) and (528.9,265.3). That makes a short drop followed
     * by a longer rise.
     */
    private fun computeTickPoints(shape: AnchorShape): TickPoints {
        val point1 = shape.firstPoint
        val point2 = shape.fourthPoint
        val point3 = shape.secondPoint
        val point4 = shape.thirdPoint

        val mm = min(point1.x, point2.x)
        val mm_two = min(point3.x, point4.x)
        // Tick length is half the shape width, kept between 110 and 130
        val space = min((mm_two - mm) / 2.0F, 130F)
        val mTickLength = max(space, 110F)

        val left_p_x = (point3.x + point4.x) / 2 - mTickLength / 3
        val left_p_y = (point3.y + point4.y) / 2

        val p2 = PointF()
        p2.x = left_p_x + 3 * mTickLength / 18
        p2.y = left_p_y + 3 * mTickLength / 15

        val p3 = PointF()
        p3.x = left_p_x + 10 * mTickLength / 18
        p3.y = left_p_y - 4 * mTickLength / 15
        return TickPoints(
            point1 = PointF(left_p_x, left_p_y),
            point2 = p2,
            point3 = p3
        )
    }
}
