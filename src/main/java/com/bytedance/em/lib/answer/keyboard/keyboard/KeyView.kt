/*
 * Draws one Key. Measuring takes the key's width and height plus padding. Drawing paints the
 * background, then either a centered icon or a centered label. Assigning key re-runs layout, and
 * popupBackground, when set, replaces the key's own background. Text color and size come from the
 * key at draw time, and the typeface comes from the font asset named by KeyboardConfig.
 */
package com.bytedance.em.lib.answer.keyboard.keyboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

class KeyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {
    private var shifted = false
    var key: Key? = null
        set(value) {
            field = value
            requestLayout()
        }
    /**
     * This is only the starting paint size; setPaintTextSize replaces it with the key's scaled
     * textSize each time a label is drawn.
     */
    private val keyTextSize: Int = KeyboardConfig.getInstance().getKeyTextSize(false)
    private val paint = Paint()
    var popupBackground: Drawable? = null

    init {
        paint.isAntiAlias = true
        paint.textSize = keyTextSize.toFloat()
        paint.typeface = Typeface.createFromAsset(context.assets, KeyboardConfig.getFontPath())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no key, the view measures like a plain View.
        if (key == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        var widthSize = 0
        var heightSize = 0
        widthSize += key?.width()?.let { paddingLeft + paddingRight + it } ?: 0
        heightSize += key?.height()?.let { paddingTop + paddingBottom + it } ?: 0
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas != null) {
            key?.let { drawKey(canvas, it) }
        }
    }

    private fun drawKey(canvas: Canvas, key: Key) {
        val actualWidth = key.width()
        val actualHeight = key.height()
        val label = key.label()
        val keyIcon = key.icon()
        var color: Int
        var bg: Drawable?
        var icon: Drawable?
        if (shifted) {
            color = key.shiftedTextColor()
            bg = key.shiftedBackground()
            icon = key.shiftedIcon()
        } else {
            color = key.textColor()
            bg = key.background()
            icon = key.icon()
        }
        if (popupBackground != null) {
            bg = popupBackground
        }
        // Background and icon are sized from the key, not the measured view, so padding does not
        // offset the drawing.
        if (bg != null) {
            bg.setBounds(0, 0, actualWidth, actualHeight)
            bg.draw(canvas)
        }
        if (icon != null) {
            // Odd remainders go to the right and bottom so the icon keeps its intrinsic size:
            // width 101 and icon 40 give spaceX 30 and a right edge of 101-31 = 70.
            val spaceX = (key.width() - icon.intrinsicWidth) / 2
            val addedPaddingLeft = key.width() - icon.intrinsicWidth - spaceX
            val spaceY = (key.height() - icon.intrinsicHeight) / 2
            val addedPaddingBottom = key.height() - icon.intrinsicHeight - spaceY
            icon.setBounds(spaceX, spaceY, actualWidth - addedPaddingLeft, actualHeight - addedPaddingBottom)
            icon.draw(canvas)
        } else if (label != null) {
            paint.color = color
            setPaintTextSize(key.textSize)
            val x: Float = (key.width() - paint.measureText(label)) / 2f
            val fontHeight = paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent
            // The baseline centers the text's ascent-to-descent box, plus one pixel: height 100,
            // ascent -30 and descent 10 give fontHeight 40 and y = 50 + 20 - 10 + 1 = 61.
            val y: Float = key.height() / 2f + (fontHeight / 2f - paint.fontMetricsInt.descent) + 1
            canvas.drawText(label, x, y, paint)
        }
    }

    /**
     * The key's textSize is treated as sp, so scaledDensity 2 and size 14 give 28 px.
     */
    private fun setPaintTextSize(textSize: Float) {
        val scaledDensity = context.getResources().displayMetrics.scaledDensity
        paint.setTextSize(scaledDensity * textSize)
    }
}
