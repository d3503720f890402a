/*
 * Draws a round progress indicator: a white disk as wide as the view's height, a brand-colored
 * disk inset 4dp inside it, and a progress-colored arc that grows clockwise from twelve o'clock.
 * Sizes and colors come from styled attributes, which are read before the paints are built so the
 * stroke width picks up any XML value. onSizeChanged caches the size that onDraw centers
 * everything on, and setting progress schedules a redraw.
 */
package com.welsato.parent.module.homeworksubmit.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.welsato.common.ui.extutils.getColor
import com.welsato.parent.module.homeworksubmit.R
import kotlin.math.min

class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var viewWidth = 0
    private var viewHeight = 0



    private lateinit var paint: Paint
    private lateinit var circlePaint: Paint
    private lateinit var circleBoundaryPaint: Paint

    /**
     * Side of the square the arc is drawn in, in pixels; the stroke is centered on that path, so
     * it reaches strokeWidth/2 beyond it.
     */
    private var arcDiameter = dpToPx(25f)

    private var trackColor = Color.parseColor("#333333")
    private var progressColor = Color.WHITE

    private var strokeWidth = dpToPx(10f)

    /**
     * Given in dp and converted at draw time; it is the gap between the white rim and the inner
     * disk.
     */
    private var innerInset = 4f

    /**
     * postInvalidate lets this be set from a non-UI thread; maxProgress has no such setter, so a
     * change to it shows only at the next redraw.
     */
    var progress: Int = 0
        set(value) {
            field = value
            postInvalidate()
        }
    var maxProgress = 100

    private val arcBounds = RectF()

    init {
        // Must run before initPaints, which copies strokeWidth into the arc paint.
        loadAttributes(context, attrs)
        initPaints()
    }


    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView)
            arcDiameter =
                typedArray.getDimension(R.styleable.CircleProgressView_cpv_arcDiameter, arcDiameter)
            trackColor =
                typedArray.getColor(R.styleable.CircleProgressView_cpv_trackColor, trackColor)
            progressColor =
                typedArray.getColor(R.styleable.CircleProgressView_cpv_progressColor, progressColor)
            strokeWidth =
                typedArray.getDimension(R.styleable.CircleProgressView_cpv_strokeWidth, strokeWidth)
            maxProgress = typedArray.getInt(R.styleable.CircleProgressView_cpv_maxProgress, maxProgress)
            progress = typedArray.getInt(R.styleable.CircleProgressView_cpv_progress, progress)
            typedArray.recycle()
        }
    }

    private fun initPaints() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.strokeCap = Paint.Cap.ROUND
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth

        circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        circlePaint.style = Paint.Style.FILL
        circlePaint.color = getColor(com.welsato.android.h.parent.R.color.brandThemeColor)

        circleBoundaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        circleBoundaryPaint.style = Paint.Style.FILL
        circleBoundaryPaint.color = Color.WHITE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Both disks use half the height as their radius and are centered on the view.
        canvas.drawCircle(viewWidth/2f, viewHeight/2f, viewHeight/2f, circleBoundaryPaint)
        canvas.drawCircle(viewWidth/2f, viewHeight/2f, viewHeight/2f - dpToPx(innerInset), circlePaint)
        paint.color = trackColor
        arcBounds.apply {
            left = viewWidth / 2f - arcDiameter / 2
            right = viewWidth / 2f + arcDiameter / 2
            top = viewHeight / 2f - arcDiameter / 2
            bottom = viewHeight / 2f + arcDiameter / 2
        }

        paint.color = progressColor
        // Fraction of a full turn; for example, progress 25 of 100 gives 90 degrees, and the start
        // angle of -90 puts the arc's start at the top.
        val sweepAngle = (progress * 1f / maxProgress) * 360
        canvas.drawArc(arcBounds, -90f, sweepAngle, false, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Default side length: with the 10dp stroke and 25dp diameter, (5 + 25) * 2 = 60dp.
        val desiredSize = (((strokeWidth / 2 + arcDiameter) * 2)).toInt()
        setMeasuredDimension(
            resolveMeasureSize(widthMeasureSpec, desiredSize),
            resolveMeasureSize(heightMeasureSpec, desiredSize)
        )
    }

    /**
     * EXACTLY takes the parent's size; AT_MOST caps the default at it, so a 60dp default within a
     * 40dp limit gives 40dp; UNSPECIFIED uses the default.
     */
    private fun resolveMeasureSize(measureSpec: Int, defaultSize: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        return when (mode) {
            MeasureSpec.EXACTLY -> size
            MeasureSpec.AT_MOST -> min(defaultSize, size)
            else -> defaultSize
        }
    }

    private fun dpToPx(dp: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

    /**
     * Cached for onDraw; until the first layout both values stay 0.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }

}
