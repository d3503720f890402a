/*
 * Draws its drawable clipped to a circle through a bitmap shader, with a border arc around it
 * whose sweep shows progress out of maxProgress. Progress is set through setProgress, either by a
 * wait animation from 0 to waitProgress that start launches, or by onProgressUpdate, which closes
 * part of the remaining gap. The view measures itself square and rebuilds the shader when its size
 * or drawable changes. On detach it cancels the wait animation before the base detach and the
 * image leak cleanup run.
 */
package com.welsato.parent.module.basebiz.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.R
import kotlin.math.min

/**
 * Draw a custom progress circle with the given image and border color
 */
class ProgressImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Passed to each PatchProxy.proxy call in this class; when a call's result reports
         * isSupported, the method returns early with that result.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Default Paint
     */
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Border Paint
     */
    private val mBordPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Max progress
     */
    private var maxProgress = 100
    /**
     * Wait progress
     */
    private var waitProgress = 100
    /**
     * Current progress
     */
    private var currentProgress = 0
    /**
     * Border Rectangle
     */
    private val rectF = RectF()

    /**
     * Default width
     */
    private var defaultWidth = 0
    /**
     * Default height
     */
    private var defaultHeight = 0
    /**
     * Border Width
     */
    private var borderWidth = 0f
    /**
     * Inner square width
     */
    private var innerWidth = 0
    /**
     * Listener notified when the wait progress reaches the end
     */
    var progressListener: ProgressEndListener? = null
    /**
     * Created on start and reused until it is cancelled. Its duration is fixed when it is created, so a later
     * setAnimationDuration does not change it.
     */
    private var waitAnimator: Animator? = null
    /**
     * Auto Start Animation
     */
    private var autoAnimation = false
    /**
     * Animation duration
     */
    private var animationDuration = 0
    /**
     * Drawable the current shader was built from
     */
    private var shaderDrawable: Drawable? = null

    /**
     * Attributes are read before init(borderColor), which needs borderWidth for the stroke. A
     * missing piv_borderWidth leaves -1, which onDraw takes to mean no arc; progress limits fall
     * back to 100 and the duration to 1000 ms.
     */
    init {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ProgressImageView)
        borderWidth = typedArray.getDimension(R.styleable.ProgressImageView_piv_borderWidth, -1f)
        val borderColor =
            typedArray.getColor(R.styleable.ProgressImageView_piv_borderColor, Color.WHITE)
        autoAnimation = typedArray.getBoolean(R.styleable.ProgressImageView_piv_autoAnimation, false)
        animationDuration = typedArray.getInteger(R.styleable.ProgressImageView_piv_animationDuration, 1000)
        maxProgress = typedArray.getInteger(R.styleable.ProgressImageView_piv_maxProgress, maxProgress)
        waitProgress = typedArray.getInteger(R.styleable.ProgressImageView_piv_waitProgress, waitProgress)
        typedArray.recycle()
        init(borderColor)
    }

    private fun init(borderColor: Int) {
        if (PatchProxy.proxy(arrayOf(borderColor),this,changeQuickRedirect,false,13184).isSupported){
            return
        }
        // 100dp is the size used whenever the parent does not fix one; see makeMeasure.
        defaultWidth = dp2px(100f)
        defaultHeight = defaultWidth

        mPaint.style = Paint.Style.FILL

        mBordPaint.color = borderColor
        mBordPaint.strokeWidth = borderWidth
        mBordPaint.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf(canvas),this,changeQuickRedirect,false,13190).isSupported){
            return
        }
        // With no drawable nothing is drawn. super.onDraw is never called, so the image appears
        // only through the circular shader.
        val current = drawable ?: return
        // Compared by reference, so a newly set drawable rebuilds the shader on the next draw even
        // when the view's size stays the same.
        if (current !== shaderDrawable) updateShader()
        //Draw the image circle
        canvas.drawCircle(
                innerWidth / 2 + borderWidth, innerWidth / 2 + borderWidth, innerWidth / 2.toFloat(), mPaint
        )

        //Draw progress arc
        if (borderWidth != -1f) {
            // The stroke is centred on the rect edge, so insetting by half the border keeps the
            // arc inside the view. With a 100px view and border 4: innerWidth is 92, the rect runs
            // from 2 to 98, and the image circle is centred at 50 with radius 46.
            rectF.left = borderWidth / 2
            rectF.top = borderWidth / 2
            rectF.right = innerWidth + 1.5f * borderWidth
            rectF.bottom = innerWidth + 1.5f * borderWidth
            // Share of maxProgress times 360 degrees: 50 of 100 gives 180, drawn clockwise from
            // -90, which is the top.
            val sweepAngle = currentProgress.toFloat() / maxProgress * 360

            canvas.drawArc(rectF, -90f, sweepAngle, false, mBordPaint)
        }
    }

    fun setProgressFinishListener(listener: ProgressEndListener) {
        if (PatchProxy.proxy(arrayOf(listener),this,changeQuickRedirect,false,13188).isSupported){
            return
        }
        progressListener = listener
    }

    /**
     * Set display progress
     *
     * @param progress
     */
    fun setProgress(progress: Int) {
        // ObjectAnimator in startWaitAnimator finds this setter by the property name "progress",
        // so renaming it or changing its parameter type breaks the wait animation.
        if (PatchProxy.proxy(arrayOf(progress),this,changeQuickRedirect,false,13183).isSupported){
            return
        }
        currentProgress = progress
        invalidate()
    }

    fun setAnimationDuration(duration: Int) {
        animationDuration = duration
    }

    fun start() {
        if (PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,13180).isSupported){
            return
        }
        // Resets the drawn progress so the arc restarts from empty before the animator takes over.
        currentProgress = 0
        startWaitAnimator()
    }

    private fun startWaitAnimator() {
        if (PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,13177).isSupported){
            return
        }
        // The animator is built once and reused by later starts until cancelWaitAnim clears it, so
        // waitProgress is captured at creation, like the duration.
        if (waitAnimator == null) {
            waitAnimator = ObjectAnimator.ofInt(
                this, "progress", 0, waitProgress
            ).setDuration(animationDuration.toLong())
            waitAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    if (PatchProxy.proxy(arrayOf(animation),this,changeQuickRedirect,false,13174).isSupported){
                        return
                    }
                    // cancelWaitAnim removes listeners before cancelling, so the cancel path does
                    // not reach here; the listener is notified only when the wait ended at
                    // maxProgress.
                    if (isEndOfProgress()) {
                        progressListener?.onProgressEnd()
                    }
                }
            })
        }
        waitAnimator?.start()
    }

    /**
     * Cancel the wait animation
     */
    fun startRealAnim() {
        if (PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,13187).isSupported){
            return
        }
        // This only stops the wait animation and removes its listeners. Further progress must come
        // from onProgressUpdate, and a later start builds a new wait animation that notifies progressListener.
        cancelWaitAnim()
    }

    /**
     * Update the animation to achieve load progress
     *
     * @param progress The current animation progress
     */
    fun onProgressUpdate(progress: Float) {
        if (PatchProxy.proxy(arrayOf(progress),this,changeQuickRedirect,false,13191).isSupported){
            return
        }
        // Closes the given fraction of the gap to maxProgress, truncated to Int. Because
        // currentProgress changes on each call, the steps compound: from 80, 0.5 gives 90, a
        // second 0.5 gives 95, and 1 gives 100.
        setProgress((currentProgress + (maxProgress - currentProgress) * progress).toInt())
    }

    private fun isEndOfProgress(): Boolean {
        // With the defaults both are 100, so the wait animation ends full and notifies
        // progressListener; a smaller waitProgress stops short and leaves the rest to
        // onProgressUpdate.
        return waitProgress == maxProgress
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(arrayOf(widthMeasureSpec,heightMeasureSpec),this,changeQuickRedirect,false,13179).isSupported){
            return
        }
        val width = makeMeasure(widthMeasureSpec)
        val height = makeMeasure(heightMeasureSpec)
        // Taking the smaller side keeps the view square, which the circle and arc geometry
        // assumes.
        val min = min(width, height)
        setMeasuredDimension(min, min)
    }

    private fun makeMeasure(measureSpec: Int): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(measureSpec),this,changeQuickRedirect,false,13192)
        if (proxyResult.isSupported){
            return proxyResult.result as Int;
        }
        // EXACTLY keeps the given size, AT_MOST caps defaultWidth by it, and UNSPECIFIED uses
        // defaultWidth. At density 2, width EXACTLY 300 and height AT_MOST 500 measure as 200 by
        // 200.
        var result = View.MeasureSpec.getSize(measureSpec)
        val mode = View.MeasureSpec.getMode(measureSpec)
        if (mode != View.MeasureSpec.EXACTLY) {
            result = if (mode == View.MeasureSpec.AT_MOST) {
                min(defaultWidth, result)
            } else {
                defaultWidth
            }
        }
        return result
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (PatchProxy.proxy(arrayOf(w,h,oldw,oldh),this,changeQuickRedirect,false,13189).isSupported){
            return
        }
        super.onSizeChanged(w, h, oldw, oldh)
        //Initialize Shader
        innerWidth = w - borderWidth.toInt() * 2
        updateShader()
    }

    private fun updateShader() {
        val drawable = drawable
        shaderDrawable = drawable
        // shaderDrawable is recorded before this early return, so a null drawable or zero size is
        // not retried on every draw; the next size or drawable change retries it.
        if (drawable == null || innerWidth <= 0) return
        val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: drawableToBitmap(drawable)
        val shader = BitmapShader(
                bitmap,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP
        )
        val matrix = Matrix()
        // Scales by width only: a 184px-wide bitmap into innerWidth 92 gives 0.5. The translate
        // then starts the image at the border so it fills the circle's square, and CLAMP stretches
        // edge pixels wherever the bitmap falls short.
        val scale = (1.0f * innerWidth) / (if (drawable is BitmapDrawable) drawable.intrinsicWidth else bitmap.width)
        matrix.setScale(scale, scale)
        matrix.postTranslate(borderWidth, borderWidth)
        shader.setLocalMatrix(matrix)
        mPaint.shader = shader
    }

    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        // Drawables that report no intrinsic size (-1) are rendered at innerWidth.
        val w = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else innerWidth
        val h = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else innerWidth
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // Bounds are restored after rendering into the bitmap, so the drawable's layout in the
        // view is left as it was.
        val oldBounds = drawable.copyBounds()
        drawable.setBounds(0, 0, w, h)
        drawable.draw(Canvas(bitmap))
        drawable.bounds = oldBounds
        return bitmap
    }

    /**
     * dp is converted to px
     */
    fun dp2px(dp: Float): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(dp),this,changeQuickRedirect,false,13182)
        if (result.isSupported){
            return result.result as Int;
        }
        // Truncated, not rounded: 100dp at density 2.75 gives 275.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
        ).toInt()
    }

    override fun onAttachedToWindow() {
        if (PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,13175).isSupported){
            return
        }
        super.onAttachedToWindow()
        // With auto animation on, each attach restarts progress from zero.
        if (autoAnimation) {
            start()
        }
    }

    fun detachedFromWindowOriginal(){
        if (PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,13186).isSupported){
            return
        }
        // Stops the animator, which holds a reference to this view, before the base detach runs.
        cancelWaitAnim()
        super.onDetachedFromWindow()
    }

    /**
     * 停止waitAnimator并移除其监听。
     */
    private fun cancelWaitAnim() {
        if (PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,13178).isSupported){
            return
        }
        waitAnimator?.apply {
            // Listeners are removed first because cancel also delivers onAnimationEnd, which would
            // otherwise notify progressListener of an end that never happened.
            removeAllListeners()
            cancel()
        }
        // Dropping the reference makes the next start build a fresh animator with the current
        // duration and waitProgress.
        waitAnimator = null
    }

    interface ProgressEndListener {
        fun onProgressEnd()
    }

    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,13193).isSupported){
            return
        }
        // Detach goes through ProgressImageView_lancet, which calls detachedFromWindowOriginal and
        // then the image leak cleanup, so the base detach still runs on that path.
        ProgressImageView_lancet.com_welsato_parent_module_basebiz_lancet_ImageViewLancet_imageViewOnDetachedFromWindow(this)
    }
}
