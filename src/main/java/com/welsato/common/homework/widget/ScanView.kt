/*
 * Animates a band image sweeping across the view. A drawable from the scan_line attribute is tiled
 * into a strip that spans the view, and a ValueAnimator moves that strip by rewriting a shared
 * Matrix that onDraw applies. onSizeChanged records the size and builds the strip through
 * prepareBitmap, so nothing is drawn until the view has a nonzero size and a drawable.
 * startAnimation picks the path from the vertical and startFromBottom flags. stopAnimation cancels
 * the sweep and puts the strip back off-screen at its starting side.
 */
package com.welsato.common.homework.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.welsato.common.homework.R
import com.welsato.common.ui.extutils.toBitmap
import kotlin.math.ceil

class ScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 扫描图片
     */
    private var drawable: Drawable? = null

    /**
     * 画笔
     */
    private lateinit var paint: Paint

    /**
     * View宽
     */
    private var viewWidth = 0

    /**
     * View高
     */
    private var viewHeight = 0

    /**
     * 图片
     */
    private var scanBitmap: Bitmap? = null

    /**
     * 扫描线/扫描区域长度
     */
    private var scanLength: Float = 0f

    /**
     * 动画
     */
    private var animator: ValueAnimator? = null

    /**
     * 绘制扫描图片的变换矩阵
     */
    @JvmField
    var matrix = Matrix()

    /**
     * 竖直方向扫描
     */
    private var vertical: Boolean = true

    /**
     * 扫描起始方向
     */
    private var startFromBottom: Boolean = true

    /**
     * 扫描方向
     */
    @JvmField
    var forward: Boolean = true

    /**
     * 扫描时间
     */
    private var animDuration = 1000L

    /**
     * Attributes are read before the paint is made; the size is still unknown here, so no strip is
     * built until onSizeChanged.
     */
    init {
        initAttributes(context, attrs)
        initPaint()
    }

    /**
     * 设置扫描方向
     */
    fun setVertical(isVertical: Boolean) {
        this.vertical = isVertical
        // The strip must be rebuilt because a horizontal strip is a rotated, differently shaped
        // bitmap, and prepareBitmap recomputes scanLength for the new axis.
        stopAnimation()
        prepareBitmap()
    }

    /**
     * 设置扫描起点位置
     */
    fun setStartFromBootom(isFromBottom: Boolean) {
        this.startFromBottom = isFromBottom
        // Only the start side changes, so the existing strip is kept and stopAnimation just moves
        // it there; a running sweep is cancelled because its listener was chosen for the old side.
        stopAnimation()
    }

    /**
     * 自定义属性解析
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScanView)

            // When the attribute is absent, drawable stays null and the view never draws anything.
            drawable = typedArray.getDrawable(R.styleable.ScanView_scan_line)
            // Milliseconds, default 1000; for horizontal scans startAnimation scales it further.
            animDuration = typedArray.getInt(R.styleable.ScanView_scan_duration, 1000).toLong()
            typedArray.recycle()
        }
    }

    /**
     * 设置动画时间
     */
    fun setAnimDuration(time: Long) {
        // Read only when startAnimation builds the next animator, so a running sweep keeps its old
        // duration.
        this.animDuration = time
    }

    /**
     * 初始化画笔
     */
    private fun initPaint() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL
    }

    /**
     * 创建扫描区域图片，如果为水平方向，构建时旋转90°
     */
    private fun createScanBitmap(drawable: Drawable): Bitmap? {
        // A recycled result yields null, which prepareBitmap treats as keeping the previous strip.
        var sourceBitmap = drawable.toBitmap()
        if (sourceBitmap.isRecycled) {
            return null
        }
        // The tile is rotated 90 degrees for horizontal scans; the source is recycled only when
        // createBitmap returned a new object, since it may hand back the same instance.
        if (!vertical) {
            val matrix = Matrix()
            matrix.postRotate(90f)
            val bm = Bitmap.createBitmap(
                sourceBitmap, 0, 0, sourceBitmap.width,
                sourceBitmap.height, matrix, true
            )
            if (bm != sourceBitmap && !sourceBitmap.isRecycled) {
                sourceBitmap.recycle()
                sourceBitmap = bm
            }
        }
        val scanBitmap: Bitmap
        // This local scanLength is the tile's size across the scan direction, used as the tiling
        // step, not the strip thickness kept in the field. The strip is view-wide by tile-tall for
        // vertical scans, tile-wide by view-tall otherwise.
        val scanLength = if (vertical) {
            scanBitmap = Bitmap.createBitmap(
                viewWidth, sourceBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            sourceBitmap.width
        } else {
            scanBitmap = Bitmap.createBitmap(
                sourceBitmap.width, viewHeight,
                Bitmap.Config.ARGB_8888
            )
            sourceBitmap.height
        }.toFloat()

        val canvas = Canvas(scanBitmap)

        if (vertical) {
            // Tiles repeat until they cover the whole width, with the last one clipped by the
            // bitmap edge: viewWidth 1080 and a 400-pixel tile give ceil(2.7) = 3 tiles at x = 0,
            // 400 and 800.
            val count = ceil(viewWidth / scanLength).toInt()
            for (i in 0 until count) {
                canvas.drawBitmap(sourceBitmap, scanLength * i, 0f, paint)
            }
        } else {
            val count = ceil(viewHeight / scanLength).toInt()
            for (i in 0 until count) {
                canvas.drawBitmap(sourceBitmap, 0f, scanLength * i, paint)
            }
        }

        return scanBitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Before a strip exists nothing is drawn.
        scanBitmap?.let { canvas.drawBitmap(it, matrix, paint) }
    }

    /**
     * 开始动画
     */
    fun startAnimation(timeInterpolator: TimeInterpolator = LinearInterpolator(), repeatCount: Int = 0) {
        // forward is not reset here, so a mirrored state left by a cancelled sweep carries over
        // unless stopAnimation ran.
        animator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        // Both paths start and end one strip thickness beyond the view edge, so the band enters
        // and leaves fully off-screen: with viewHeight 1920 and a 60-pixel strip, a bottom start
        // runs the value from 1980 to -60.
        val points = (if (vertical) viewHeight else viewWidth).toFloat()
        animator = if (startFromBottom) {
            ValueAnimator.ofFloat(points + scanLength, -scanLength)
        } else {
            ValueAnimator.ofFloat(-scanLength, points + scanLength)
        }
        animator?.let {
            // Horizontal duration is scaled by height over width: 1000 ms on a 1080 by 1920 view
            // gives 1000 / 1080 * 1920 = 1777 ms.
            val duration = if (vertical) animDuration else (animDuration * 1.0f / viewWidth * viewHeight).toLong()
            it.duration = duration
            it.repeatCount = repeatCount
            // With REVERSE, each repetition runs the path backwards; repeatCount 0 means a single
            // pass.
            it.repeatMode = ValueAnimator.REVERSE
            it.interpolator = timeInterpolator
            it.addUpdateListener(getUpdateListener())
            it.addListener(object : AnimatorListenerAdapter() {
                // The update listener reads the toggled flag on its next frame and mirrors the
                // strip for the return pass.
                override fun onAnimationRepeat(animation: Animator) {
                    // 扫描方向正向、逆向切换
                    forward = !forward
                }
            })
            it.start()
        }
    }

    /**
     * 根据扫描方向和起点获取更新事件
     */
    private fun getUpdateListener() = when {
        // The listener is chosen once per start, so later changes to the flags do not reach it.
        // setTranslate discards the previous frame, and preScale then flips the strip about its
        // own origin before the move.
        vertical -> {
            if (startFromBottom) {
                object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animator: ValueAnimator) {
                        val value = animator.animatedValue as? Float
                        value?.let {
                            // Bottom start, forward: the y scale of -1 draws the strip from value
                            // - scanLength to value, so at the start value viewHeight + scanLength
                            // it lies just below the view.
                            matrix.setTranslate(0f, it)
                            matrix.preScale(1f, if (forward) -1f else 1f)
                            invalidate()
                        }
                    }

                }
            } else {
                object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animator: ValueAnimator) {
                        val value = animator.animatedValue as? Float
                        value?.let {
                            // Top start, forward: scale 1 draws the strip from value to value +
                            // scanLength, so at -scanLength it sits just above the view.
                            matrix.setTranslate(0f, it)
                            matrix.preScale(1f, if (forward) 1f else -1f)
                            invalidate()
                        }
                    }
                }
            }
        }
        else -> {
            if (startFromBottom) {
                object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animator: ValueAnimator) {
                        val value = animator.animatedValue as? Float
                        value?.let {
                            // Right start, forward: scale 1 draws the strip from value to value +
                            // scanLength along x, just past the right edge at the start value.
                            matrix.setTranslate(it, 0f)
                            matrix.preScale(if (forward) 1f else -1f, 1f)
                            invalidate()
                        }
                    }
                }
            } else {
                object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animator: ValueAnimator) {
                        val value = animator.animatedValue as? Float
                        value?.let {
                            matrix.setTranslate(it, 0f)
                            matrix.preScale(if (forward) -1f else 1f, 1f)
                            invalidate()
                        }
                    }
                }
            }
        }
    }

    /**
     * 停止动画
     */
    fun stopAnimation() {
        animator?.let { if (it.isRunning) it.cancel() }
        // This runs even when nothing was animating, returning the strip to its start and
        // redrawing.
        updateMatrix(true)
    }

    /**
     * 重置矩阵变化
     */
    private fun updateMatrix(invalidate: Boolean) {
        matrix.reset()
        // forward is forced true, so each placement below equals the first frame of the matching
        // listener and a new sweep starts without a jump.
        forward = true
        if (vertical) {
            if (startFromBottom) {
                // 从底部扫描位移至顶部
                matrix.setTranslate(0f, viewHeight + scanLength)
                matrix.preScale(1f, if (forward) -1f else 1f)
            } else {
                // 从顶部扫描位移至底部
                matrix.setTranslate(0f, -scanLength)
                matrix.preScale(1f, if (forward) 1f else -1f)
            }
        } else {
            if (startFromBottom) {
                // 从右侧扫描位移至左侧
                matrix.setTranslate(viewWidth + scanLength, 0f)
                matrix.preScale(if (forward) 1f else -1f, 1f)
            } else {
                // 从左侧扫描位移至右侧
                matrix.setTranslate(-scanLength, 0f)
                matrix.preScale(if (forward) -1f else 1f, 1f)
            }
        }
        if (invalidate) {
            invalidate()
        }
    }

    /**
     * 重新生成扫描图片
     */
    private fun prepareBitmap() {
        drawable?.let { background ->
            if (viewWidth <= 0 || viewHeight <= 0) {
                return@let
            }
            createScanBitmap(background)?.let {
                scanBitmap = it
                // The field becomes the strip's thickness along the scan axis, which gives the
                // off-screen margins in startAnimation and updateMatrix.
                scanLength = (if (vertical) it.height else it.width).toFloat()
                // No invalidate here; setVertical has already invalidated through stopAnimation.
                updateMatrix(false)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        // Every resize rebuilds the strip to span the new size, but a running animator keeps the
        // start and end values it was built with.
        prepareBitmap()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the animator so it no longer invalidates a detached view.
        stopAnimation()
    }

}
