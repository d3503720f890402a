/*
 * Fills the primary shape with a translucent colour and rounded corners. With isCircle set, the
 * shape's four corners become control points for a closed loop of four quadratic curves, which
 * rounds a rectangle toward an oval. Otherwise the shape's own path is used. computeControlPoints
 * builds the curve points, onDraw assembles the path, and drawCornered adds a corner-rounding
 * effect before filling.
 */
package com.bytedance.photosearch.markboard.widget

import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.bytedance.photosearch.markboard.anchor.AnchorShape
import com.bytedance.photosearch.markboard.drawing.style.clearPaint
import com.welsato.android.h.parent.R
import com.cyrerio.photosearchbiz.core.ext.getAppContext
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 平滑的轮廓填充小部件，[isCircle]
 */
class SmoothOutlineWidget(
    private val isCircle: Boolean = false, // 是否锁定圆形
    private val color: Int =
        ContextCompat.getColor(getAppContext(), R.color.core_color_FF5C83), // 填充色
    private val alpha: Float = 0.2f, // 透明度
    private val corner: Int = 4 // 拐角半径
) : BaseWidget() {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val shape = primaryShape ?: return
        val path: Path
        if (isCircle) {
            // 先绘制曲线
            path = Path()
            // The loop starts and ends at point1, so the path closes on itself.
            val bezierPoints = computeControlPoints(shape)
            path.moveTo(bezierPoints.point1.x, bezierPoints.point1.y)
            path.quadTo(
                bezierPoints.control1.x,
                bezierPoints.control1.y,
                bezierPoints.point2.x,
                bezierPoints.point2.y
            )
            path.quadTo(
                bezierPoints.control2.x,
                bezierPoints.control2.y,
                bezierPoints.point3.x,
                bezierPoints.point3.y
            )
            path.quadTo(
                bezierPoints.control3.x,
                bezierPoints.control3.y,
                bezierPoints.point4.x,
                bezierPoints.point4.y
            )
            path.quadTo(
                bezierPoints.control4.x,
                bezierPoints.control4.y,
                bezierPoints.point1.x,
                bezierPoints.point1.y
            )
        } else {
            // Without isCircle, only drawCornered's corner effect softens the outline.
            path = shape.path
        }
        drawCornered(
            canvas = canvas,
            path = path,
            color = color,
            alpha = alpha,
            corner = corner
        )
    }

    /**
     * 拐角不锐利的填充色
     */
    private fun drawCornered(
        canvas: Canvas,
        path: Path,
        color: Int,
        alpha: Float,
        corner: Int
    ) {
        // Resetting first keeps effects and colours from earlier draws on the shared paint out of
        // this fill.
        paint.reset()

        // 设置拐角及其颜色
        val cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            corner.toFloat(),
            getAppContext().resources.displayMetrics
        )
        // The corner radius is given in dp, so a corner of 4 on a density-3 screen becomes 12 px.
        paint.pathEffect = CornerPathEffect(cornerRadius)

        // 绘制颜色
        paint.clearPaint(color, alpha, Paint.Style.FILL)
        canvas.drawPath(path, paint)
    }

    /**
     * 控制点注释
     * t2              t1
     *  ────────────────
     *  │              │
     *  │              │
     *  │              │
     *  │              │
     *  │              │
     *  ────────────────
     * t4              t3
     *
     */

    private fun computeControlPoints(
        shape: AnchorShape
    ): BezierPoints {
        // In the diagram, firstPoint is top-left, secondPoint top-right, thirdPoint bottom-right
        // and fourthPoint bottom-left, so t2 to t3 and t1 to t4 are the diagonals.
        val t2 = shape.firstPoint
        val t1 = shape.secondPoint
        val t4 = shape.fourthPoint
        val t3 = shape.thirdPoint

        // 先尝试计算是否拉直
        var h1 = sqrt((t2.x - t3.x).pow(2) + (t2.y - t3.y).pow(2)) // 矩形对角线长度，两条对角线长度几乎相等
        var h2 =
            sqrt((t1.x - t4.x).pow(2) + (t1.y - t4.y).pow(2))
        // This is the mean diagonal length: diagonals of 100 and 120 px give 110.
        val radius =
            (h1 + h2) / 2.0

        // 计算贝塞尔曲线的平滑度
        val applyDimension = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            30f,
            getAppContext().resources.displayMetrics
        )
        // The mean diagonal is measured against 30 dp. On a density-3 screen that is 90 px, so a
        // 60 px diagonal gives 0.667.
        val curveOffset = radius / applyDimension

        // 寻找距离合适的控制点锚点
        // 距离锚点过远会导致绘制的曲线过于“弯曲”
        // 距离锚点过近则会导致曲线过于尖锐，甚至变成折线
        val p1 = PointF(t2.x, t2.y)
        val p4 = PointF(t4.x, t4.y)
        val p3 = PointF(t3.x, t3.y)
        val p2 = PointF(t1.x, t1.y)

        // Only shapes whose mean diagonal is under 30 dp move their control points. Larger shapes
        // keep the raw corners as control points.
        if (curveOffset > 0 && curveOffset < 1.0) {
            // This equals centre plus (t2 minus centre) divided by curveOffset, which pushes the
            // corner outward along its diagonal. At 0.5 the distance doubles.
            p1.apply {
                x = (
                        (t2.x + t3.x) / 2.0 +
                                (t2.x - t3.x) / (2 * curveOffset)
                        ).toFloat()
                y = (
                        (t2.y + t3.y) / 2.0 +
                                (t2.y - t3.y) / (2 * curveOffset)
                        ).toFloat()
            }
            p4.apply {
                x = (
                        (t4.x + t1.x) / 2.0 +
                                (t4.x - t1.x) / (2 * curveOffset)
                        ).toFloat()
                y = (
                        (t4.y + t1.y) / 2.0 +
                                (t4.y - t1.y) / (2 * curveOffset)
                        ).toFloat()
            }
            p3.apply {
                x = (
                        (t3.x + t2.x) / 2.0 +
                                (t3.x - t2.x) / (2 * curveOffset)
                        ).toFloat()
                y = (
                        (t3.y + t2.y) / 2.0 +
                                (t3.y - t2.y) / (2 * curveOffset)
                        ).toFloat()
            }
            p2.apply {
                x = (
                        (t1.x + t4.x) / 2.0 +
                                (t1.x - t4.x) / (2 * curveOffset)
                        ).toFloat()
                y = (
                        (t1.y + t4.y) / 2.0 +
                                (t1.y - t4.y) / (2 * curveOffset)
                        ).toFloat()
            }
        }
        // Each on-curve point is the midpoint of two neighbouring control points, and each curve
        // bends toward the corner between them. The curve passes through the edge midpoints and
        // rounds every corner.
        return BezierPoints(
            point1 = midpoint(p1, p2),
            control1 = p1,
            point2 = midpoint(p1, p4),
            control2 = p4,
            point3 = midpoint(p3, p4),
            control3 = p3,
            point4 = midpoint(p3, p2),
            control4 = p2
        )
    }

    private fun midpoint(first: PointF, second: PointF): PointF =
        PointF((first.x + second.x) / 2, (first.y + second.y) / 2)

    /**
     * Holds four on-curve points, each paired with the control point for the curve to the next
     * point.
     */
    private class BezierPoints(
        val point1: PointF,
        val control1: PointF,
        val point2: PointF,
        val control2: PointF,
        val point3: PointF,
        val control3: PointF,
        val point4: PointF,
        val control4: PointF
    )
}
