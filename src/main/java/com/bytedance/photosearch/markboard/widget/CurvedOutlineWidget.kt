/*
 * Strokes an outline around the widget's primary shape. The outline is either the shape's own path
 * or, when isCircle is set, a closed loop of four quadratic curves built from the shape's corners.
 * computeControlPoints uses the corners as control points and the midpoints between them as the
 * points the loop passes through, and it enlarges shapes whose average diagonal is under 30dp.
 * buildPath joins those points, and drawOutline strokes the result with rounded corners and
 * dp-based sizes. Nothing is drawn while primaryShape is null.
 */
package com.bytedance.photosearch.markboard.widget

import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.bytedance.photosearch.markboard.anchor.AnchorShape
import com.bytedance.photosearch.markboard.drawing.style.clearPaint
import com.welsato.android.h.parent.R
import com.cyrerio.photosearchbiz.core.ext.getAppContext
import kotlin.math.pow
import kotlin.math.sqrt

class CurvedOutlineWidget(
    private val isCircle: Boolean = false,
    @ColorInt
    private val color: Int = ContextCompat.getColor(getAppContext(), R.color.core_color_009F71),
    private val corner: Int = 4,
    private val strokeWidthDp: Int = 2
) : BaseWidget() {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val primaryShapeValue = primaryShape ?: return
        val path = if (isCircle) {
            buildPath(primaryShapeValue)
        } else {
            primaryShapeValue.path
        }
        drawOutline(canvas, path, color, corner, strokeWidthDp)
    }

    private fun drawOutline(canvas: Canvas, path: Path, color: Int, corner: Int, strokeWidth: Int) {


        paint.reset()
        // The paint is reset and given no xfermode so that no earlier setting on this reused paint
        // changes how the outline blends.
        paint.xfermode = null
        paint.isAntiAlias = true
        val radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            corner.toFloat(),
            getAppContext().resources.displayMetrics
        )
        // Corners are rounded with a radius of corner dp converted to pixels; for example, 4dp
        // becomes 12px at density 3.
        paint.pathEffect = CornerPathEffect(radius)
        paint.strokeWidth =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, strokeWidth.toFloat(),
                getAppContext().resources.displayMetrics
            )
        paint.clearPaint(color, 1F, Paint.Style.STROKE)

        canvas.drawPath(path, paint)

    }

    private class CurveControlPoints(
        val point1: PointF,
        val control1: PointF,
        val point2: PointF,
        val control2: PointF,
        val point3: PointF,
        val control3: PointF,
        val point4: PointF,
        val control4: PointF
    )

    /**
     * Traces point1 to point2 to point3 to point4 and back to point1, with each segment bent
     * towards one corner. Every on-curve point is the midpoint of the two controls around it, so
     * the joins are smooth and the loop reads as an ellipse inside the quadrilateral.
     */
    private fun buildPath(shape: AnchorShape): Path {
        val path = Path()
        val controlPoints = computeControlPoints(shape)
        path.moveTo(controlPoints.point1.x, controlPoints.point1.y)
        path.quadTo(
            controlPoints.control1.x, controlPoints.control1.y,
            controlPoints.point2.x, controlPoints.point2.y
        )
        path.quadTo(
            controlPoints.control2.x, controlPoints.control2.y,
            controlPoints.point3.x, controlPoints.point3.y
        )
        path.quadTo(
            controlPoints.control3.x, controlPoints.control3.y,
            controlPoints.point4.x, controlPoints.point4.y
        )
        path.quadTo(
            controlPoints.control4.x, controlPoints.control4.y,
            controlPoints.point1.x, controlPoints.point1.y
        )
        return path
    }

    private fun computeControlPoints(shape: AnchorShape): CurveControlPoints {
        val point1 = shape.firstPoint
        val point2 = shape.secondPoint
        val point3 = shape.fourthPoint
        val point4 = shape.thirdPoint
        // d averages the distance between firstPoint and thirdPoint with the distance between
        // secondPoint and fourthPoint.
        var d = (sqrt(
            (
                point1.x - point4.x
                ).toDouble().pow(2.0).toFloat() + (point1.y - point4.y).toDouble().pow(2.0).toFloat()
        ) + sqrt(
            (
                point2.x - point3.x
                ).toDouble().pow(2.0).toFloat() + (point2.y - point3.y).toDouble().pow(2.0).toFloat()
        )) / 2.0

        // datum compares d with 30dp in pixels. It is 0 when all the corners coincide, and in that
        // case the branch below is skipped.
        val datum = d / TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 30f,
            getAppContext().resources.displayMetrics
        )

        // Controls start at the corners in the order first, fourth, third, second. This makes c1
        // and c3 opposite each other, and c2 and c4 opposite each other.
        val c1 = PointF(point1.x, point1.y)
        val c2 = PointF(point3.x, point3.y)
        val c3 = PointF(point4.x, point4.y)
        val c4 = PointF(point2.x, point2.y)
        // Shapes smaller than 30dp get their control points pushed outward from the centre
        if (0 < datum && datum < 1) {
            // Each control moves along its diagonal to a distance of half-diagonal/datum from that
            // diagonal's centre. Example: with diagonals of 20px and 30dp = 60px, datum is 1/3, so
            // a control 10px from the centre moves out to 30px and the loop is drawn as if the
            // shape were 30dp across.
            c1.x =
                ((point1.x + point4.x) / 2 + (point1.x - point4.x) / (2 * datum)).toFloat()
            c1.y =
                ((point1.y + point4.y) / 2 + (point1.y - point4.y) / (2 * datum)).toFloat()

            c2.x =
                ((point3.x + point2.x) / 2 + (point3.x - point2.x) / (2 * datum)).toFloat()
            c2.y =
                ((point3.y + point2.y) / 2 + (point3.y - point2.y) / (2 * datum)).toFloat()

            c3.x =
                ((point4.x + point1.x) / 2 + (point4.x - point1.x) / (2 * datum)).toFloat()
            c3.y =
                ((point4.y + point1.y) / 2 + (point4.y - point1.y) / (2 * datum)).toFloat()

            c4.x =
                ((point2.x + point3.x) / 2 + (point2.x - point3.x) / (2 * datum)).toFloat()
            c4.y =
                ((point2.y + point3.y) / 2 + (point2.y - point3.y) / (2 * datum)).toFloat()
        }
        // The loop's on-curve points are the midpoints between neighbouring controls; for example,
        // p1 lies between c1 and c4, which are firstPoint and secondPoint before any enlargement.
        val p1 = midpoint(c1, c4)
        val p2 = midpoint(c1, c2)
        val p3 = midpoint(c3, c2)
        val p4 = midpoint(c3, c4)
        return CurveControlPoints(
            point1 = p1,
            control1 = c1,
            point2 = p2,
            control2 = c2,
            point3 = p3,
            control3 = c3,
            point4 = p4,
            control4 = c4
        )
    }

    private fun midpoint(a: PointF, b: PointF) = PointF((a.x + b.x) / 2F, (a.y + b.y) / 2F)

}
