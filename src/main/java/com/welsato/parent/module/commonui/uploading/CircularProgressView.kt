/*
 * Draws a ring-shaped progress indicator from a CircularProgressBean, which is filled from XML
 * attributes at construction and then used to build two stroke paints. onMeasure forces a square
 * size and derives the arc bounds. onDraw turns the progress ratio into a sweep angle, drawing the
 * filled arc clockwise from the top and the remainder counterclockwise.
 */
package com.welsato.parent.module.commonui.uploading

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.welsato.parent.module.commonui.R

import kotlin.math.min

class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private lateinit var progressPaint: Paint
    private lateinit var progressBackgroundPaint: Paint
    private var transactionX = 0f
    private var transactionY = 0f
    private var circleBounds = RectF()
    private var circularProgressBean: CircularProgressBean = CircularProgressBean()

    /**
     * Attributes must be read before init, because init copies the stroke width and colors into
     * the paints once and never refreshes them.
     */
    init {
        initAttribute(context, attrs)
        init()
    }

    private fun initAttribute(context: Context, attrs: AttributeSet?) {
        // With no AttributeSet the bean keeps its defaults, and any attribute missing from the XML
        // also keeps its default.
        attrs?.let {
            val typedArray: TypedArray = context.obtainStyledAttributes(attrs,
                                                                        R.styleable.CircularProgressView)
            with(circularProgressBean) {
                progressBackgroundColor =
                    typedArray.getColor(R.styleable.CircularProgressView_progressBackgroundColor,
                                        progressBackgroundColor)
                progressColor = typedArray.getColor(R.styleable.CircularProgressView_progressColor,
                                                    progressColor)
                strokeWidth = typedArray.getDimension(R.styleable.CircularProgressView_strokeWidth,
                                                      strokeWidth)
                maxProgress = typedArray.getInt(R.styleable.CircularProgressView_maxProgress,
                                                maxProgress)
                currentProgress =
                    typedArray.getInt(R.styleable.CircularProgressView_currentProgress,
                                      currentProgress)
                typedArray.recycle()
            }
        }
    }

    private fun init() {
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
            //当画笔样式为STROKE或FILL_OR_STROKE时，设置笔刷的图形样式，如空心矩形
            style = Paint.Style.STROKE
            //筆刷的粗细度
            strokeWidth = circularProgressBean.strokeWidth
            //获取或设置颜色
            color = circularProgressBean.progressColor
        }
        progressBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
            //当画笔样式为STROKE或FILL_OR_STROKE时，设置笔刷的图形样式，如空心矩形
            style = Paint.Style.STROKE
            //筆刷的粗细度
            strokeWidth = circularProgressBean.strokeWidth
            //获取或设置颜色
            color = circularProgressBean.progressBackgroundColor
        }
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val currentRotation = currentRotation
        // The background arc is skipped once progress reaches the maximum, since the progress arc
        // then covers the whole ring.
        if (circularProgressBean.currentProgress < circularProgressBean.maxProgress) {
            // For progress 25 of 100 the rotation is 90, so the background sweeps -270 degrees
            // from the top and the progress arc sweeps +90, together closing the circle.
            val offset: Float = 360 - currentRotation
            canvas.drawArc(circleBounds, 270F, -offset, false, progressBackgroundPaint)
        }
        canvas.drawArc(circleBounds, 270F, currentRotation, false, progressPaint)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = getDefaultSize(suggestedMinimumHeight + paddingTop + paddingBottom,
                                    heightMeasureSpec)
        val width = getDefaultSize(suggestedMinimumWidth + paddingLeft + paddingRight,
                                   widthMeasureSpec)
        // A spec of 0 (unspecified, no size) defers to the other axis; otherwise the smaller side
        // wins, so 200 by 120 measures as 120 by 120.
        val min = if (heightMeasureSpec == 0) width else if (widthMeasureSpec == 0) height else width.coerceAtMost(
            height)
        setMeasuredDimension(min, min)

        // The ring is inset on every side by the stroke width truncated to whole pixels, so a 3.5
        // px stroke in a 120 px view gives bounds 3 to 117. Padding is not applied.
        circleBounds.set(0 + circularProgressBean.strokeWidth.toInt() + 0f,
                         0 + circularProgressBean.strokeWidth.toInt() + 0f,
                         min.toFloat() - circularProgressBean.strokeWidth.toInt(),
                         min.toFloat() - circularProgressBean.strokeWidth.toInt())
    }


    /**
     * The ratio is capped at 1 before scaling to degrees, so 150 of 100 still gives 360, and a
     * maximum of 0 with positive progress gives an infinite ratio that is also capped at 360.
     */
    private val currentRotation: Float
        get() = min(circularProgressBean.currentProgress * 1f / circularProgressBean.maxProgress,
                    1f) * 360f

    /**
     * Only triggers a redraw; the value is not clamped, so negative progress gives a negative
     * sweep.
     */
    fun setProgress(progress: Int) {
        circularProgressBean.currentProgress = progress
        invalidate()
    }

    fun setMaxProgress(maxProgress: Int) {
        circularProgressBean.maxProgress = maxProgress
        invalidate()
    }
}
