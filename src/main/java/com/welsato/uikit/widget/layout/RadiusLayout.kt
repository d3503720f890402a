/*
 * Rounds the chosen corners by clipping both the children and the foreground to one path, which
 * dispatchDraw builds. With RADIUS_TYPE_NONE both draws pass straight through unclipped. Setting
 * foregroundDrawable also installs it as the frame's foreground, so the mask is cut to the same
 * corners as the content.
 */
package com.welsato.uikit.widget.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.welsato.uikit.widget.drawable.ForegroundDrawable
import com.welsato.uikit.widget.drawable.RoundRectDrawable

/**
 * A FrameLayout that clips what it draws to a rectangle whose corners, chosen by
 * setRadiusType with RoundRectDrawable's RADIUS_TYPE_* flags, are rounded by the radius in dp
 * (the homework task list rounds only its last habit row, with the two bottom corners).
 */
open class RadiusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var radiusType = RoundRectDrawable.RADIUS_TYPE_NONE

    /**
     * 8dp converted to pixels once, e.g. 24 px at density 3; every rounded corner uses this one
     * value.
     */
    private val radius = 8 * context.resources.displayMetrics.density

    private val clipPath = Path()

    private val bounds = RectF()

    /** A mask drawn over the content (the homework list's title dims it), as the frame's foreground. */
    var foregroundDrawable: ForegroundDrawable? = null
        set(value) {
            field = value
            foreground = value
        }

    fun setRadiusType(radiusType: Int) {
        // Redraws only when the flags actually change.
        if (this.radiusType != radiusType) {
            this.radiusType = radiusType
            invalidate()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (radiusType == RoundRectDrawable.RADIUS_TYPE_NONE) {
            super.dispatchDraw(canvas)
            return
        }
        // Keeps the radius for a corner only when all bits of its flag are set in radiusType. For
        // example, the two bottom flags together give 0, 0, radius, radius for leftTop, rightTop,
        // rightBottom and leftBottom.
        fun corner(flag: Int) = if (radiusType and flag == flag) radius else 0f
        val leftTop = corner(RoundRectDrawable.RADIUS_TYPE_LEFT_TOP)
        val rightTop = corner(RoundRectDrawable.RADIUS_TYPE_RIGHT_TOP)
        val rightBottom = corner(RoundRectDrawable.RADIUS_TYPE_RIGHT_BOTTOM)
        val leftBottom = corner(RoundRectDrawable.RADIUS_TYPE_LEFT_BOTTOM)
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        // The eight values are x and y radii in the order top-left, top-right, bottom-right,
        // bottom-left, matching the four corners above.
        clipPath.addRoundRect(
            bounds,
            floatArrayOf(leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom),
            Path.Direction.CW
        )
        // Saving the canvas and restoring it to this count undoes the clip, so nothing drawn after
        // the children is clipped by it.
        val count = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(count)
    }

    override fun onDrawForeground(canvas: Canvas) {
        if (radiusType == RoundRectDrawable.RADIUS_TYPE_NONE) {
            super.onDrawForeground(canvas)
            return
        }
        val count = canvas.save()
        // Reuses the path that dispatchDraw built in the same pass, since View.draw calls
        // dispatchDraw before onDrawForeground.
        canvas.clipPath(clipPath)
        super.onDrawForeground(canvas)
        canvas.restoreToCount(count)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams = LayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams =
        LayoutParams(MATCH_PARENT, MATCH_PARENT)

    class LayoutParams : FrameLayout.LayoutParams {
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(width: Int, height: Int) : super(width, height)
    }
}
