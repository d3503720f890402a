/*
 * Draws a filled rectangle with an optional stroke, rounded corners chosen per corner by a bit
 * mask, or a full oval. Each setter stores its property and calls invalidateSelf only when the
 * value changes, and invalidateSelf passes the request on only when the drawable is visible and
 * has non-empty bounds. onBoundsChange copies the bounds into a float rect. draw strokes an inset
 * rect first, then fills a rect inset further, and both passes go through drawShape, which picks a
 * plain rect, a round rect, a per-corner path or an oval. The value from setAlpha scales each
 * color's own alpha at draw time.
 */
package com.welsato.uikit.widget.drawable

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

open class RoundRectDrawable constructor(
    color: Int,
    strokeColor: Int = Color.TRANSPARENT,
    strokeWidth: Int = 0,
    radius: Int = 0,
    radiusFraction: Float = 0F,
    radiusType: Int = RADIUS_TYPE_ALL,
    shadowColor: Int = Color.TRANSPARENT,
    shadowWidth: Int = 0
) : Drawable() {
    /*
     * 在onDraw过程中会多次被使用
     */
    private val path: Path by lazy {
        Path()
    }

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds: RectF = RectF()
    private val innerRect: RectF = RectF() // 用于Fill和Stroke的独立 Rect

    /**
     * Bit mask of rounded corners, kept within RADIUS_TYPE_ALL by setCornerFlags.
     */
    private var cornerFlags: Int = RADIUS_TYPE_ALL
    private var fillColor: Int = 0
    private var strokeColor: Int = 0
    private var radiusFraction: Float = 0F // 单位百分比，如果要以高、宽作圆角，这里是一个小于0.5的小数，没有上限
    private var radius: Int = 0
    private var shadowColor: Int = Color.TRANSPARENT
    private var shadowWidth: Float = 0f
    private var blurMaskFilter: BlurMaskFilter? = null
    /**
     * Value from setAlpha, from 0 to 255, multiplied into the stroke and fill alpha in draw.
     */
    private var drawAlpha: Int = 255

    init {
        setFillColor(color)
        setStrokeColor(strokeColor)
        setStrokeWidth(strokeWidth.toFloat())
        setRadius(radius)
        setCornerFlags(radiusType)
        setRadiusFraction(radiusFraction)
        setShadowColor(shadowColor)
        setShadowWidth(shadowWidth.toFloat())
        paint.isAntiAlias = true
    }

    fun setFillColor(color: Int) {
        if (fillColor != color) {
            fillColor = color
            invalidateSelf()
        }
    }

    fun setStrokeColor(color: Int) {
        if (strokeColor != color) {
            strokeColor = color
            invalidateSelf()
        }
    }

    fun getStrokeWidth() = paint.strokeWidth

    fun setStrokeWidth(width: Float) {
        if (paint.strokeWidth != width) {
            paint.strokeWidth = width
            invalidateSelf()
        }
    }

    /**
     * 设置非0的radiusFraction会导致radius设置失效
     */
    fun setRadiusFraction(fraction: Float) {
        if (this.radiusFraction != fraction) {
            this.radiusFraction = fraction
            invalidateSelf()
        }
    }

    fun setRadius(radius: Int) {
        if (this.radius != radius) {
            this.radius = radius
            invalidateSelf()
        }
    }

    fun setCornerFlags(flags: Int) {
        // Only the four corner bits are kept; for example 0x13 becomes 0x3, which is top left plus
        // bottom left.
        val f = if (flags == 0) 0x0 else flags and RADIUS_TYPE_ALL
        if (cornerFlags != f) {
            cornerFlags = f
            invalidateSelf()
        }
    }

    fun setShadowColor(color: Int) {
        if (this.shadowColor != color) {
            this.shadowColor = color
            invalidateSelf()
        }
    }

    fun setShadowWidth(width: Float) {
        if (shadowWidth != width) {
            shadowWidth = width
            blurMaskFilter = null
            invalidateSelf()
        }
    }

    override fun invalidateSelf() {
        // Requests are dropped while the drawable is invisible or has no bounds yet, so the
        // setters called from init do not invalidate.
        if (isVisible && !bounds.isEmpty) {
            super.invalidateSelf()
        }
    }

    public override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        this.bounds.set(bounds)
    }


    override fun draw(canvas: Canvas) {
        if (bounds.isEmpty) {
            return
        }
        innerRect.set(bounds)
        // Insetting by half the width keeps a centered stroke inside the bounds; with width 4 the
        // stroke rect is inset by 2 on each side.
        val halfStrokeWidth = getStrokeWidth() / 2 //用于计算描边距离边界的offset值
        if (strokeColor != Color.TRANSPARENT && getStrokeWidth() > 0) {
            // The fill is inset one pixel less than the stroke width, so it overlaps the stroke's
            // inner edge; width 4 gives an inset of 3.
            val inset = getStrokeWidth() - 1 //用于计算内部填充颜色距离边界的insert值
            // 1. 绘制描边
            paint.style = Paint.Style.STROKE
            innerRect.inset(halfStrokeWidth, halfStrokeWidth)
            applyColor(strokeColor, innerRect)
            // applyColor replaces the paint alpha with the color's own alpha, so it is rescaled
            // here; a color alpha of 255 with drawAlpha 128 gives 128.
            paint.alpha = paint.alpha * drawAlpha / 255
            drawShape(canvas, false, innerRect)

            // 2. 绘制填充色
            innerRect.set(bounds)
            innerRect.inset(inset, inset)
            drawFill(canvas, innerRect)
        } else {
            drawFill(canvas, innerRect)
        }
    }

    /**
     * Subclasses can override this to style the paint from the rect being drawn; both callers
     * rescale paint.alpha by drawAlpha right after it returns.
     */
    open fun applyColor(color: Int, rect: RectF) {
        paint.color = color
    }

    private fun drawFill(canvas: Canvas, innerRect: RectF) {
        if (fillColor != Color.TRANSPARENT) {
            paint.style = Paint.Style.FILL
            applyColor(fillColor, innerRect)
            paint.alpha = paint.alpha * drawAlpha / 255
            drawShape(canvas, true, innerRect)
        }
    }

    private fun drawShape(canvas: Canvas, needDrawThumb: Boolean, rect: RectF) {
        // The radius branch runs whenever radius is positive or radiusFraction lies in 0 to 0.5,
        // which includes the default 0. Otherwise the rect is drawn as an oval, for example with
        // radius 0 and fraction 0.6.
        if (radius > 0 ||
            (radiusFraction in 0F..0.5F)
        ) { // 圆角矩形
            val radius: Float = when {
                cornerFlags == RADIUS_TYPE_NONE -> 0F // 无指定圆角
                this.radiusFraction > 0 -> { // 优先百分比
                    // The fraction applies to the shorter side; a 100 by 40 rect with 0.5 gives
                    // radius 20, a pill shape.
                    rect.height().coerceAtMost(rect.width()) * this.radiusFraction
                }
                else -> radius.toFloat()
            }
            if (radius == 0f) {
                canvas.drawRect(rect, paint)
            } else if (RADIUS_TYPE_ALL == cornerFlags) {
                canvas.drawRoundRect(rect, radius, radius, paint)
            } else {
                drawCornerPath(canvas, rect, radius, cornerFlags, needDrawThumb)
            }
        } else { // 圆形
            // The sweep uses the center only when needDrawThumb is true, as drawFill passes it;
            // the stroke pass draws the outline alone.
            canvas.drawArc(rect, 0f, 360f, needDrawThumb, paint)
        }
    }

    /**
     * 根据rect + 四角可分别设定的圆角弧度，绘制path
     */
    private fun drawCornerPath(
        canvas: Canvas,
        rect: RectF,
        radius: Float,
        cornerFlags: Int,
        needDrawThumb: Boolean
    ) {

        // The lazily created path is reused for every shape, so it must be cleared first.
        path.reset()

        val topLeftRadius =
            if (RADIUS_TYPE_LEFT_TOP == (cornerFlags.and(RADIUS_TYPE_LEFT_TOP))) radius else 0f
        val topRightRadius =
            if (RADIUS_TYPE_RIGHT_TOP == (cornerFlags.and(RADIUS_TYPE_RIGHT_TOP))) radius else 0f
        val bottomRightRadius =
            if (RADIUS_TYPE_RIGHT_BOTTOM == (cornerFlags.and(RADIUS_TYPE_RIGHT_BOTTOM))) radius else 0f
        val bottomLeftRadius =
            if (RADIUS_TYPE_LEFT_BOTTOM == (cornerFlags.and(RADIUS_TYPE_LEFT_BOTTOM))) radius else 0f

        // The edges are read before any addCorner call because addCorner overwrites rect's edges
        // with each corner's arc box; draw resets innerRect from bounds before using it again.
        val l = rect.left
        val t = rect.top
        val r = rect.right
        val b = rect.bottom

        val lt_x = l + topLeftRadius
        val lt_y = t + topLeftRadius
        val rt_x = r - topRightRadius
        val rt_y = t + topRightRadius
        val rb_x = r - bottomRightRadius
        val rb_y = b - bottomRightRadius
        val lb_x = l + bottomLeftRadius
        val lb_y = b - bottomLeftRadius

        // A square top left corner has no arc, so the path is started at that corner directly.
        if (topLeftRadius == 0f) {
            path.moveTo(lt_x, lt_y)
        }
        // Each call adds one clockwise 90 degree arc from its start angle, then a line to where
        // the next corner begins. For example, the top left arc runs from 180 to 270 degrees and
        // ends at (lt_x, t), and the line continues to (rt_x, t).
        addCorner(rect, topLeftRadius, 180f, lt_x, lt_y, rt_x, t.toFloat()) // top left arc
        addCorner(rect, topRightRadius, 270f, rt_x, rt_y, r, rb_y) // top right arc
        addCorner(rect, bottomRightRadius, 0f, rb_x, rb_y, lb_x, b.toFloat()) // bottom right arc
        addCorner(rect, bottomLeftRadius, 90f, lb_x, lb_y, l, lt_y) // bottom left arc

        // Only the stroke pass closes the path; the fill pass leaves it open, and filling closes
        // it implicitly.
        if (!needDrawThumb) { // 是否需要封闭路径
            path.close()
        }

        canvas.drawPath(path, paint)

    }

    private fun addCorner(
        rect: RectF,
        radius: Float,
        startAngle: Float,
        cx: Float,
        cy: Float,
        lineToX: Float,
        lineToY: Float
    ) {
        // A zero radius adds no arc, so the corner point simply joins the previous line to the
        // next one.
        if (radius != 0f) {
            rect.left = cx - radius
            rect.right = cx + radius
            rect.top = cy - radius
            rect.bottom = cy + radius
            path.arcTo(rect, startAngle, 90f, false)
        }
        path.lineTo(lineToX, lineToY)
    }

    override fun setAlpha(alpha: Int) {
        // draw scales by drawAlpha; the paint alpha set here is replaced by applyColor before each
        // shape.
        drawAlpha = alpha
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Always reported as translucent, whatever the colors and alpha.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {

        // 这些flag最后是作为一个四个位bit的值存在，用1\2\4\8分别代表四个角，
        // 其相加的和便是要设定圆角的集合
        const val RADIUS_TYPE_NONE = 0x0 // 无指定圆角
        const val RADIUS_TYPE_LEFT_TOP = 0x1
        const val RADIUS_TYPE_LEFT_BOTTOM = 0x2
        const val RADIUS_TYPE_RIGHT_TOP = 0x4
        const val RADIUS_TYPE_RIGHT_BOTTOM = 0x8
        /**
         * 0xF is the union of all four corner bits.
         */
        const val RADIUS_TYPE_ALL = 0xF
    }
}
