/*
 * Draws a horizontal progress bar with two rounded rectangles. The first uses the view's
 * background color and covers the whole view; the second uses the configured color and its width
 * is the given percentage of the view width. updateProgress stores the value and schedules a
 * redraw, and onDraw paints the background first and then the progress on top. Both shapes share
 * one Paint, whose color is set just before each one is drawn.
 */
package com.welsato.parent.plugin.publish.medialist

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.plugin.publish.R

class ProgressView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attributeSet, defStyle) {

    private var progress: Long = 0
    private val paint = Paint()
    private var color: Int = 0
    private var cornerRadius: Float = 0f

    /**
     * The progress color and corner radius come from XML attributes; when they are absent, they
     * keep their defaults of 0.
     */
    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.ProgressView).run {
            color = getColor(R.styleable.ProgressView_publishProgressColor, color)
            cornerRadius = getDimension(R.styleable.ProgressView_publishProgressCornerRadius, cornerRadius)
            recycle()
        }
    }

    /**
     * postInvalidate lets this be called from a thread other than the UI thread; the value is only
     * used on the next onDraw.
     */
    fun updateProgress(progress: Long) {
        if (PatchProxy.proxy(arrayOf(progress), this, changeQuickRedirect, false, 31273).isSupported) {
            return
        }
        this.progress = progress

        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf(canvas), this, changeQuickRedirect, false, 31274).isSupported) {
            return
        }
        super.onDraw(canvas)

        drawBackground(canvas)
        drawProgress(canvas)
    }

    private fun drawBackground(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf(canvas), this, changeQuickRedirect, false, 31271).isSupported) {
            return
        }
        // The background color is read only when the background is a ColorDrawable; otherwise the
        // constant below is used.
        paint.color = (background as? ColorDrawable)?.color ?: 0xFFFFFF

        canvas.drawRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            cornerRadius,
            cornerRadius,
            paint
        )
    }

    private fun drawProgress(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf(canvas), this, changeQuickRedirect, false, 31275).isSupported) {
            return
        }
        paint.color = color

        // The right edge is progress / 100 of the width; for example, progress 40 on a 200px wide
        // view fills 80px.
        canvas.drawRoundRect(
            0f,
            0f,
            progress / 100f * width,
            height.toFloat(),
            cornerRadius,
            cornerRadius,
            paint
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
