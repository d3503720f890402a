/*
 * Centred, clickable text view that draws its own rounded, stroked background and picks text
 * colours for the pressed, disabled and default states. It can also debounce its click listener.
 * Colours, stroke, radii and the debounce switch are read once from XML attributes during
 * construction, or set later through setBackground and setDisableBackground, which store new
 * values into the shared fields. The drawables and colour list only copy those fields, so every
 * change ends in updateTextColor and then updateBackground, which rebuild them. Each method first
 * offers itself to PatchProxy under its own index via the companion's changeQuickRedirect, and it
 * skips its body when that dispatch takes the call.
 */
package com.welsato.common.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.welsato.common.R
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Constructor arguments go straight to AppCompatTextView. The property initializers below then run
 * in declaration order, so unsetColor is already 0 when the text colour fields copy it.
 */
open class FlatButton @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

  /**
   * Stroke width of button border in pixels.
   */
  private var strokeWidth: Float = 0f

  /**
   * Stroke color of button border.
   */
  private var strokeColor: Int = 0

  /**
   * Unsetted color.
   */
  private var unsetColor: Int = 0

  /**
   * Default radius constant.
   */
  private var defaultRadius: Float = 0f

  /**
   * Radius for button corners.
   */
  private var cornerRadius: Float = 0f
  /**
   * Per-corner radii are used only while cornerRadius equals defaultRadius (0). setCornersRadii
   * applies each value as both the x and the y radius of its corner.
   */
  private var topLeftRadius: Float = 0f
  private var topRightRadius: Float = 0f
  private var bottomRightRadius: Float = 0f
  private var bottomLeftRadius: Float = 0f

  /**
   * Fallback color constant.
   */
  private val fallbackColor = Color.GRAY

  /**
   * [ColorStateList] applied to TextView text color programmatically.
   */
  private var pressedTextColor: Int = unsetColor

  /**
   * [ColorStateList] applied to TextView text color programmatically.
   */
  private var normalTextColor: Int = unsetColor

  /**
   * [ColorStateList] applied to TextView text color programmatically.
   */
  private var disabledTextColor: Int = unsetColor

  /**
   * Color applied to button background in pressed, focused and selected states,
   * and under the overlay layer otherwise.
   */
  private var backgroundColor: Int = fallbackColor

  /**
   * Color applied to the top layer of the button background in the default state.
   */
  private var overlayColor: Int = fallbackColor

  /**
   * Color applied to button background when `enabled="false"`.
   */
  private var disabledBackgroundColor: Int = fallbackColor


  /**
   * Anti shake click
   */
  private var antiShakeEnabled: Boolean = true

  /**
   * Runs after every property initializer, so the gray and unset defaults are in place before
   * readAttributes overwrites them.
   */
  init {
    initView(context, attrs)
  }

  private fun initView(context: Context, attrs: AttributeSet?) {
    if (PatchProxy.isSupport(
        arrayOf(context, attrs), this, changeQuickRedirect, false, 2248,
        arrayOf(Context::class.java, AttributeSet::class.java), Void.TYPE)
    ) {
      PatchProxy.accessDispatch(
        arrayOf(context, attrs),
        this,
        changeQuickRedirect, false, 2248,
        arrayOf(Context::class.java, AttributeSet::class.java), Void.TYPE
      )
      return
    }
    // Without an AttributeSet, for example when the view is built in code, the fields keep their
    // initializers: gray background, overlay and disabled colours, and unset text colours that
    // fall back to the current text colour.
    if (attrs != null) {
      readAttributes(context, attrs)
    }
    gravity = Gravity.CENTER
    // Made clickable so that touches drive the pressed state used by the background and text
    // colour lists, even before a listener is set.
    isClickable = true
    // At this point currentTextColor is the colour from the XML textColor or the theme, so that
    // colour becomes the fallback for every unset text state.
    updateTextColor()
    updateBackground()
  }

  private fun readAttributes(context: Context, attrs: AttributeSet) {
    if (PatchProxy.isSupport(
        arrayOf(context, attrs),
        this, changeQuickRedirect, false, 2249,
        arrayOf(Context::class.java, AttributeSet::class.java), Void.TYPE)
    ) {
      PatchProxy.accessDispatch(
        arrayOf(context, attrs),
        this,
        changeQuickRedirect, false, 2249,
        arrayOf(Context::class.java, AttributeSet::class.java), Void.TYPE
      )
      return
    }
    val ta = context.obtainStyledAttributes(attrs, R.styleable.FlatButton)
    if (ta != null) {
      // The TypedArray is recycled in finally, so it is returned even when a getter throws.
      try {
        // R.styleable.FlatButton also holds base's fbk_ attributes, so positions are read by name
        cornerRadius = ta.getDimension(R.styleable.FlatButton_fb_radius, defaultRadius)
        // When these three attributes are absent, the previous value is kept, so stroke colour
        // stays 0, disabled background stays gray and stroke width stays 0.
        strokeColor = ta.getColor(R.styleable.FlatButton_fb_storke_color, strokeColor)
        disabledBackgroundColor =
          ta.getColor(R.styleable.FlatButton_fb_disable_color, disabledBackgroundColor)
        strokeWidth = ta.getDimension(R.styleable.FlatButton_fb_storke_width, strokeWidth)
        // Text colour attributes default to unsetColor (0). Because 0 is also fully transparent,
        // an explicit transparent colour is read as unset and replaced by the fallback in
        // updateTextColor.
        pressedTextColor = ta.getColor(R.styleable.FlatButton_fb_text_pressed_color, unsetColor)
        normalTextColor = ta.getColor(R.styleable.FlatButton_fb_text_normal_color, unsetColor)
        disabledTextColor = ta.getColor(R.styleable.FlatButton_fb_text_disable_color, unsetColor)
        // fb_pressed_color feeds overlayColor, which is drawn in the default state.
        // fb_normal_color feeds backgroundColor, which the pressed, focused and selected states
        // use. Both become 0 when absent, unlike the gray kept when there is no AttributeSet.
        overlayColor = ta.getColor(R.styleable.FlatButton_fb_pressed_color, unsetColor)
        backgroundColor = ta.getColor(R.styleable.FlatButton_fb_normal_color, unsetColor)
        // Unspecified corners default to 0, so they stay square unless fb_radius is given.
        topLeftRadius = ta.getDimension(R.styleable.FlatButton_fb_radiusTL, 0f)
        topRightRadius = ta.getDimension(R.styleable.FlatButton_fb_radiusTR, 0f)
        bottomRightRadius = ta.getDimension(R.styleable.FlatButton_fb_radiusBR, 0f)
        bottomLeftRadius = ta.getDimension(R.styleable.FlatButton_fb_radiusBL, 0f)
        // Read only here; setOnClickListener checks it on each call, and no other code writes it.
        antiShakeEnabled =
          ta.getBoolean(R.styleable.FlatButton_fb_anti_shake_enable, true)
      } finally {
        ta.recycle()
      }
    }
  }

  /**
   * Generated overloads let Java callers omit trailing arguments, which then keep their current
   * values. disabledTextColor is not a parameter and is left unchanged.
   */
  @JvmOverloads
  fun setBackground(
    overlayColor: Int, backgroundColor: Int,
    disabledBackgroundColor: Int = this.disabledBackgroundColor,
    normalTextColor: Int = this.normalTextColor, pressedTextColor: Int = this.pressedTextColor,
    strokeColor: Int = this.strokeColor, strokeWidth: Float = this.strokeWidth,
  ) {
    if (PatchProxy.isSupport(
        arrayOf(
          overlayColor, backgroundColor, disabledBackgroundColor, normalTextColor, pressedTextColor,
          strokeColor, strokeWidth
        ), this, changeQuickRedirect, false, 2250,
        arrayOf(
          Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE,
          Integer.TYPE, Integer.TYPE, java.lang.Float.TYPE
        ), Void.TYPE)
    ) {
      PatchProxy.accessDispatch(
        arrayOf(
          overlayColor,
          backgroundColor,
          disabledBackgroundColor,
          normalTextColor,
          pressedTextColor,
          strokeColor,
          strokeWidth
        ), this, changeQuickRedirect, false, 2250,
        arrayOf(
          Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE,
          Integer.TYPE, Integer.TYPE, java.lang.Float.TYPE
        ), Void.TYPE
      )
      return
    }
    // All fields are stored before the two updates, because both rebuild from the fields rather
    // than from these arguments.
    this.overlayColor = overlayColor
    this.backgroundColor = backgroundColor
    this.disabledBackgroundColor = disabledBackgroundColor
    this.normalTextColor = normalTextColor
    this.pressedTextColor = pressedTextColor
    this.strokeColor = strokeColor
    this.strokeWidth = strokeWidth
    updateTextColor()
    updateBackground()
  }

  /**
   * Works like setBackground but leaves overlayColor and backgroundColor untouched. Without
   * JvmOverloads, Java callers must pass all five arguments.
   */
  fun setDisableBackground(
    disabledBackgroundColor: Int,
    normalTextColor: Int = this.normalTextColor,
    pressedTextColor: Int = this.pressedTextColor,
    strokeColor: Int = this.strokeColor,
    strokeWidth: Float = this.strokeWidth,
  ) {
    if (PatchProxy.isSupport(
        arrayOf(
          disabledBackgroundColor,
          normalTextColor,
          pressedTextColor,
          strokeColor,
          strokeWidth
        ),
        this,
        changeQuickRedirect,
        false,
        2257,
        arrayOf(
          Integer.TYPE,
          Integer.TYPE,
          Integer.TYPE,
          Integer.TYPE,
          java.lang.Float.TYPE
        ), Void.TYPE
      )
    ) {
      PatchProxy.accessDispatch(
        arrayOf(
          disabledBackgroundColor,
          normalTextColor,
          pressedTextColor,
          strokeColor,
          strokeWidth
        ),
        this, changeQuickRedirect, false, 2257,
        arrayOf(
          Integer.TYPE, Integer.TYPE, Integer.TYPE,
          Integer.TYPE, java.lang.Float.TYPE
        ), Void.TYPE
      )
      return
    }
    this.disabledBackgroundColor = disabledBackgroundColor
    this.normalTextColor = normalTextColor
    this.pressedTextColor = pressedTextColor
    this.strokeColor = strokeColor
    this.strokeWidth = strokeWidth
    updateTextColor()
    updateBackground()
  }

  /**
   * Builds the default-state drawable from two rounded rectangles with the same bounds. The lower
   * one is filled with backgroundColor; the upper one is filled with overlayColor and also carries
   * the stroke.
   */
  private fun createLayerDrawable(): LayerDrawable {
    if (PatchProxy.isSupport(
        arrayOfNulls(0),
        this,
        changeQuickRedirect,
        false,
        2259,
        arrayOf<Class<*>?>(), LayerDrawable::class.java)
    ) {
      return PatchProxy.accessDispatch(
        arrayOfNulls(0),
        this,
        changeQuickRedirect,
        false,
        2259,
        arrayOf<Class<*>?>(), LayerDrawable::class.java
      ) as LayerDrawable
    }
    // A transparent overlay clears only this layer; the stored background colour is kept for the
    // pressed, focused and selected drawables.
    val outerColor = if (overlayColor == 0) 0 else backgroundColor
    val outerLayerDrawable = GradientDrawable()
    setCornersRadii(outerLayerDrawable)
    outerLayerDrawable.shape = GradientDrawable.RECTANGLE
    outerLayerDrawable.setColor(outerColor)

    // show color overlay under stroke
    val innerLayerDrawable = GradientDrawable()
    setCornersRadii(innerLayerDrawable)
    innerLayerDrawable.shape = GradientDrawable.RECTANGLE
    // The stroke width is truncated to whole pixels, so 1.5f draws a 1px border and 0 draws none.
    innerLayerDrawable.setStroke(strokeWidth.toInt(), strokeColor)
    // With backgroundColor 0xFFFF0000 and overlayColor 0x80FFFFFF, the default state shows a pale
    // red blend. With an opaque overlay, only the overlay colour is visible.
    innerLayerDrawable.setColor(overlayColor)

    // paddings
    val layers = arrayOf(outerLayerDrawable, innerLayerDrawable)
    val layerDrawable = LayerDrawable(layers)
    // dpToPx(0f) returns 0, so the top layer is inset by nothing on every side and fully covers
    // the bottom layer.
    layerDrawable.setLayerInset(1, 0, 0, dpToPx(0f), dpToPx(0f))

    return layerDrawable
  }

  /**
   * Each state gets its own new drawable. StateListDrawable uses the first entry whose states
   * match, so order matters: a view that is focused and disabled shows the normal drawable. The
   * empty set at the end catches every remaining state.
   */
  private fun createBackgroundDrawable(): StateListDrawable {
    if (PatchProxy.isSupport(
        arrayOfNulls(0), this, changeQuickRedirect, false, 2260,
        arrayOf<Class<*>?>(), StateListDrawable::class.java)
    ) {
      return PatchProxy.accessDispatch(
        arrayOfNulls(0),
        this,
        changeQuickRedirect,
        false,
        2260,
        arrayOf<Class<*>?>(), StateListDrawable::class.java
      ) as StateListDrawable
    }
    val stateList = StateListDrawable()
    stateList.addState(intArrayOf(android.R.attr.state_pressed), createNormalDrawable())
    stateList.addState(intArrayOf(android.R.attr.state_focused), createNormalDrawable())
    // The minus sign requires the state to be absent, so this entry matches any view that is not
    // enabled.
    stateList.addState(intArrayOf(-android.R.attr.state_enabled), createDisabledDrawable())
    stateList.addState(intArrayOf(android.R.attr.state_selected), createNormalDrawable())
    stateList.addState(intArrayOf(), createLayerDrawable())
    return stateList
  }

  /**
   * Serves the pressed, focused and selected states: a solid backgroundColor fill with the stroke
   * and no overlay layer.
   */
  private fun createNormalDrawable(): Drawable {
    if (PatchProxy.isSupport(
        arrayOfNulls(0), this, changeQuickRedirect, false, 2261,
        arrayOf<Class<*>?>(), Drawable::class.java)
    ) {
      return PatchProxy.accessDispatch(
        arrayOfNulls(0),
        this,
        changeQuickRedirect,
        false,
        2261,
        arrayOf<Class<*>?>(), Drawable::class.java
      ) as Drawable
    }
    val normalDrawable = GradientDrawable()
    setCornersRadii(normalDrawable)
    normalDrawable.setColor(backgroundColor)
    normalDrawable.setStroke(strokeWidth.toInt(), strokeColor)
    return normalDrawable
  }

  /**
   * Uses the same corners and stroke as the normal drawable, filled with disabledBackgroundColor.
   */
  private fun createDisabledDrawable(): Drawable {
    if (PatchProxy.isSupport(
        arrayOfNulls(0), this, changeQuickRedirect, false, 2262,
        arrayOf<Class<*>?>(), Drawable::class.java)
    ) {
      return PatchProxy.accessDispatch(
        arrayOfNulls(0),
        this,
        changeQuickRedirect,
        false,
        2262,
        arrayOf<Class<*>?>(), Drawable::class.java
      ) as Drawable
    }
    val disabledDrawable = GradientDrawable()
    setCornersRadii(disabledDrawable)
    disabledDrawable.setColor(disabledBackgroundColor)
    disabledDrawable.setStroke(strokeWidth.toInt(), strokeColor)
    return disabledDrawable
  }

  /**
   * A non-zero cornerRadius overrides all four corner values, and the per-corner radii apply only
   * when it equals defaultRadius (0). For example, fb_radius 8dp rounds every corner by 8dp. With
   * fb_radius absent and fb_radiusTL 4dp, only the top-left corner is rounded.
   */
  private fun setCornersRadii(drawable: GradientDrawable) {
    if (PatchProxy.isSupport(
        arrayOf(drawable),
        this,
        changeQuickRedirect,
        false,
        2263,
        arrayOf(GradientDrawable::class.java), Void.TYPE)
    ) {
      PatchProxy.accessDispatch(
        arrayOf(drawable),
        this,
        changeQuickRedirect,
        false,
        2263,
        arrayOf(GradientDrawable::class.java), Void.TYPE
      )
      return
    }
    if (cornerRadius != defaultRadius) {
      drawable.cornerRadius = cornerRadius
    } else {
      // cornerRadii takes an x and y radius per corner in the order top-left, top-right,
      // bottom-right, bottom-left, so each value appears twice.
      drawable.cornerRadii = floatArrayOf(
        topLeftRadius, topLeftRadius,
        topRightRadius, topRightRadius,
        bottomRightRadius, bottomRightRadius,
        bottomLeftRadius, bottomLeftRadius
      )
    }
  }

  /**
   * Normal text uses normalTextColor if set, else currentTextColor. Pressed and disabled each fall
   * back to that normal colour. For example, with normal unset, XML textColor black and
   * pressedTextColor white, the text is black normally and when disabled, and white when pressed.
   */
  private fun updateTextColor() {
    if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 2264,
        arrayOf<Class<*>?>(), Void.TYPE)
    ) {
      PatchProxy.accessDispatch(
        arrayOfNulls(0),
        this,
        changeQuickRedirect,
        false,
        2264,
        arrayOf<Class<*>?>(), Void.TYPE
      )
      return
    }
    // On later calls, currentTextColor comes from the list set last time for the view's present
    // state. The fallback can therefore be the pressed or disabled colour if the view is in that
    // state now.
    val textColor = if (normalTextColor != unsetColor) normalTextColor else currentTextColor
    val colorList = createTextColorStateList(
      normalColor = textColor,
      pressedColor = if (pressedTextColor != unsetColor) pressedTextColor else textColor,
      disabledColor = if (disabledTextColor != unsetColor) disabledTextColor else textColor
    )
    setTextColor(colorList)
  }

  private fun updateBackground() {
    if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 2265,
        arrayOf<Class<*>?>(), Void.TYPE)
    ) {
      PatchProxy.accessDispatch(
        arrayOfNulls(0),
        this,
        changeQuickRedirect,
        false,
        2265,
        arrayOf<Class<*>?>(), Void.TYPE
      )
      return
    }
    val drawables = createBackgroundDrawable()
    // Padding is captured first because assigning a background drawable can replace the view's
    // padding with the drawable's own. The four values are then restored afterwards.
    val pddLeft = paddingLeft
    val padTop = paddingTop
    val padRight = paddingRight
    val padBot = paddingBottom
    background = drawables
    setPadding(pddLeft, padTop, padRight, padBot)
  }

  /**
   * Converts dp to pixels with the display density and truncates the result. At density 2.0, 1.5dp
   * gives 3 and 1.3dp gives 2.
   */
  private fun dpToPx(dp: Float): Int {
    if (PatchProxy.isSupport(
        arrayOf(dp),
        this,
        changeQuickRedirect,
        false,
        2266,
        arrayOf(java.lang.Float.TYPE), Integer.TYPE)
    ) {
      return (PatchProxy.accessDispatch(
        arrayOf(dp),
        this,
        changeQuickRedirect,
        false,
        2266,
        arrayOf(java.lang.Float.TYPE), Integer.TYPE
      ) as Int).toInt()
    }
    return TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      dp,
      context.resources.displayMetrics
    ).toInt()
  }

  private fun createTextColorStateList(
    normalColor: Int, pressedColor: Int, disabledColor: Int,
  ): ColorStateList {
    if (PatchProxy.isSupport(arrayOf(
        normalColor,
        pressedColor,
        disabledColor
      ), this, changeQuickRedirect, false,
        2267,
        arrayOf(Integer.TYPE, Integer.TYPE, Integer.TYPE),
        ColorStateList::class.java)
    ) {
      return PatchProxy.accessDispatch(
        arrayOf(
          normalColor,
          pressedColor,
          disabledColor
        ),
        this,
        changeQuickRedirect,
        false,
        2267,
        arrayOf(Integer.TYPE, Integer.TYPE, Integer.TYPE),
        ColorStateList::class.java
      ) as ColorStateList
    }
    // Colours pair with states by index, and the first matching state set wins. Pressed and
    // enabled gives pressedColor, not enabled gives disabledColor, and the empty set matches
    // everything else. A disabled view that is pressed therefore gets disabledColor.
    val colors = intArrayOf(pressedColor, disabledColor, normalColor)
    val states = arrayOfNulls<IntArray>(3)
    states[0] = intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled)
    states[1] = intArrayOf(-android.R.attr.state_enabled)
    states[2] = intArrayOf()
    return ColorStateList(states, colors)
  }

  override fun setOnClickListener(l: View.OnClickListener?) {
    if (PatchProxy.isSupport(arrayOf(l), this, changeQuickRedirect, false, 2268,
        arrayOf(View.OnClickListener::class.java), Void.TYPE)
    ) {
      PatchProxy.accessDispatch(
        arrayOf(l),
        this,
        changeQuickRedirect,
        false,
        2268,
        arrayOf(View.OnClickListener::class.java), Void.TYPE
      )
      return
    }
    // When antiShakeEnabled is true, a non-null listener that is not already an
    // AntiShakeClickListener is wrapped in per-view mode with tag R.id.mq. An existing wrapper, or
    // null, passes through unchanged, so a listener is never wrapped twice. When the flag is
    // false, the listener is set as given.
    if (antiShakeEnabled) {
      val showListener = if (l != null) {
        val clickListener =
          if (l !is AntiShakeClickListener) l else null
        if (clickListener != null) {
          AntiShakeClickListener(clickListener, com.welsato.android.h.parent.R.id.mq, false)
        } else {
          l
        }
      } else {
        l
      }
      super.setOnClickListener(showListener)
    } else {
      super.setOnClickListener(l)
    }
  }

  /**
   * Shared by every FlatButton because it lives in the companion. Each method passes it to
   * PatchProxy together with its own index.
   */
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
