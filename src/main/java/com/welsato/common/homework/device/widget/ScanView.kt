/*
 * A custom View that repeatedly sweeps a tiled strip image across itself, off-screen to off-screen
 * and back. The scan_line drawable from XML is tiled into one bitmap as wide as the view (vertical
 * mode) or as tall as the view (horizontal mode, with the source rotated 90°). onSizeChanged and
 * setVertical rebuild that bitmap. onDraw paints it through scanMatrix, which the ValueAnimator
 * from startAnimation rewrites on each frame with a translation plus a mirror flip that toggles on
 * every repeat. resetScan cancels the sweep and puts the matrix back at its off-screen start
 * position.
 */
package com.welsato.common.homework.device.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.welsato.common.homework.device.R
import com.welsato.common.ui.extutils.toBitmap
import kotlin.math.ceil

class ScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    /**
     * Only set from the scan_line XML attribute; without it, rebuildScanBitmap returns early and
     * nothing is drawn.
     */
    private var sourceDrawable: Drawable? = null
    private lateinit var paint: Paint
    private var viewWidth = 0
    private var viewHeight = 0
    private var scanBitmap: Bitmap? = null
    /**
     * Thickness of the tiled bitmap along the direction of motion; it serves as the off-screen
     * margin at both ends of the sweep.
     */
    private var bitmapLength = 0f
    private var animator: ValueAnimator? = null
    var scanMatrix: Matrix = Matrix()
    private var vertical = true
    private var startFromBottom = true
    /**
     * Mirror state used by the update listeners; it toggles on each animation repeat and is reset
     * to true by updateMatrix.
     */
    var reversed = true
    private var animDuration = 1000L

    fun setVertical(isVertical: Boolean) {
        vertical = isVertical
        // resetScan runs updateMatrix with the old bitmapLength, and rebuildScanBitmap then
        // repositions with the new one; a running sweep is not restarted.
        resetScan()
        rebuildScanBitmap()
    }

    fun setStartFromBootom(isFromBottom: Boolean) {
        startFromBottom = isFromBottom
        // The running sweep is cancelled, so startAnimation must be called again to use the new
        // start edge.
        resetScan()
    }

    init {
        loadAttributes(context, attrs)
        initPaint()
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ScanView)
            sourceDrawable = typeArray.getDrawable(R.styleable.ScanView_scan_line)
            animDuration = typeArray.getInt(R.styleable.ScanView_scan_duration, 1000).toLong()
            typeArray.recycle()
        }
    }

    /**
     * The new duration is only read by the next startAnimation call.
     */
    fun setAnimDuration(time: Long) {
        animDuration = time
    }

    private fun initPaint() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL
    }

    private fun buildTiledBitmap(drawable: Drawable): Bitmap? {
        val source = drawable.toBitmap()
        if (source.isRecycled) return null

        var bitmap = source
        if (!vertical) {
            val rotateMatrix = Matrix().apply {
                postRotate(90f)
            }
            val rotated = Bitmap.createBitmap(
                source, 0, 0, source.width, source.height, rotateMatrix, true
            )
            // createBitmap may return the same source, so the source is only recycled when a
            // distinct rotated copy exists.
            if (rotated !== source && !source.isRecycled) {
                source.recycle()
            }
            bitmap = rotated
        }

        // The tile step across the view: the strip's width in vertical mode, or its rotated height
        // in horizontal mode.
        val segmentLength = if (vertical) bitmap.width.toFloat() else bitmap.height.toFloat()

        val targetBitmap = if (vertical) {
            Bitmap.createBitmap(
                viewWidth,
                bitmap.height,
                Bitmap.Config.ARGB_8888
            )
        } else {
            Bitmap.createBitmap(
                bitmap.width,
                viewHeight,
                Bitmap.Config.ARGB_8888
            )
        }

        val canvas = Canvas(targetBitmap)
        val repeatCount = if (vertical) {
            // Example: viewWidth 1080 with a 400px segment gives ceil(2.7) = 3 tiles, and the
            // target bitmap clips the last one.
            ceil(viewWidth / segmentLength).toInt()
        } else {
            ceil(viewHeight / segmentLength).toInt()
        }

        if (vertical) {
            repeat(repeatCount) { index ->
                val left = index * segmentLength
                canvas.drawBitmap(bitmap, left, 0f, paint)
            }
        } else {
            repeat(repeatCount) { index ->
                val top = index * segmentLength
                canvas.drawBitmap(bitmap, 0f, top, paint)
            }
        }

        return targetBitmap
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until the view has a size and a drawable has been tiled.
        scanBitmap?.let { bitmap ->
            canvas.drawBitmap(bitmap, scanMatrix, paint)
        }
    }

    /**
     * 开始启动动画
     */
    fun startAnimation() {
        // A running sweep is cancelled first, so it cannot keep rewriting scanMatrix alongside the
        // new one.
        animator?.takeIf { it.isRunning }?.cancel()
        val range = if (vertical) viewHeight.toFloat() else viewWidth.toFloat()

        // The strip starts and ends fully outside the view. Example: height 800 and bitmapLength
        // 50 run from 850 to -50 when starting from the bottom.
        animator = if (startFromBottom) {
            //Y轴是从下往上，所以初始值是正的实高，终点是负的位图高度
            ValueAnimator.ofFloat(range + bitmapLength, -bitmapLength)
        } else {
            //Y轴是从上往下，所以初始值是负的位图高度，终点是正的实高
            ValueAnimator.ofFloat(-bitmapLength, range + bitmapLength)
        }.apply {
            duration =
                if (vertical) animDuration else (animDuration * 1.0f / viewWidth * viewHeight).toLong()
            repeatCount = ValueAnimator.INFINITE
            // REVERSE plays the range back and forth, and the repeat callback flips reversed so
            // the image mirrors at each turn.
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener(getUpdateListener())
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {
                    reversed = !reversed
                }
            })
        }
        animator?.start()
    }

    /**
     * The listener is chosen once per startAnimation, based on the orientation and start edge at
     * that moment.
     */
    private fun getUpdateListener(): ValueAnimator.AnimatorUpdateListener {
        return if (vertical) {
            if (startFromBottom) {
                ValueAnimator.AnimatorUpdateListener { va ->
                    (va.animatedValue as? Float)?.let { value ->
                        scanMatrix.setTranslate(0f, value)
                        // preScale applies the flip before the translation. With -1, the strip is
                        // mirrored about its own top edge and covers [value - height, value].
                        scanMatrix.preScale(1f, if (reversed) -1f else 1f)
                        invalidate()
                    }
                }
            } else {
                ValueAnimator.AnimatorUpdateListener { va ->
                    (va.animatedValue as? Float)?.let { value ->
                        scanMatrix.setTranslate(0f, value)
                        scanMatrix.preScale(1f, if (reversed) 1f else -1f)
                        invalidate()
                    }
                }
            }
        } else {
            if (startFromBottom) {
                ValueAnimator.AnimatorUpdateListener { va ->
                    (va.animatedValue as? Float)?.let { value ->
                        scanMatrix.setTranslate(value, 0f)
                        scanMatrix.preScale(if (reversed) 1f else -1f, 1f)
                        invalidate()
                    }
                }
            } else {
                ValueAnimator.AnimatorUpdateListener { va ->
                    (va.animatedValue as? Float)?.let { value ->
                        scanMatrix.setTranslate(value, 0f)
                        scanMatrix.preScale(if (reversed) -1f else 1f, 1f)
                        invalidate()
                    }
                }
            }
        }
    }

    /**
     * 重置动画
     */
    fun resetScan() {
        animator?.takeIf { it.isRunning }?.cancel()
        // The matrix is redrawn right away, so a cancelled strip jumps back to its start position
        // off-screen.
        updateMatrix(true)
    }

    /**
     * 判断是否在进行扫描动画
     */
    fun isAnimating() = animator?.isRunning ?: false

    /**
     * 将扫描位图平移到视图外的起始位置，并重置翻转状态
     */
    private fun updateMatrix(isUpdate: Boolean) {
        scanMatrix.reset()
        // Resetting to true matches the state the update listeners expect at the start of the
        // first sweep.
        reversed = true
        if (vertical) {
            if (startFromBottom) {
                // The same start value that startAnimation's bottom-start animator uses, so the
                // first frame does not jump.
                scanMatrix.setTranslate(0f, viewHeight + bitmapLength)
                scanMatrix.preScale(1f, if (reversed) -1f else 1f)
            } else {
                scanMatrix.setTranslate(0f, -bitmapLength)
                scanMatrix.preScale(1f, if (reversed) 1f else -1f)
            }
        } else {
            if (startFromBottom) {
                scanMatrix.setTranslate(viewWidth + bitmapLength, 0f)
                scanMatrix.preScale(if (reversed) 1f else -1f, 1f)
            } else {
                scanMatrix.setTranslate(-bitmapLength, 0f)
                scanMatrix.preScale(if (reversed) -1f else 1f, 1f)
            }
        }
        // rebuildScanBitmap passes false, so it repositions the matrix without calling invalidate.
        if (isUpdate) {
            invalidate()
        }
    }

    private fun rebuildScanBitmap() {
        val drawable = sourceDrawable ?: return
        // Before layout both sizes are zero; onSizeChanged retries once real sizes arrive.
        if (viewWidth <= 0 || viewHeight <= 0) return
        val bitmap = buildTiledBitmap(drawable) ?: return
        scanBitmap = bitmap
        bitmapLength = if (vertical) bitmap.height.toFloat() else bitmap.width.toFloat()
        updateMatrix(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The sizes are stored before rebuilding because buildTiledBitmap and updateMatrix read
        // these fields.
        viewWidth = w
        viewHeight = h
        rebuildScanBitmap()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching cancels the infinite animator so it stops invalidating a view that is
        // off-window.
        resetScan()
    }
}
