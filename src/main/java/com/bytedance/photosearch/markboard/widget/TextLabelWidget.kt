/*
 * Draws a coloured label with white text, pinned to the primary shape's secondPoint and turned by
 * the shape's angle. The label is laid out in a local frame where the anchor is the origin and the
 * label extends left and down. Canvas translate and rotate then place that frame on the shape.
 * Text bounds are measured once and kept in bounds.
 */
package com.bytedance.photosearch.markboard.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.bytedance.photosearch.markboard.anchor.AnchorShape
import com.bytedance.photosearch.markboard.drawing.style.clearPaint
import com.welsato.android.h.parent.R
import com.cyrerio.photosearchbiz.core.ext.getAppContext

/**
 * 文本标签小部件，[color]为标签背景色，[text]为绘制的文本
 */
class TextLabelWidget(
    private val color: Int =
        ContextCompat.getColor(getAppContext(), R.color.core_color_FF5C83),
    private val text: String = ""
) : BaseWidget() {
    /**
     * Stays empty until the first measurement. Since text never changes, the cached size stays
     * valid. Text that measures as empty is measured again on every draw.
     */
    private val bounds = Rect()
    /**
     * Text styling lives on its own paint, so resetting the shared paint does not clear it.
     */
    private val textPaint = TextPaint()

    init {
        textPaint.isAntiAlias = true
        textPaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            10f,
            getAppContext().resources.displayMetrics
        )
        textPaint.style = Paint.Style.FILL_AND_STROKE
        textPaint.color = Color.WHITE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val shape = primaryShape ?: return
        // Empty text draws no label at all.
        if (text.isNotEmpty()) {
            drawLabel(
                canvas = canvas,
                shape = shape,
                text = text,
                color = color
            )
        }
    }

    /**
     * 绘制一个标签在 shape 右上角的角上
     */
    private fun drawLabel(
        canvas: Canvas,
        shape: AnchorShape,
        text: String,
        color: Int,
    ) {
        // Paired with the restore below, so the translate and rotate affect only this label.
        canvas.save()
        if (bounds.isEmpty) {
            measureText(text, textPaint, bounds)
        }

        // 设定标签左侧部分和上方部分的填充padding
        val startPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12f,
            getAppContext().resources.displayMetrics
        )
        val topPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f,
            getAppContext().resources.displayMetrics
        )

        // This centres the text in a box whose width is the text width plus startPadding. With 40
        // px of text and 36 px of padding, the box spans -76 to 0 and the text spans -58 to -18,
        // leaving 18 px on each side.
        val textPaddingX = -bounds.width().toFloat() - (startPadding / 2)
        // The baseline sits below the text height by half the top padding, then is raised by 1 dp.
        val textPaddingY =
            (bounds.height().toFloat() + topPadding / 2) - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1f,
                getAppContext().resources.displayMetrics
            )
        val rect = RectF()
        // The box hangs left of and below the anchor, with its top-right corner at the origin.
        rect.left = -bounds.width().toFloat() - startPadding
        rect.top = 0f
        rect.right = 0f
        rect.bottom = bounds.height().toFloat() + topPadding

        val path = Path()
        // The radii run in pairs from top-left clockwise, so only the top-right and bottom-left
        // corners get 4 dp.
        path.addRoundRect(
            rect,
            floatArrayOf(
                0f,
                0f,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4f,
                    getAppContext().resources.displayMetrics
                ),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4f,
                    getAppContext().resources.displayMetrics
                ),
                0f,
                0f,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4f,
                    getAppContext().resources.displayMetrics
                ),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4f,
                    getAppContext().resources.displayMetrics
                )
            ),
            Path.Direction.CCW
        )

        paint.reset()
        paint.clearPaint(color, 1f, Paint.Style.FILL)
        paint.isAntiAlias = true
        val cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            getAppContext().resources.displayMetrics
        )
        // The 2 dp corner effect also softens the joints that the rounded rect leaves square.
        paint.pathEffect = CornerPathEffect(cornerRadius)

        canvas.translate(shape.secondPoint.x, shape.secondPoint.y)
        // The rotation turns the label around the anchor, with shape.angle read as degrees.
        canvas.rotate(shape.angle.toFloat())
        canvas.drawPath(path, paint)
        canvas.drawText(text, textPaddingX, textPaddingY, textPaint)
        canvas.restore()
    }

    /**
     * The text size is reset to the same 10 sp as in init, so the measured bounds match the drawn
     * text.
     */
    private fun measureText(text: String, paint: Paint, bounds: Rect) {
        paint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 10f,
            getAppContext().resources.displayMetrics
        )
        paint.getTextBounds(text, 0, text.length, bounds)
    }

}
