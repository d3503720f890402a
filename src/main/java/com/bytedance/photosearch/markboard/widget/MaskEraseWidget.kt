/*
 * Clears the area covered by the widget's primary shape instead of painting it. The area is either
 * the shape's own path or, with isCircle, the same four-curve loop that the outline widget builds.
 * It is filled with a transparent colour under SRC_IN. The geometry comes from
 * computeControlPoints and buildPath, and drawMask sets up the paint fresh on each draw. Nothing
 * is cleared while primaryShape is null.
 */
package com.bytedance.photosearch.markboard.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.TypedValue
import com.bytedance.photosearch.markboard.anchor.AnchorShape
import com.cyrerio.photosearchbiz.core.ext.getAppContext
import kotlin.math.pow
import kotlin.math.sqrt

class MaskEraseWidget(
    private val isCircle: Boolean = false,
    private val corner: Int = 4
) : BaseWidget() {



    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val primaryShapeValue = primaryShape ?: return
        val path = if (isCircle) {
            buildPath(primaryShapeValue)
        } else {
            primaryShapeValue.path
        }
        drawMask(canvas, path, corner)
    }

    private fun drawMask(canvas: Canvas, path: Path, corner: Int) {

        // reset also returns the paint style to fill, so the whole inside of the path is cleared,
        // not just its edge.
        paint.reset()
        // Under SRC_IN the result is the source scaled by the destination alpha. A fully
        // transparent source therefore leaves every covered pixel fully transparent, punching a
        // hole in what the canvas already holds.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        paint.color = Color.TRANSPARENT
        val radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            corner.toFloat(),
            getAppContext().resources.displayMetrics
        )
        // Rounds the corners of the cleared area with a radius of corner dp in pixels; the default
        // 4 at density 2 gives 8px.
        paint.pathEffect = CornerPathEffect(radius)
        canvas.drawPath(path, paint)

    }

    private class MaskControlPoints(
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
     * Joins four quadratic curves into a closed, smooth loop. Each curve passes through edge
     * midpoints and is bent by the corner between them, and the fill covers the loop's inside.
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

    private fun computeControlPoints(shape: AnchorShape): MaskControlPoints {
        val point1 = shape.firstPoint
        val point2 = shape.secondPoint
        val point3 = shape.fourthPoint
        val point4 = shape.thirdPoint
        // d averages the firstPoint-to-thirdPoint and secondPoint-to-fourthPoint distances,
        // computed in Double.
        var d = (sqrt(
            (
                point1.x - point4.x
                ).toDouble().pow(2.0).toFloat() + (point1.y - point4.y).toDouble().pow(2.0).toFloat()
        ) + sqrt(
            (
                point2.x - point3.x
                ).toDouble().pow(2.0).toFloat() + (point2.y - point3.y).toDouble().pow(2.0).toFloat()
        )) / 2.0

        // A datum of 1 means d equals 30dp. From 1 upward, the corners are used as controls
        // unchanged.
        val datum = d / TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            30f,
            getAppContext().resources.displayMetrics
        )

        val c1 = PointF(point1.x, point1.y)
        val c2 = PointF(point3.x, point3.y)
        val c3 = PointF(point4.x, point4.y)
        val c4 = PointF(point2.x, point2.y)
        // Shapes smaller than 30dp get their control points pushed outward from the centre
        if (0 < datum && datum < 1) {
            // Each control moves along its diagonal to half-diagonal/datum from the centre.
            // Example: with diagonals of 45px and 30dp = 90px, datum is 0.5, so a control 22.5px
            // out moves to 45px. As a result, even tiny shapes clear an area 30dp across.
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
        // Midpoints of neighbouring controls become the loop's on-curve points. Keeping p1 between
        // c1 and c4 makes the end of the last curve meet the start of the first one smoothly.
        val p1 = midpoint(c1, c4)
        val p2 = midpoint(c1, c2)
        val p3 = midpoint(c3, c2)
        val p4 = midpoint(c3, c4)
        return MaskControlPoints(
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
