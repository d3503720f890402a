/*
 * Draws the image as a circle filled through a bitmap shader. When a border width is set, it also
 * draws a progress arc that starts at the top. Progress comes from one of two sources: an
 * ObjectAnimator that counts from 0 to waitProgress over animationDuration ms, started by start()
 * or on attach when autoAnimation is set, or onProgressUpdate, which moves currentProgress toward
 * maxProgress. onSizeChanged recomputes innerWidth and the shader, and onDraw rebuilds the shader
 * whenever the drawable has changed. Every method but two setters first runs a PatchProxy check
 * that can make it return early.
 */
package com.welsato.parent.module.basebiz.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.runtime.hooks.DetachRecorder
import com.welsato.parent.module.basebiz.ui.R
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Insert
import me.ele.lancet.base.annotations.TargetClass
import kotlin.math.min

class ProgressImageView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyle: Int = 0)
    : AppCompatImageView(context, attrs, defStyle) {

    /**
     * Both are set to 100dp in init; makeMeasure uses defaultWidth for AT_MOST and UNSPECIFIED
     * specs.
     */
    private var defaultWidth = 0
    private var defaultHeight = 0
    /**
     * Holds -1f when the attribute is absent, and onDraw then skips the progress arc.
     */
    private var borderWidth = 0f
    private var autoAnimation: Boolean = false
    private var waitAnimator: Animator? = null

    private var maxProgress = 100
    private var currentProgress = 0
    /**
     * The value the wait animator counts up to; only when it equals maxProgress does the
     * animator's end report onProgressEnd.
     */
    private var waitProgress = 100

    /**
     * The diameter of the image circle, which is the view width minus the border on both sides.
     */
    private var innerWidth = 0
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mBordPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rectF = RectF()
    private var animationDuration = 0
    /**
     * The drawable the current shader was built from; onDraw compares it by identity to detect a
     * new image.
     */
    private var shaderDrawable: Drawable? = null

    @JvmField
    var progressListener: ProgressEndListener? = null

    fun setProgressFinishListener(listener: ProgressEndListener) {
        if (PatchProxy.proxy(arrayOf<Any>(listener), this, changeQuickRedirect, false, 11578).isSupported) {
            return
        }
        this.progressListener = listener
    }

    /**
     * Kotlin runs initializers in textual order, so this block must stay below mPaint and
     * mBordPaint, which init() configures.
     */
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ProgressImageView)
        borderWidth = array.getDimension(R.styleable.ProgressImageView_piv_borderWidth, -1f)
        val borderColor = array.getColor(R.styleable.ProgressImageView_piv_borderColor, Color.WHITE)
        autoAnimation = array.getBoolean(R.styleable.ProgressImageView_piv_autoAnimation, false)
        animationDuration = array.getInteger(R.styleable.ProgressImageView_piv_animationDuration, 1000)
        maxProgress = array.getInteger(R.styleable.ProgressImageView_piv_maxProgress, maxProgress)
        waitProgress = array.getInteger(R.styleable.ProgressImageView_piv_waitProgress, waitProgress)
        array.recycle()
        init(borderColor)
    }

    private fun init(borderColor: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(borderColor), this, changeQuickRedirect, false, 11588).isSupported) {
            return
        }
        defaultHeight = dp2px(100f)
        defaultWidth = defaultHeight
        mPaint.style = Paint.Style.FILL

        mBordPaint.color = borderColor
        mBordPaint.strokeWidth = borderWidth
        mBordPaint.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf<Any>(canvas), this, changeQuickRedirect, false, 11594).isSupported) {
            return
        }
        // super.onDraw is never called, so the image appears only through the shader set on mPaint
        // in updateShader.
        drawable ?: return
        if (drawable !== shaderDrawable) updateShader()

        // innerWidth / 2 is integer division. For example, innerWidth 201 and borderWidth 4 give a
        // centre of 100 + 4 = 104.
        val paintPoint = innerWidth / 2 + borderWidth

        canvas.drawCircle(paintPoint, paintPoint, innerWidth / 2f, mPaint)

        if (borderWidth != -1f) {
            // The rectangle is inset by half the stroke so the stroke stays inside the view. With
            // borderWidth 4 and innerWidth 200, it spans 2 to 206 in a 208-pixel view.
            rectF.left = borderWidth / 2
            rectF.top = borderWidth / 2
            rectF.right = innerWidth.toFloat() + borderWidth * 1.5f
            rectF.bottom = innerWidth.toFloat() + borderWidth * 1.5f
            // For example, 25 of 100 gives 90 degrees, drawn clockwise from -90, which is 12
            // o'clock.
            val sweepAngle = (currentProgress.toFloat() / maxProgress) * 360
            canvas.drawArc(rectF, -90f, sweepAngle, false, mBordPaint)
        }
    }

    /**
     * The wait animator also calls this on every frame by the property name "progress".
     */
    fun setProgress(progress: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(progress), this, changeQuickRedirect, false, 11587).isSupported) {
            return
        }
        this.currentProgress = progress
        invalidate()
    }

    fun setAnimationDuration(animationDuration: Int) {
        this.animationDuration = animationDuration
    }

    /**
     * Reuses the existing animator if none was cancelled since it was built, so a changed duration
     * applies only after a cancel.
     */
    fun start() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 11585).isSupported) {
            return
        }
        currentProgress = 0
        startWaitAnimator()
    }

    private fun startWaitAnimator() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 11581).isSupported) {
            return
        }
        if (waitAnimator == null) {
            // "progress" makes the animator call setProgress(Int) by name, so renaming that method
            // stops the animation. The animator is built once per cancel, so its duration is fixed
            // at that point.
            waitAnimator = ObjectAnimator.ofInt(this, "progress", 0, waitProgress).setDuration(animationDuration.toLong())
            waitAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (PatchProxy.proxy(arrayOf<Any>(animation), this, changeQuickRedirect, false, 11577).isSupported) {
                        return
                    }
                    // The end callback fires only if the animation itself filled the circle.
                    if (isEndOfProgress) {
                        progressListener?.onProgressEnd()
                    }
                }
            })
        }
        waitAnimator?.start()
    }

    /**
     * Stops the wait animation and keeps currentProgress where the animator left it, so
     * onProgressUpdate continues from there.
     */
    fun startRealAnim() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 11591).isSupported) {
            return
        }
        cancelWaitAnim()
    }

    fun onProgressUpdate(progress: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(progress), this, changeQuickRedirect, false, 11595).isSupported) {
            return
        }
        // Adds a fraction of the remaining gap, so calls compound. From 60 of 100, progress 0.5
        // gives 80, and a second 0.5 gives 90; passing 1f reaches maxProgress.
        val gap = (maxProgress - currentProgress) * progress
        setProgress((currentProgress + gap).toInt())
    }

    private val isEndOfProgress: Boolean
        get() = waitProgress == maxProgress

    interface ProgressEndListener {
        fun onProgressEnd()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(widthMeasureSpec, heightMeasureSpec), this, changeQuickRedirect, false, 11584).isSupported) {
            return
        }
        val width = makeMeasure(widthMeasureSpec)
        val height = makeMeasure(heightMeasureSpec)
        // Taking the smaller side keeps the measured view square.
        val min = min(width, height)
        setMeasuredDimension(min, min)

    }

    private fun makeMeasure(measureSpec: Int): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(measureSpec), this, changeQuickRedirect, false, 11596)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // This starting value also covers any mode the when does not match.
        var result = MeasureSpec.getSize(measureSpec)
        when (MeasureSpec.getMode(measureSpec)) {
            MeasureSpec.EXACTLY -> result = MeasureSpec.getSize(measureSpec)
            // For example, AT_MOST 500px at density 3 gives min(300, 500) = 300.
            MeasureSpec.AT_MOST -> result = min(defaultWidth, result)
            MeasureSpec.UNSPECIFIED -> result = defaultWidth
        }
        return result
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(w, h, oldw, oldh), this, changeQuickRedirect, false, 11592).isSupported) {
            return
        }
        super.onSizeChanged(w, h, oldw, oldh)
        // This must run before updateShader, which scales the bitmap to innerWidth.
        innerWidth = w - (borderWidth.toInt() * 2)
        updateShader()
    }

    private fun updateShader() {
        // Scale the bitmap to the inner width and shift it inside the border
        val drawable = drawable
        shaderDrawable = drawable
        // For a non-bitmap drawable, shaderDrawable still changes but mPaint keeps its previous
        // shader.
        if (drawable is BitmapDrawable) {
            val b = drawable.bitmap
            val shader = BitmapShader(b, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            val matrix = Matrix()
            // Both axes use the width ratio. An innerWidth of 200 with an intrinsic width of 400
            // gives 0.5, and CLAMP extends the edge pixels where a non-square bitmap falls short.
            val scale = innerWidth.toFloat() * 1.0f / drawable.intrinsicWidth.toFloat()
            matrix.setScale(scale, scale)
            matrix.postTranslate(borderWidth, borderWidth)
            shader.setLocalMatrix(matrix)
            mPaint.shader = shader
        }
    }

    fun dp2px(dp: Float): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(dp), this, changeQuickRedirect, false, 11586)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        val r = resources
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.displayMetrics).toInt()
    }

    override fun onAttachedToWindow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 11579).isSupported) {
            return
        }
        super.onAttachedToWindow()
        // Each attach restarts from 0 when autoAnimation is set.
        if (autoAnimation)
            start()
    }

    /**
     * Cancels the animator before the superclass detach, so no frames update a detached view.
     */
    fun originalOnDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 11590).isSupported) {
            return
        }
        cancelWaitAnim()
        super.onDetachedFromWindow()
    }

    private fun cancelWaitAnim() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 11583).isSupported) {
            return
        }
        waitAnimator?.run {
            // Listeners are removed first because cancel() calls onAnimationEnd, which could
            // otherwise report onProgressEnd.
            removeAllListeners()
            cancel()
        }
        waitAnimator = null
    }

    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 11597).isSupported) {
            return
        }
        com_welsato_parent_module_basebiz_ui_widget_ProgressImageView_com_welsato_parent_module_basebiz_runtime_lancet_ImageViewLancet_imageViewOnDetachedFromWindow(this)
    }


    companion object {

        /**
         * Runs the view's own detach logic first, then records the view with DetachRecorder.
         */
        @Insert(value = "onDetachedFromWindow", mayCreateSuper = true)
        @TargetClass(
            value = "android.widget.ImageView",
            scope = Scope.LEAF)
        @JvmStatic
        fun com_welsato_parent_module_basebiz_ui_widget_ProgressImageView_com_welsato_parent_module_basebiz_runtime_lancet_ImageViewLancet_imageViewOnDetachedFromWindow(_this: ProgressImageView) {
            if (PatchProxy.proxy(arrayOf<Any>(_this), null, changeQuickRedirect, true, 11582).isSupported) {
                return
            }
            _this.originalOnDetachedFromWindow()

            DetachRecorder.recordDetach(_this)
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
