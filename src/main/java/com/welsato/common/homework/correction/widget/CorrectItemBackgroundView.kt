/*
 * Draws a half-transparent black mask over the whole view and cuts a transparent hole in it.
 * onDraw does both steps inside an offscreen layer, so the transparent path drawn in SRC mode
 * replaces the mask pixels instead of blending over them. Restoring the layer then composites the
 * result onto the view. The hole follows bgPath, except when exactly one item path and one result
 * are set and that result is false; then it follows that single item path. With bgPath null, only
 * the mask is drawn.
 */
package com.welsato.common.homework.correction.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import com.welsato.android.h.parent.R
import java.util.ArrayList

class CorrectItemBackgroundView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private lateinit var bgPaint: Paint

    var correctItemResults: List<Boolean> = emptyList()
    var correctItemPath: List<Path> = ArrayList()
    var bgPath: Path? = null

    init {
        init()
    }

    private fun init() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        LayoutInflater.from(context).inflate(
            R.layout.homework_sdk_bg_correct_item,
            null,
            true
        )
        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    private fun hasSingleResult(): Boolean {
        return correctItemPath.size == 1 && correctItemResults.size == 1
    }

    private fun drawMask(canvas: Canvas) {
        bgPaint.style = Paint.Style.FILL
        // Alpha 0x80 is roughly half opacity.
        bgPaint.color = Color.argb(0x80, 0x00, 0x00, 0x00)
        bgPaint.xfermode = null
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), bgPaint)
    }

    // Clears the mask inside the path by drawing it transparent in SRC mode.
    private fun drawBgPath(canvas: Canvas) {
        bgPath?.let { bgPath ->
            bgPaint.strokeWidth = dpToPx(2f)
            bgPaint.pathEffect = CornerPathEffect(dpToPx(5f))
            bgPaint.color = Color.TRANSPARENT
            bgPaint.style = Paint.Style.FILL_AND_STROKE
            bgPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
            // For example, results [false] with one path cut the hole along correctItemPath[0];
            // results [true], or two paths, cut it along bgPath.
            if (!hasSingleResult() || correctItemResults[0]) {
                canvas.drawPath(bgPath, bgPaint)
            } else {
                val correctPath = correctItemPath[0]
                canvas.drawPath(correctPath, bgPaint)
            }
            // Reset so later draws with the shared paint blend normally again.
            bgPaint.xfermode = null
        }
    }

    override fun onDraw(canvas: Canvas) {
        val count = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        } else {
            canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        }
        drawMask(canvas)
        drawBgPath(canvas)
        // Composites the masked layer back onto the view's canvas.
        canvas.restoreToCount(count)
    }

    private fun dpToPx(dp: Float) =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

}
