/*
 * A rounded, centered text button whose background and text colors are built in code from a small
 * set of color, stroke and radius fields. Those fields are filled in layers: setButtonType and
 * setButtonSize apply presets for colors, height, corner radius and text size, XML attributes then
 * override them, and setBackground can override them later. Every change ends with
 * setTextColorStateList and setBackgroundCompat, which rebuild the text ColorStateList and a fresh
 * StateListDrawable from the current fields. Click listeners may be wrapped in
 * AntiShakeClickListener, depending on a flag read at construction. Each method first calls
 * PatchProxy.proxy and skips its own body when that call reports isSupported.
 */
package com.welsato.parent.module.commonui.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R as ParentR
import com.welsato.parent.module.commonui.R
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.commonui.uibase.util.ResUtils
import com.welsato.parent.module.commonui.uibase.util.UIUtils

open class FlatButton : AppCompatTextView {

    /**
     * Grey is the pressed and disabled fill until setButtonType assigns the type's colors.
     */
    private val defaultPressedColor = Color.GRAY

    // A zero color or a negative stroke width keeps the current value.
    fun setBackground(
        @ColorInt normalColor: Int = colorNormal,
        @ColorInt pressedColor: Int = colorPressed,
        @ColorInt disableColor: Int = colorDisable,
        @ColorInt normalTextColor: Int = this.normalTextColor,
        @ColorInt pressedTextColor: Int = this.pressedTextColor,
        @ColorInt strokeColor: Int = this.strokeColor,
        strokeWidth: Float = this.strokeWidth
    ) {
        // When PatchProxy.proxy reports the call as supported, the body is skipped; the same guard
        // opens every method below, and the methods that return a value return its result instead.
        if (PatchProxy.proxy(arrayOf<Any>(normalColor, pressedColor, disableColor, normalTextColor, pressedTextColor, strokeColor, strokeWidth), this, changeQuickRedirect, false, 14190).isSupported) {
            return
        }
        // Color.TRANSPARENT is 0, so a fully transparent color cannot be set here. Every default
        // is the current field, so a caller can pass only the named colors it wants to change.
        normalColor.takeIf { it != 0 }?.let { this.colorNormal = it }
        pressedColor.takeIf { it != 0 }?.let { this.colorPressed = it }
        disableColor.takeIf { it != 0 }?.let { this.colorDisable = it }
        normalTextColor.takeIf { it != 0 }?.let { this.normalTextColor = it }
        pressedTextColor.takeIf { it != 0 }?.let { this.pressedTextColor = it }
        strokeColor.takeIf { it != 0 }?.let { this.strokeColor = it }
        // A width of exactly 0 is accepted and removes the stroke.
        strokeWidth.takeIf { it >= 0 }?.let { this.strokeWidth = it }
        // Both rebuilds read the fields just written, so they must run after the assignments
        // above.
        setTextColorStateList()
        setBackgroundCompat()
    }

    @ColorInt
    private var transparent: Int = Color.TRANSPARENT
    @ColorInt
    private var colorNormal: Int = 0
    @ColorInt
    private var colorPressed: Int = defaultPressedColor
    @ColorInt
    private var colorDisable: Int = defaultPressedColor
    @ColorInt
    private var normalTextColor: Int = transparent
    @ColorInt
    private var pressedTextColor: Int = transparent
    @ColorInt
    private var disableTextColor: Int = transparent
    @ColorInt
    private var strokeColor: Int = 0
    @ColorInt
    private var gradientStartColor: Int = 0
    @ColorInt
    private var gradientEndColor: Int = 0
    private var gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
    /**
     * The width is in pixels, and the drawables truncate it to an Int.
     */
    private var strokeWidth: Float = 0f
    /**
     * This is true when the button is built without attributes; with attributes, initAttributes
     * replaces it with fbk_anti_shake, which defaults to false.
     */
    private var antiShakeEnable: Boolean = true
    /**
     * Assigning a type reapplies all of that type's colors and stroke through setButtonType, which
     * discards colors set earlier by setBackground or attributes. Set the type first, then custom
     * colors.
     */
    var buttonType: ButtonType = ButtonType.PRIMARY
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 14196).isSupported) {
                return
            }
            if (value != ButtonType.PRIMARY
                && value != ButtonType.SECONDARY
                && value != ButtonType.THIRD
                && value != ButtonType.FOURTH
                && value != ButtonType.BUSINESS
            ) {
                field = ButtonType.PRIMARY
            }
            field = value
            setButtonType(context)
            setTextColorStateList()
            setBackgroundCompat()
        }
    /**
     * Assigning a size resets height, corner radius and text size, but leaves colors untouched.
     */
    var buttonSize: ButtonSize = ButtonSize.SMALL
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 14199).isSupported) {
                return
            }


            if (value != ButtonSize.SMALL
                && value != ButtonSize.MEDIUM
                && value != ButtonSize.BIG
                && value != ButtonSize.BUSINESS
            ) {
                field = ButtonSize.SMALL
            }
            field = value
            setButtonSize(context)
            setTextColorStateList()
            setBackgroundCompat()
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Property initializers have already run at this point, so init starts from the defaults
        // declared above.
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, attrs), this, changeQuickRedirect, false, 14202).isSupported) {
            return
        }
        // The type and size defaults are applied first, so the colors, gradient, stroke and corner
        // radius read from attributes afterwards take precedence over them.
        setButtonType(context)
        setButtonSize(context)
        if (attrs != null) {
            initAttributes(context, attrs)
        }

        // isClickable lets the view enter the pressed state even without a listener, which the
        // pressed drawable and pressed text color depend on.
        gravity = Gravity.CENTER
        isClickable = true
        setTextColorStateList()
        setBackgroundCompat()
    }

    private fun initAttributes(context: Context, attributeSet: AttributeSet) {
        if (PatchProxy.proxy(arrayOf<Any>(context, attributeSet), this, changeQuickRedirect, false, 14209).isSupported) {
            return
        }
        // The typed array is recycled in finally, even when a read throws.
        context.obtainStyledAttributes(attributeSet, R.styleable.FlatButton)?.run {
            try {
                // The stored ordinal indexes the enum directly, and each assignment runs the
                // property setter, which rebuilds the drawables. Size comes before type, and type
                // comes before the color reads, because the type setter overwrites every color and
                // stroke field.
                buttonSize =
                    ButtonSize.values()[getInt(R.styleable.FlatButton_fbk_size, 0)]
                buttonType =
                    ButtonType.values()[getInt(R.styleable.FlatButton_fbk_type, 0)]
                // The default is the radius the size preset just set, so a missing attribute keeps
                // it.
                cornerRadius =
                    getDimension(R.styleable.FlatButton_fbk_cornerRadius, cornerRadius)
                strokeColor =
                    getColor(R.styleable.FlatButton_fbk_stroke_color, strokeColor)
                strokeWidth =
                    getDimension(
                        R.styleable.FlatButton_fbk_stroke_width,
                        strokeWidth
                    )
                pressedTextColor =
                    getColor(R.styleable.FlatButton_fbk_textColor_pressed, pressedTextColor)
                normalTextColor =
                    getColor(R.styleable.FlatButton_fbk_textColor, normalTextColor)

                disableTextColor = getColor(
                    R.styleable.FlatButton_fbk_textColor_disabled,
                    disableTextColor
                )
                colorNormal =
                    getColor(R.styleable.FlatButton_fbk_color, colorNormal)
                colorPressed =
                    getColor(R.styleable.FlatButton_fbk_color_pressed, colorPressed)
                // Because the gradient colors are read after the type, a non-PRIMARY button can
                // get a gradient from attributes, provided both colors are non-zero.
                gradientStartColor =
                    getColor(R.styleable.FlatButton_fbk_gradient_startColor, gradientStartColor)
                gradientEndColor =
                    getColor(R.styleable.FlatButton_fbk_gradient_endColor, gradientEndColor)

                // An exception from any earlier read, such as an ordinal outside values(), jumps
                // to the catch. This read and the ones after it are then skipped, and the field
                // keeps its value of true.
                antiShakeEnable = getBoolean(R.styleable.FlatButton_fbk_anti_shake, false)
            } catch (io: Exception) {
            } finally {
                recycle()
            }
        }
    }

    private fun setButtonSize(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 14192).isSupported) {
            return
        }
        // The textSize assignment is in sp. SMALL and BUSINESS share one preset. The radius is
        // half the height for MEDIUM (18 of 36) and BIG (24 of 48), and slightly more for SMALL
        // (16 of 29).
        when (buttonSize) {
            ButtonSize.SMALL, ButtonSize.BUSINESS -> {
                setHeight(UIUtils.dp2px(context, 29f))
                setCorderRadius(UIUtils.dp2pxFloat(context, 16f))
                textSize = 12f
            }
            ButtonSize.MEDIUM -> {
                setHeight(UIUtils.dp2px(context, 36f))
                setCorderRadius(UIUtils.dp2pxFloat(context, 18f))
                textSize = 14f
            }
            ButtonSize.BIG -> {
                setHeight(UIUtils.dp2px(context, 48f))
                setCorderRadius(UIUtils.dp2pxFloat(context, 24f))
                textSize = 16f
            }
            else -> {
            }
        }
    }

    private fun setButtonType(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 14198).isSupported) {
            return
        }
        // The gradient colors are cleared first, so switching away from PRIMARY drops its
        // gradient; no other branch sets them.
        gradientStartColor = 0
        gradientEndColor = 0
        when (buttonType) {
            ButtonType.PRIMARY -> {
                gradientStartColor =
                    ResUtils.getColor(context, ParentR.color.brandThemeColor)
                gradientEndColor =
                    ResUtils.getColor(context, ParentR.color.buttonNormalColorPrimaryGradient)
                gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT
                colorNormal =
                    ResUtils.getColor(context, ParentR.color.buttonNormalColorPrimary)
                colorPressed =
                    ResUtils.getColor(context, ParentR.color.buttonPressedColorPrimary)
                colorDisable =
                    ResUtils.getColor(context, ParentR.color.buttonDisabledColorPrimary)
                strokeColor =
                    ResUtils.getColor(context, ParentR.color.buttonNormalColorPrimary)
                normalTextColor = Color.WHITE
                pressedTextColor = Color.WHITE
                disableTextColor = Color.WHITE
                // PRIMARY draws its normal state as a gradient without a stroke, so its stroke
                // color matters only to the pressed drawable, where a width of 0 hides it.
                strokeWidth = 0f
            }
            ButtonType.SECONDARY -> {
                colorNormal =
                    ResUtils.getColor(context, ParentR.color.buttonNormalColorSecondary)
                colorPressed =
                    ResUtils.getColor(context, ParentR.color.buttonPressedColorSecondary)
                colorDisable =
                    ResUtils.getColor(context, ParentR.color.buttonDisabledColorSecondary)
                strokeColor =
                    ResUtils.getColor(context, ParentR.color.brandThemeColor)
                normalTextColor =
                    ResUtils.getColor(context, ParentR.color.brandThemeColor)
                pressedTextColor =
                    ResUtils.getColor(context, ParentR.color.brandThemeColor)
                disableTextColor =
                    ResUtils.getColor(context, ParentR.color.disablebrandThemeColor)
                // Of the types set here, only this one gets a visible border: 1.2 dp converted to
                // pixels.
                strokeWidth = UIUtils.dp2pxFloat(context, 1.2f)
            }
            ButtonType.THIRD -> {
                colorNormal =
                    ResUtils.getColor(context, ParentR.color.buttonNormalColorThird)
                colorPressed =
                    ResUtils.getColor(context, ParentR.color.buttonPressedColorThird)
                colorDisable =
                    ResUtils.getColor(context, ParentR.color.buttonDisabledColorThird)
                strokeColor =
                    ResUtils.getColor(context, ParentR.color.buttonNormalColorThird)
                normalTextColor =
                    ResUtils.getColor(context, ParentR.color.brandThemeColor)
                pressedTextColor =
                    ResUtils.getColor(context, ParentR.color.brandThemeColor)
                disableTextColor =
                    ResUtils.getColor(context, ParentR.color.brandThemeColor)
                strokeWidth = 0f
            }
            ButtonType.FOURTH -> {
                colorNormal =
                    ResUtils.getColor(context, ParentR.color.buttonNormalColorFourth)
                colorPressed =
                    ResUtils.getColor(context, ParentR.color.buttonPressedColorFourth)
                colorDisable =
                    ResUtils.getColor(context, ParentR.color.buttonDisabledColorFourth)
                strokeColor =
                    ResUtils.getColor(context, ParentR.color.buttonNormalColorFourth)
                normalTextColor = Color.BLACK
                pressedTextColor = Color.BLACK
                disableTextColor = Color.BLACK
                strokeWidth = 0f
            }
            ButtonType.BUSINESS -> {
                colorNormal =
                    ResUtils.getColor(context, ParentR.color.buttonNormalColorBusiness)
                colorPressed =
                    ResUtils.getColor(context, ParentR.color.buttonPressedColorBusiness)
                colorDisable =
                    ResUtils.getColor(context, ParentR.color.buttonDisabledColorBusiness)
                strokeColor =
                    ResUtils.getColor(context, ParentR.color.buttonNormalColorBusiness)
                normalTextColor =
                    ResUtils.getColor(context, ParentR.color.buttonTextColorBusiness)
                pressedTextColor =
                    ResUtils.getColor(context, ParentR.color.buttonTextColorBusiness)
                disableTextColor =
                    ResUtils.getColor(context, ParentR.color.buttonTextColorBusiness)
                strokeWidth = 0f
            }
        }
    }

    /**
     * This is the uniform radius in pixels. setCorderRadius and the fbk_cornerRadius attribute
     * write it, and setCornersRadii reads it.
     */
    private var cornerRadius = 0f

    /**
     * The radius is stored and the background rebuilt at once, so during init a background is
     * built here before the attribute colors arrive, and built again at the end of init.
     */
    private fun setCorderRadius(cornerRadius: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(cornerRadius), this, changeQuickRedirect, false, 14200).isSupported) {
            return
        }
        this.cornerRadius = cornerRadius
        setBackgroundCompat()
    }

    private fun createStateListDrawable(): StateListDrawable {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14193)
        if (result.isSupported) {
            return result.result as StateListDrawable
        }
        // StateListDrawable uses the first entry whose states all match, so the order decides
        // overlaps. A pressed, focused or selected button draws the pressed look, though disabled
        // wins over selected. The empty set, added last, is the fallback for every other state.
        // Each call builds new drawables from the current fields.
        val drawable = StateListDrawable()
        drawable.addState(
            intArrayOf(android.R.attr.state_pressed),
            createPressedDrawable()
        )
        drawable.addState(
            intArrayOf(
                android.R.attr.state_focused
            ), createPressedDrawable()
        )
        drawable.addState(
            intArrayOf(-android.R.attr.state_enabled),
            createEnableDrawable()
        )
        drawable.addState(
            intArrayOf(android.R.attr.state_selected),
            createPressedDrawable()
        )
        drawable.addState(intArrayOf(), createNormalDrawable())
        return drawable
    }

    private fun createNormalDrawable(): GradientDrawable {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14204)
        if (result.isSupported) {
            return result.result as GradientDrawable
        }
        val drawable = GradientDrawable()

        // On the gradient path there is no stroke and colorNormal is ignored. On the solid path
        // the fill gets a stroke; for example, a width of 3.6 px becomes 3 px after toInt.
        if (gradientStartColor != 0 && gradientEndColor != 0) {
            drawable.orientation = gradientOrientation
            drawable.colors = intArrayOf(gradientStartColor, gradientEndColor)
            drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        } else {
            drawable.setColor(colorNormal)
            drawable.setStroke(strokeWidth.toInt(), strokeColor)
        }

        setCornersRadii(drawable)
        return drawable
    }

    private fun createPressedDrawable(): Drawable {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14201)
        if (result.isSupported) {
            return result.result as Drawable
        }
        // Two identical colors give a solid fill through the gradient API. Unlike the normal
        // drawable, this one applies the stroke whatever the colors, and a width of 0 shows none.
        val drawable = GradientDrawable().apply {
            setCornersRadii(this)
            setStroke(strokeWidth.toInt(), strokeColor)
            orientation = gradientOrientation
            colors = intArrayOf(colorPressed, colorPressed)
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        return drawable
    }

    private fun createEnableDrawable(): Drawable {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14208)
        if (result.isSupported) {
            return result.result as Drawable
        }
        // The disabled look is the normal drawable at alpha 120 of 255, about 47% opaque.
        return createNormalDrawable().apply { alpha = 120 }
    }

    private fun setCornersRadii(drawable: GradientDrawable) {
        if (PatchProxy.proxy(arrayOf<Any>(drawable), this, changeQuickRedirect, false, 14194).isSupported) {
            return
        }
        drawable.cornerRadius = cornerRadius
    }

    private fun setTextColorStateList() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14195).isSupported) {
            return
        }
        // Text colors that still equal the marker fall back: normal uses the view's current text
        // color, and pressed and disabled use the resolved normal. For example, if only
        // normalTextColor is white, pressed and disabled text are white too.
        var normalColor = if (transparent == this@FlatButton.normalTextColor) {
            // currentTextColor is the color already chosen for the current state from any list set
            // earlier, so repeated calls keep that color.
            this@FlatButton.currentTextColor
        } else {
            this@FlatButton.normalTextColor
        }
        var pressedColor = if (transparent == pressedTextColor) {
            normalColor
        } else {
            pressedTextColor
        }
        val disableColor = if (transparent == disableTextColor) {
            normalColor
        } else {
            disableTextColor
        }

        setTextColor(getColorStateList(normalColor, pressedColor, disableColor))
    }

    @Suppress("DEPRECATION")
    private fun setBackgroundCompat() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14206).isSupported) {
            return
        }
        val drawable = createStateListDrawable()
        // Setting a background can replace the view's padding with the drawable's, so the padding
        // is captured first and reapplied afterward.
        val paddingLeft = paddingLeft
        val paddingTop = paddingTop
        val paddingRight = paddingRight
        val paddingBottom = paddingBottom
        background = drawable
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    private fun getColorStateList(normal: Int, pressed: Int, colorDisableColor: Int): ColorStateList? {
        val result = PatchProxy.proxy(arrayOf<Any>(normal, pressed, colorDisableColor), this, changeQuickRedirect, false, 14203)
        if (result.isSupported) {
            return result.result as ColorStateList
        }
        // Colors pair with states by index, and the first matching state wins. Pressed text
        // therefore needs the view enabled, disabled comes next, and the empty set matches every
        // other state.
        val colors = intArrayOf(pressed, colorDisableColor, normal)
        val states = arrayOfNulls<IntArray>(3)
        var i = 0
        states[i++] = intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled)
        states[i++] = intArrayOf(-android.R.attr.state_enabled)
        states[i++] = intArrayOf()
        return ColorStateList(states, colors)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        if (PatchProxy.proxy(arrayOf<Any?>(listener), this, changeQuickRedirect, false, 14197).isSupported) {
            return
        }
        // The flag is read at call time. initAttributes has already run in the constructor, so
        // listeners set after construction see the final value.
        if (antiShakeEnable) {
            // A listener that is already an AntiShakeClickListener is passed through rather than
            // wrapped again, and null stays null, which clears the listener.
            val newListener =
                (listener as? AntiShakeClickListener)
                    ?: listener?.let {
                        AntiShakeClickListener(
                            it,
                            ParentR.id.flat_button_last_click_time
                        )
                    }
            super.setOnClickListener(newListener)
        } else {
            super.setOnClickListener(listener)
        }
    }

    companion object {
        /**
         * This is shared by every instance and passed to each PatchProxy.proxy call; it starts as
         * null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
