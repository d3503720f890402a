/*
 * Draws a left-aligned rounded bar filled with a picture rather than a flat color, covering
 * progress times the view width. setProgress and setStepProgress store the fraction and invalidate
 * the view. onDraw then masks the height-scaled picture with the rounded shape.
 */
package com.welsato.parent.module.chinesewords.progressbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.welsato.android.h.parent.R
import com.welsato.common.ui.extutils.dp2pxFloat
import com.welsato.common.ui.extutils.getDrawable2
import com.welsato.parent.module.basebiz.widget.label.toRect

/**
 * Description : 圆角进度条，已完成部分用图片填充
 */
class RoundProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress = 0f
    private var bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressRect = RectF()

    /**
     * Decoded at construction; the !! makes construction throw if the drawable lookup yields null.
     */
    private val sourceBitmap: Bitmap = getDrawable2(R.drawable.chinesewords_progress_bar)!!.toBitmap()
    private var scaledBitmap: Bitmap? = null

    init {
    }

    fun setProgress(percent: Float) {
        progress = percent
        invalidate()
    }

    /**
     * step: 序号（第几步）
     * all: 所有步骤的数量
     */
    fun setStepProgress(step: Int, all: Int) {
        // Step 1 shows 10 percent and later steps split the remaining 90 percent evenly, e.g. step
        // 3 of 5 gives 0.1 + 0.9 * 2 / 4 = 0.55. Negative steps change nothing.
        if (step == 0) {
            setProgress(0f)
        } else if (step == 1) {
            // 第一步
            setProgress(0.1f)
        } else if (step > 1) {
            // 其他步
            setProgress(0.1f + 0.9f * (step - 1) / (all - 1))
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // 填充进度条区域
        progressRect.set(0f, 0f, width * progress, height.toFloat())

        // 对底层图片做拉伸
        if (scaledBitmap == null) {
            val matrix = Matrix()
            // Uniform scale makes the bitmap as tall as the view while keeping its aspect ratio.
            // It is built on the first draw only and then reused.
            matrix.postScale(height.toFloat() / sourceBitmap.height, height.toFloat() / sourceBitmap.height)
            scaledBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.width, sourceBitmap.height, matrix, true)
        }

        val cornerSize = 12f.dp2pxFloat()

        canvas?.apply {
            // An offscreen layer makes SRC_IN compose only with the rounded rectangle drawn next,
            // not with whatever lies behind the view.
            val saved = saveLayer(0f, 0f, this@RoundProgressBar.width.toFloat(), this@RoundProgressBar.height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
            drawRoundRect(progressRect, cornerSize, cornerSize, progressPaint)
            bitmapPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            scaledBitmap?.apply {
                // Source and destination share one rect, so the picture's left slice is revealed
                // at the same size as progress grows rather than being stretched.
                drawBitmap(this, progressRect.toRect(), progressRect, bitmapPaint)
            }
            restoreToCount(saved)
        }

    }
}
