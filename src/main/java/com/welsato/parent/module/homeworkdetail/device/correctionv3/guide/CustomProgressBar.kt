/*
 * Draws a centered status label over the progress bar in two colors: the text shows white where
 * the fill has reached it and in the progress color elsewhere. The label is drawn on the view
 * canvas and again into an offscreen bitmap, where a progress-wide white mask keeps only the
 * covered text before the bitmap is laid on top.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv3.guide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

import com.welsato.android.h.parent.R
import com.welsato.common.ui.extutils.sp2px

class CustomProgressBar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
        ProgressBar(context, attributeSet) {
    private lateinit var mTextCanvas: Canvas
    private lateinit var mTextBitmap: Bitmap
    private val textPaint: Paint
    private val progressRect = RectF()
    private val maskPaint: Paint

    init {
        max = 100
        textPaint = Paint().apply {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            textAlign = Paint.Align.LEFT
            textSize = 16.sp2px()
            typeface = Typeface.MONOSPACE
            color = context.getColor(R.color.homeworkdetail_device_progress_bar_progress)
        }
        maskPaint = Paint().apply {
            isDither = true
            isAntiAlias = true
            color = Color.WHITE
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }
        // 使用软件层绘制
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Recreated on every size change so the offscreen layer matches the view in pixels; onDraw
        // needs it to exist, since both fields are lateinit.
        mTextBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        mTextCanvas = Canvas(mTextBitmap)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = getString()
        val rect = Rect()
        textPaint.color = context.getColor(R.color.homeworkdetail_device_progress_bar_progress)
        textPaint.getTextBounds(text, 0, text.length, rect)
        // Subtracting the bounds' center centers the glyphs themselves; bounds are measured from
        // the baseline, so centerY is negative and the baseline lands below the middle.
        val labelX: Float = (width / 2f) - rect.centerX()
        val labelY: Float = (height / 2f) - rect.centerY()
        canvas.drawText(text, labelX, labelY, textPaint)
        // Clears the previous frame so text and mask from an earlier progress value do not remain.
        mTextCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        mTextCanvas.drawText(text, labelX, labelY, textPaint)
        // Progress runs 0..100 because max is 100, e.g. width 300 at progress 40 gives a right
        // edge of 300*40/100f = 120.
        progressRect.set(0f, 0f, width * progress / 100f, height.toFloat())
        // SRC_IN keeps the destination's alpha, so white replaces only text pixels inside the
        // rectangle and the rest stays transparent.
        mTextCanvas.drawRect(progressRect, maskPaint)
        canvas.drawBitmap(mTextBitmap, 0f, 0f, null)
    }

    private fun getString(): String {
        return if (progress < 100) "智能批改中..." else "发送批改结果"
    }
}
