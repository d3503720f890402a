/*
 * Draws a closed polygon from normalized points onto a canvas of bitmap size and reports the same
 * shape as a Region. Points are checked once at construction. Each onDraw or getRegion call
 * rebuilds the shared path by scaling the points to the width and height passed in, so the path
 * follows the latest size.
 */
package com.welsato.parent.module.homeworkcorrection.refactor.drawing

import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Region

import com.welsato.android.h.parent.R
import com.welsato.common.base.AppUtils
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.parent.module.basebiz.widget.label.toRegion
import com.welsato.parent.module.basebiz.widget.label.tools.QuadrangleTools

/**
 * 四边形区域
 */
class QuadrangleLabelView(
        private val points: List<Model_Common.CoordinatePoint>,
        private val color: Int = AppUtils.getColor(R.color.brandThemeColor),
        private val cornerRadius: Float = 0f,
        private val strokeWidth: Float = 0f,
        private val strokeColor: Int = AppUtils.getColor(R.color.brandThemeColor)
) : RegionDrawer {
    private val paint: Paint = Paint()
    private val tag = "LabelView"
    private val path = Path()

    init {
        validatePoints()
        paint.isAntiAlias = true
        paint.isDither = true
        paint.pathEffect = CornerPathEffect(cornerRadius)
    }

    /**
     * Only upper bounds are checked. Any x or y above 1.0 throws, while negative values and an
     * empty list pass.
     */
    fun validatePoints() {
        val validate = points.all {
            it.x <= 1.0f && it.y <= 1.0f
        }
        if (!validate) throw IllegalArgumentException("Quadrangle value should be less than 1.0F")
    }

    /**
     * Example: point (0.5, 0.25) on a 400x200 bitmap becomes (200, 50). The first point starts the
     * path, and close() joins the last point back to it.
     */
    fun updatePath(bitmapWidth: Int, bitmapHeight: Int) {
        path.reset()
        points.forEachIndexed { index, point ->
            if (index == 0) {
                path.moveTo((point.x * bitmapWidth).toFloat(), (point.y * bitmapHeight).toFloat())
            } else {
                path.lineTo((point.x * bitmapWidth).toFloat(), (point.y * bitmapHeight).toFloat())
            }
        }
        path.close()
    }

    override fun onDraw(canvas: Canvas, bitmapWidth: Int, bitmapHeight: Int) {
        updatePath(bitmapWidth, bitmapHeight)
        paint.style = Paint.Style.FILL
        paint.color = color
        canvas.drawPath(path, paint)
        // The stroke is drawn after the fill so the outline sits on top. With zero width, only the
        // fill is drawn.
        if (strokeWidth > 0) {
            paint.style = Paint.Style.STROKE
            paint.color = strokeColor
            paint.strokeWidth = strokeWidth
            canvas.drawPath(path, paint)
        }
    }

    override fun getRegion(bitmapWidth: Int, bitmapHeight: Int): Region {
        updatePath(bitmapWidth, bitmapHeight)
        // The path is clipped to the points' boundary from QuadrangleTools, which toRegion scales
        // to the same bitmap size.
        return Region().apply {
            setPath(
                    path,
                    QuadrangleTools.getBoundary(points).toRegion(bitmapWidth, bitmapHeight)
            )
        }
    }

}
