/*
 * Draws a countdown dial: a thin circle outline, plus a filled pie wedge whose size comes from
 * setSweepAngle and whose colour moves from blue to yellow to red as the wedge shrinks. Each
 * setSweepAngle call stores the angle and invalidates the view, so the next onDraw repaints with
 * the new value. Each method first offers the call to PatchProxy and skips its own body when the
 * redirect reports isSupported.
 */
package com.welsato.parent.module.chinesewords.clock

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.ui.extutils.dp2pxFloat
import com.welsato.common.ui.extutils.getColor

class ClockView : View {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    /**
     * The wedge colours are resolved once, when the view is constructed; only the outline colour
     * is looked up on every draw.
     */
    private val blueColor = getColor(R.color.chinesewords_clock_view_blue)
    private val yellowColor = getColor(R.color.chinesewords_clock_view_yellow)
    private val redColor = getColor(R.color.chinesewords_clock_view_red)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    private var paint = android.graphics.Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Degrees of the wedge, drawn clockwise from the top; 360 shows a full disc until the first
     * update.
     */
    private var sweepAngle = 360f

    fun setSweepAngle(angle: Float) {
        if (PatchProxy.proxy(
                arrayOf(angle),
                this,
                changeQuickRedirect,
                false,
                13698
            ).isSupported
        ) {
            return
        }

        sweepAngle = angle
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        if (PatchProxy.proxy(
                arrayOf(canvas),
                this,
                changeQuickRedirect,
                false,
                13699
            ).isSupported
        ) {
            return
        }

        super.onDraw(canvas)

        val centerX = width / 2f
        val centerY = height / 2f
        paint.style = Paint.Style.STROKE
        paint.color = getColor(R.color.chinesewords_clock_view_circle)
        paint.strokeWidth = 2f.dp2pxFloat()
        canvas?.drawCircle(
            centerX,
            centerY,
            centerY - 2f.dp2pxFloat(),
            paint
        )

        paint.style = Paint.Style.FILL
        // Above 252° (70% of a circle) the wedge is blue, above 108° (30%) it is yellow, otherwise
        // it is red; for example, 200° is yellow and exactly 108° is red.
        paint.color = when {
            sweepAngle > 252 -> blueColor
            sweepAngle > 108 -> yellowColor
            else -> redColor
        }

        // The wedge box reaches 2/7 of the width and height on each side of the centre, so a 140
        // px square view gets a wedge of radius 40 px inside an outline of radius 70 px minus 2
        // dp.
        val arcRect = RectF(
            centerX - width * 2 / 7f,
            centerY - height * 2 / 7f,
            centerX + width * 2 / 7f,
            centerY + height * 2 / 7f
        )

        // Android measures angles clockwise from 3 o'clock, so 270 starts the wedge at the top;
        // useCenter true closes the arc into a pie slice.
        canvas?.drawArc(arcRect, 270f, sweepAngle, true, paint)
    }
}
