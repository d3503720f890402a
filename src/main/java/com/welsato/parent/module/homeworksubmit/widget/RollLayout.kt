/*
 * Draws a horizontal band made from a main bitmap between optional left and right cap bitmaps, and
 * can animate the band widening to the full content width. init reads the attributes and
 * pre-scales all three bitmaps to a 36dp height. Each draw recomputes contentWidth and rollRatio
 * from the current view width, then mode picks where the visible slice of the main bitmap sits,
 * and both caps are attached to that slice's edges. startRoll animates progress from rollRatio to
 * 1 and invalidates on every frame. alignRight and alignLeft only change mode, so a refresh or the
 * next frame is needed to show the change.
 */
package com.welsato.parent.module.homeworksubmit.widget

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.content.Context
import com.welsato.common.ui.extutils.dp2px
import com.welsato.parent.module.homeworksubmit.R

class RollLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object

    /**
     * Fraction of contentWidth shown by the band; 0 means no animation frame has run, and the draw
     * methods then fall back to rollRatio.
     */
    private var progress: Float = 0f
    private var contentWidth: Int = 0
    /**
     * Starting fraction, rollDistance divided by contentWidth: with rollDistance 60, a width of
     * 300 and caps of 20 each, contentWidth is 260 and the ratio is about 0.23.
     */
    private var rollRatio: Float = 0f
    private var rollDistance: Int = 0
    private var duration: Long = 2000
    /**
     * 1 centers the band, 2 anchors it to the right and 3 to the left; any other value draws
     * nothing over super.draw.
     */
    private var mode = 1
    private var leftWidth: Int = 0
    private var rightWidth: Int = 0
    private var mainBitmap: Bitmap? = null
    private var leftBitmap: Bitmap? = null
    private var rightBitmap: Bitmap? = null
    private var animator: ValueAnimator? = null

    init {
        val defaultHeight = 36f.dp2px()
        // attributes are read by their index in R.styleable.RollLayout
        val array = context.obtainStyledAttributes(attrs, R.styleable.RollLayout)
        // The cast is not nullable, so roll_mainDrawable must be present and must be a
        // BitmapDrawable, or construction throws.
        mainBitmap = (array.getDrawable(R.styleable.RollLayout_roll_mainDrawable) as BitmapDrawable).bitmap
        mainBitmap?.density = resources.displayMetrics.densityDpi
        mainBitmap = scaleBitmap(mainBitmap, 174f.dp2px(), defaultHeight)

        // Caps are optional: a missing drawable stays null through scaleBitmap and that cap is
        // simply not drawn.
        rightBitmap = (array.getDrawable(R.styleable.RollLayout_roll_rightDrawable) as BitmapDrawable?)?.bitmap
        rightBitmap?.density = resources.displayMetrics.densityDpi
        rightWidth = array.getDimension(R.styleable.RollLayout_roll_rightWidth, 0f).toInt()
        rightBitmap = scaleBitmap(rightBitmap, rightWidth, defaultHeight)

        leftBitmap = (array.getDrawable(R.styleable.RollLayout_roll_leftDrawable) as BitmapDrawable?)?.bitmap
        leftBitmap?.density = resources.displayMetrics.densityDpi
        leftWidth = array.getDimension(R.styleable.RollLayout_roll_leftWidth, 0f).toInt()
        leftBitmap = scaleBitmap(leftBitmap, leftWidth, defaultHeight)

        // With the default of 0, rollRatio is 0 and the band starts with zero width.
        rollDistance = array.getDimension(R.styleable.RollLayout_roll_distance, 0f).toInt()
        duration = array.getInt(R.styleable.RollLayout_roll_duration, 2000).toLong()
        mode = array.getInt(R.styleable.RollLayout_roll_mode, 1)
        array.recycle()

        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Stretches the bitmap to exactly width by height with independent ratios: a 100x50 source
     * scaled to 200x36 uses 2.0 and 0.72. A null input returns null.
     */
    private fun scaleBitmap(bitmap: Bitmap?, width: Int, height: Int): Bitmap? {
        var result: Bitmap? = null
        if (null != bitmap) {
            val w = bitmap.width
            val h = bitmap.height
            val matrix = Matrix()
            val widthRatio = width.toFloat() / w
            val heightRatio = height.toFloat() / h
            matrix.postScale(widthRatio, heightRatio)
            result = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
        }
        return result
    }

    override fun draw(canvas: Canvas?) {
        // The band is painted after super.draw, so it lies over the transparent background and any
        // children.
        super.draw(canvas)
        // Recomputed on every draw, so size changes are picked up and rollRatio always matches the
        // latest layout.
        contentWidth = width - leftWidth - rightWidth
        rollRatio = rollDistance.toFloat() / contentWidth

        canvas?.let {
            when (mode) {
                1 -> drawCentered(canvas)
                2 -> drawRightAligned(canvas)
                3 -> drawLeftAligned(canvas)
            }
        }
    }

    /**
     * Center mode: with contentWidth 260 and scale 0.5, mainWidth is 130, the source slice is
     * 65..195, and the destination is 85..215 after shifting by a leftWidth of 20.
     */
    private fun drawCentered(canvas: Canvas) {
        val scale = if (progress == 0f) rollRatio else progress
        val mainWidth = contentWidth * scale
        val mainSrc = Rect()
        mainSrc.left = (contentWidth / 2f - mainWidth / 2f).toInt()
        mainSrc.right = (mainSrc.left + mainWidth).toInt()
        mainSrc.top = 0
        mainSrc.bottom = height

        val mainDst = Rect()
        mainDst.left = mainSrc.left + leftWidth
        mainDst.right = (mainDst.left + mainWidth).toInt()
        mainDst.top = 0
        mainDst.bottom = height
        mainBitmap?.let {
            canvas.drawBitmap(it, mainSrc, mainDst, null)
        }
        drawLeftBorder(canvas, mainDst)
        drawRightBorder(canvas, mainDst)
    }

    /**
     * Right mode: the slice ends at contentWidth and grows leftward. With scale 0.5 and
     * contentWidth 260, the source is 130..260 and the destination, with leftWidth 20, is
     * 150..280.
     */
    private fun drawRightAligned(canvas: Canvas) {
        val scale = if (progress == 0f) rollRatio else progress
        val mainSrc = Rect()
        val mainWidth = contentWidth * scale
        mainSrc.left = (contentWidth - mainWidth).toInt()
        mainSrc.right = contentWidth
        mainSrc.top = 0
        mainSrc.bottom = height

        val mainDst = Rect()
        mainDst.left = mainSrc.left + leftWidth
        mainDst.right = (mainDst.left + mainWidth).toInt()
        mainDst.top = 0
        mainDst.bottom = height
        mainBitmap?.let {
            canvas.drawBitmap(it, mainSrc, mainDst, null)
        }
        drawLeftBorder(canvas, mainDst)
        drawRightBorder(canvas, mainDst)
    }

    /**
     * Left mode: the slice starts at 0 and grows rightward from leftWidth.
     */
    private fun drawLeftAligned(canvas: Canvas) {
        val scale = if (progress == 0f) rollRatio else progress
        val mainWidth = contentWidth * scale
        val mainSrc = Rect()
        mainSrc.left = 0
        mainSrc.right = mainWidth.toInt()
        mainSrc.top = 0
        mainSrc.bottom = height

        val mainDst = Rect()
        mainDst.left = mainSrc.left + leftWidth
        mainDst.right = (mainDst.left + mainWidth).toInt()
        mainDst.top = 0
        mainDst.bottom = height
        mainBitmap?.let {
            canvas.drawBitmap(it, mainSrc, mainDst, null)
        }
        drawLeftBorder(canvas, mainDst)
        drawRightBorder(canvas, mainDst)
    }

    /**
     * The full left cap is drawn just left of the band's start, so it moves with the band's left
     * edge in every mode.
     */
    private fun drawLeftBorder(canvas: Canvas, mainDstRect: Rect) {
        val leftSrc = Rect(0, 0, leftWidth, height)
        val leftDst = Rect()
        leftDst.left = mainDstRect.left - leftWidth
        leftDst.right = leftDst.left + leftWidth
        leftDst.top = 0
        leftDst.bottom = height

        leftBitmap?.let {
            canvas.drawBitmap(it, leftSrc, leftDst, null)
        }
    }

    /**
     * The right cap starts exactly at the band's right edge.
     */
    private fun drawRightBorder(canvas: Canvas, mainDstRect: Rect) {
        val rightSrc = Rect(0, 0, rightWidth, height)
        val rightDst = Rect()
        rightDst.left = mainDstRect.right
        rightDst.right = rightDst.left + rightWidth
        rightDst.top = 0
        rightDst.bottom = height

        rightBitmap?.let {
            canvas.drawBitmap(it, rightSrc, rightDst, null)
        }
    }

    /**
     * Returns this so calls can be chained with refresh().
     */
    fun alignRight(): RollLayout {
        mode = 2
        return this
    }

    fun alignLeft(): RollLayout {
        mode = 3
        return this
    }

    fun refresh(): RollLayout {
        invalidate()
        return this
    }

    /**
     * Any running animator is cancelled first so that only one animator writes progress. The start
     * value is the rollRatio from the last draw; before the first draw it is still 0.
     */
    fun startRoll() {
        cancelAnimation()
        animator = ValueAnimator.ofFloat(rollRatio, 1f)
        animator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                // Each frame stores the value and invalidates, so draw reads the new progress on
                // the next pass.
                progress = valueAnimator.animatedValue as Float
                invalidate()
            }
        })
        animator?.duration = duration
        animator?.start()
    }

    fun cancelAnimation() {
        // Listeners are removed before cancel so no further progress updates arrive; progress
        // keeps its last value.
        animator?.removeAllUpdateListeners()
        animator?.cancel()
    }

}
