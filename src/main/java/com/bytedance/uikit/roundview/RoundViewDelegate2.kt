/*
 * Builds a View's background from RoundBackground attributes: corner radii, fill and stroke
 * colors, and separate pressed colors. Attributes are read once at construction, and
 * resolveDefaults turns any unset pressed or text color into the normal value. Nothing is
 * installed until applyBackground runs, either called by the owner or through setRadius.
 * applyBackground installs a RippleDrawable over the normal shape or a StateListDrawable of normal
 * and pressed shapes, and for a TextView it also sets a pressed text color. -1 marks a color that
 * was not read, and Int.MAX_VALUE marks that no text color is available.
 */
package com.bytedance.uikit.roundview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.bytedance.uikit.R

/**
 * 兼容各种形状的背景，支持点击变色，文本变色的功能
 */
class RoundViewDelegate2(
  private val view: View,
  private val context: Context,
  attrs: AttributeSet?
) {

  companion object

  private var backgroundColor: Int = Color.TRANSPARENT
  private var pressedBackgroundColor: Int = 0
  private var cornerRadius: Int = 0
  private var topLeftRadius: Int = 0
  private var topRightRadius: Int = 0
  private var bottomLeftRadius: Int = 0
  private var bottomRightRadius: Int = 0
  private var strokeWidth: Int = 0
  private var strokeColor: Int = Color.TRANSPARENT
  private var pressedStrokeColor: Int = 0
  private var textColor: Int = 0
  private var pressEnabled: Boolean = false
  private var textPressEnabled: Boolean = false
  /**
   * Defaults to true when attributes are read, but stays false when attrs is null.
   */
  private var rippleEnabled: Boolean = false
  // normal , pressed
  private val normalDrawable: GradientDrawable = GradientDrawable()
  private val pressedDrawable: GradientDrawable = GradientDrawable()

  /**
   * Scratch array reused by applyShape: an x and a y radius for top-left, top-right, bottom-right
   * and bottom-left, in that order.
   */
  private val cornerRadii: FloatArray = FloatArray(8)


  init {
    loadAttributes(context, attrs)
  }

  private fun loadAttributes(context: Context, attrs: AttributeSet?) {
    // Without attrs, the pressed colors and the text color fall back to their defaults.
    if (attrs == null) {
      // All other fields keep their declared defaults, giving a transparent, unrounded, unstroked
      // shape with ripple off.
      this.pressedBackgroundColor = -1
      this.pressedStrokeColor = -1
      this.textColor = -1
      resolveDefaults()
      return
    }
    val array = context.obtainStyledAttributes(attrs, R.styleable.RoundBackground)
    this.backgroundColor = array.getColor(R.styleable.RoundBackground_rv_a_backgroundColor, Color.TRANSPARENT)
    this.pressedBackgroundColor = array.getColor(R.styleable.RoundBackground_rv_c_backgroundPressColor, -1)
    this.cornerRadius = array.getDimensionPixelSize(R.styleable.RoundBackground_rv_b_cornerRadius, 0)
    this.strokeWidth = array.getDimensionPixelSize(R.styleable.RoundBackground_rv_m_strokeWidth, 0)
    this.strokeColor = array.getColor(R.styleable.RoundBackground_rv_k_strokeColor, Color.TRANSPARENT)
    this.pressedStrokeColor = array.getColor(R.styleable.RoundBackground_rv_l_strokePressColor, -1)
    this.textColor = array.getColor(R.styleable.RoundBackground_rv_n_textColor, -1)
    this.pressEnabled = array.getBoolean(R.styleable.RoundBackground_rv_h_pressEnable, false)
    this.textPressEnabled = array.getBoolean(R.styleable.RoundBackground_rv_j_textPressEnable, false)
    this.topLeftRadius = array.getDimensionPixelSize(R.styleable.RoundBackground_rv_e_radiusTopLeft, 0)
    this.topRightRadius = array.getDimensionPixelSize(R.styleable.RoundBackground_rv_d_radiusTopRight, 0)
    this.bottomLeftRadius = array.getDimensionPixelSize(R.styleable.RoundBackground_rv_f_radiusBottomLeft, 0)
    this.bottomRightRadius = array.getDimensionPixelSize(R.styleable.RoundBackground_rv_g_radiusBottomRight, 0)
    this.rippleEnabled = array.getBoolean(R.styleable.RoundBackground_rv_i_rippleEnable, true)
    // Must follow every read, since it copies backgroundColor and strokeColor into any pressed
    // color still at -1.
    resolveDefaults()
    array.recycle()
  }

  private fun resolveDefaults() {
    // pressedColor
    if (pressedBackgroundColor == -1) {
      pressedBackgroundColor = backgroundColor
    }
    if (pressedStrokeColor == -1) {
      pressedStrokeColor = strokeColor
    }
    if (textColor == -1) {
      // Uses the TextView's current default text color, so pressed text looks the same as normal;
      // views that are not TextViews get Int.MAX_VALUE, which applyBackground treats as no text
      // color.
      textColor = (view as? TextView)?.textColors?.defaultColor ?: Int.MAX_VALUE
    }
  }

  fun setRadius(radius: Int) {
    // Takes dp, whereas the attribute value is already in pixels, and reapplies the background at
    // once.
    this.cornerRadius = dpToPx(radius.toFloat())
    applyBackground()
  }

  fun isPressEnabled() = pressEnabled

  fun isTextPressEnabled() = textPressEnabled

  private fun dpToPx(dp: Float): Int {
    val scale = context.resources.displayMetrics.density
    // Rounds to the nearest pixel: 4 dp at density 2.75 gives 11.0 + 0.5 = 11.5, truncated to 11.
    return (dp * scale + 0.5f).toInt()
  }


  private fun applyShape(shapeDrawable: GradientDrawable, bgColor: Int, storkColor: Int) {
    shapeDrawable.setColor(bgColor)
    // Per-corner radii win as soon as any one is positive; unset corners then become square and
    // cornerRadius is ignored. For example, topLeft 8 with the others 0 yields [8, 8, 0, 0, 0, 0,
    // 0, 0].
    if (
      topLeftRadius <= 0 &&
      topRightRadius <= 0 &&
      bottomRightRadius <= 0 &&
      bottomLeftRadius <= 0
    ) {
      shapeDrawable.cornerRadius = cornerRadius.toFloat()
    } else {
      cornerRadii[0] = topLeftRadius.toFloat()
      cornerRadii[1] = topLeftRadius.toFloat()
      cornerRadii[2] = topRightRadius.toFloat()
      cornerRadii[3] = topRightRadius.toFloat()
      cornerRadii[4] = bottomRightRadius.toFloat()
      cornerRadii[5] = bottomRightRadius.toFloat()
      cornerRadii[6] = bottomLeftRadius.toFloat()
      cornerRadii[7] = bottomLeftRadius.toFloat()
      shapeDrawable.cornerRadii = cornerRadii
    }
    shapeDrawable.setStroke(strokeWidth, storkColor)
  }

  fun applyBackground() {
    // Created up front but installed only on the non-ripple path.
    val stateListDrawable = StateListDrawable()
    // With ripple, only the normal shape serves as content, and the ripple takes the pressed color
    // in the pressed, focused or activated state.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && rippleEnabled) {
      applyShape(normalDrawable, backgroundColor, strokeColor)
      val rippleDrawable =
        RippleDrawable(createStateList(backgroundColor, pressedBackgroundColor), normalDrawable, null)
      view.background = rippleDrawable
    } else {
      applyShape(normalDrawable, backgroundColor, strokeColor)
      stateListDrawable.addState(intArrayOf(-android.R.attr.state_pressed), normalDrawable)
      // Adds a pressed state unless both pressed colors are Int.MAX_VALUE; a single Int.MAX_VALUE
      // color falls back to its normal counterpart.
      if (pressedBackgroundColor != Int.MAX_VALUE || pressedStrokeColor != Int.MAX_VALUE) {
        applyShape(
          pressedDrawable,
          if (pressedBackgroundColor == Int.MAX_VALUE) backgroundColor else pressedBackgroundColor,
          if (pressedStrokeColor == Int.MAX_VALUE) strokeColor else pressedStrokeColor
        )
        stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
      }

      // Uses setBackground from API 16 and the deprecated setBackgroundDrawable below that.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        view.background = stateListDrawable
      } else {
        @Suppress("DEPRECATION")
        view.setBackgroundDrawable(stateListDrawable)
      }
    }

    // Pressed text takes textColor and unpressed text keeps the view's current default color; any
    // other states in the previous ColorStateList are replaced.
    if (view is TextView && textColor != Int.MAX_VALUE) {
      val originColorStateList = view.textColors
      val states = arrayOf(
        intArrayOf(-android.R.attr.state_pressed),
        intArrayOf(android.R.attr.state_pressed)
      )
      val colors = intArrayOf(originColorStateList.defaultColor, textColor)
      val colorStateList = ColorStateList(states, colors)
      view.setTextColor(colorStateList)
    }
  }


  /**
   * 创建 [ColorStateList]
   */
  private fun createStateList(color: Int, pressedColor: Int): ColorStateList {
    // Order matters because ColorStateList picks the first matching entry: pressed, focused or
    // activated each give pressedColor, and the empty set matches every other state.
    val states: Array<IntArray> = arrayOf(
      intArrayOf(android.R.attr.state_pressed),
      intArrayOf(android.R.attr.state_focused),
      intArrayOf(android.R.attr.state_activated),
      intArrayOf()
    )
    val colors: IntArray =
      intArrayOf(pressedColor, pressedColor, pressedColor, color)
    return ColorStateList(states, colors)
  }
}
