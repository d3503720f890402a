package com.welsato.common.ui.widget.roundview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.welsato.android.h.parent.R

/**
 * Gives a round view its background: a rounded rectangle in the background colour with an
 * optional stroke, the press colours while pressed, and for a text view the pressed text colour.
 * The attributes are the RoundViewDelegate ones (rv_*): rv_isRadiusHalfHeight makes a pill,
 * rv_isWidthHeightEqual a square.
 */
class RoundViewDelegate(private val view: View, context: Context, attrs: AttributeSet?) {
    private var backgroundColor = Color.TRANSPARENT
    private var backgroundPressColor = Int.MAX_VALUE
    private var cornerRadius = 0
    private var strokeWidth = 0
    private var strokeColor = Color.TRANSPARENT
    private var strokePressColor = Int.MAX_VALUE
    private var textPressColor = Int.MAX_VALUE
    private var pill = false
    private var square = false
    private var radius = 0
    private var radiusTL = 0
    private var radiusTR = 0
    private var radiusBL = 0
    private var radiusBR = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundViewDelegate)
        backgroundColor = a.getColor(R.styleable.RoundViewDelegate_rv_backgroundColor, backgroundColor)
        backgroundPressColor = a.getColor(R.styleable.RoundViewDelegate_rv_backgroundPressColor, backgroundPressColor)
        cornerRadius = a.getDimensionPixelSize(R.styleable.RoundViewDelegate_rv_cornerRadius, 0)
        strokeWidth = a.getDimensionPixelSize(R.styleable.RoundViewDelegate_rv_strokeWidth, 0)
        strokeColor = a.getColor(R.styleable.RoundViewDelegate_rv_strokeColor, strokeColor)
        strokePressColor = a.getColor(R.styleable.RoundViewDelegate_rv_strokePressColor, strokePressColor)
        textPressColor = a.getColor(R.styleable.RoundViewDelegate_rv_textPressColor, textPressColor)
        pill = a.getBoolean(R.styleable.RoundViewDelegate_rv_isRadiusHalfHeight, false)
        square = a.getBoolean(R.styleable.RoundViewDelegate_rv_isWidthHeightEqual, false)
        a.recycle()
        radius = cornerRadius
        applyBackground()
    }

    fun isPill() = pill

    fun isSquare() = square

    fun setBackgroundColor(color: Int) {
        backgroundColor = color
        applyBackground()
    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
        applyBackground()
    }

    fun setBackgroundPressColor(color: Int) {
        backgroundPressColor = color
        applyBackground()
    }

    fun setStrokeColorWithPress(color: Int) {
        strokePressColor = color
        applyBackground()
    }

    /** The radius for this layout pass (a pill's is half its height). */
    fun setRadius(radius: Int) {
        if (this.radius != radius) {
            this.radius = radius
            applyBackground()
        }
    }

    /** Back to the corner radius that the attributes gave. */
    fun resetRadius() = setRadius(cornerRadius)

    fun setCornerRadius_TL(radius: Int) = setCorner { radiusTL = radius }

    fun setCornerRadius_TR(radius: Int) = setCorner { radiusTR = radius }

    fun setCornerRadius_BL(radius: Int) = setCorner { radiusBL = radius }

    fun setCornerRadius_BR(radius: Int) = setCorner { radiusBR = radius }

    /** The four corners at once: top-left, top-right, bottom-left, bottom-right. */
    fun setCornerRadiusAll(tl: Int, tr: Int, bl: Int, br: Int) = setCorner {
        radiusTL = tl
        radiusTR = tr
        radiusBL = bl
        radiusBR = br
    }

    private fun setCorner(block: () -> Unit) {
        block()
        applyBackground()
    }

    /** A text view's normal colour changed: its pressed colour list is built again. */
    fun updateTextColor(textColor: Int) {
        val textView = view as? TextView ?: return
        if (textPressColor != Int.MAX_VALUE) {
            textView.setTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
                    intArrayOf(textPressColor, textColor)
                )
            )
        }
    }

    private fun shape(color: Int, stroke: Int) = GradientDrawable().apply {
        setColor(color)
        if (radiusTL > 0 || radiusTR > 0 || radiusBL > 0 || radiusBR > 0) {
            val tl = radiusTL.toFloat()
            val tr = radiusTR.toFloat()
            val br = radiusBR.toFloat()
            val bl = radiusBL.toFloat()
            cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
        } else {
            cornerRadius = radius.toFloat()
        }
        if (strokeWidth > 0) setStroke(strokeWidth, stroke)
    }

    private fun applyBackground() {
        val normal = shape(backgroundColor, strokeColor)
        if (backgroundPressColor == Int.MAX_VALUE && strokePressColor == Int.MAX_VALUE) {
            view.background = normal
        } else {
            val pressed = shape(
                if (backgroundPressColor == Int.MAX_VALUE) backgroundColor else backgroundPressColor,
                if (strokePressColor == Int.MAX_VALUE) strokeColor else strokePressColor
            )
            view.background = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_pressed), pressed)
                addState(intArrayOf(), normal)
            }
        }
        if (view is TextView) updateTextColor(view.currentTextColor)
    }
}
