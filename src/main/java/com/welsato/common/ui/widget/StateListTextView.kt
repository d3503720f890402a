/*
 * Turns a CheckBox, with its box graphic removed, into a clickable text button. Its background and
 * text color change with the pressed, focused, disabled, selected and checked states. initAttrs
 * reads the sltv_ attributes into fields, then builds a ColorStateList for the text and a
 * StateListDrawable of GradientDrawables for the background. Those fields are read only at that
 * point, so changing them later means running both builders again. Click listeners are wrapped to
 * drop rapid repeat clicks unless sltv_antiShake is false. Each method first consults
 * PatchProxy.proxy with the shared quickRedirect and returns its result when that reports
 * isSupported.
 */
package com.welsato.common.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.R
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener

class StateListTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CheckBox(context, attrs, defStyleAttr) {
    /**
     * Equals the default used for sltv_cornerRadius, so a radius still at 0 means the four
     * per-corner radii are used instead.
     */
    private var unsetRadius: Float = 0.0f
    private var cornerRadius: Float = 0.0f
    private var strokeColor: Int = 0
    private var strokeWidth: Float = 0.0f
    private var checkedDrawable: Drawable? = null
    private var defaultDrawable: Drawable? = null
    /**
     * unsetValue is 0, so in every check below a color that is absent, or that resolves to 0,
     * counts as unset.
     */
    private var checkedFillColor: Int = unsetValue
    private var checkedStrokeColor: Int = unsetValue
    /**
     * fallbackColor survives only when no attribute set is given. readAttributes replaces the
     * pressed and normal fills with unsetValue when they are absent, while the disabled fill keeps
     * fallbackColor as its default.
     */
    private var pressedFillColor: Int = fallbackColor
    private var normalFillColor: Int = fallbackColor
    private var disabledFillColor: Int = fallbackColor
    private var normalTextColor: Int = unsetValue
    private var pressedTextColor: Int = unsetValue
    private var disabledTextColor: Int = unsetValue
    private var checkedTextColor: Int = unsetValue
    private var topLeftRadius: Float = 0.0f
    private var bottomLeftRadius: Float = 0.0f
    private var topRightRadius: Float = 0.0f
    private var bottomRightRadius: Float = 0.0f
    /**
     * Defaults to true, so listeners are wrapped unless sltv_antiShake is false.
     */
    private var antiShakeEnabled: Boolean = true

    init {
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, attrs), this, quickRedirect, false, 3131).isSupported) {
            return
        }
        // Removes the CheckBox button drawable so that only the text and background show.
        setButtonDrawable(0)
        if (attrs != null) {
            readAttributes(context, attrs)
        }
        // The text colors and background are built next from the fields just read, so these calls
        // must stay after readAttributes.
        isClickable = true
        updateTextColor()
        updateBackground()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, attrs), this, quickRedirect, false, 3127).isSupported) {
            return
        }
        // Indices into the StateListTextView styleable
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StateListTextView)
        typedArray?.apply {
            try {
                cornerRadius = getDimension(R.styleable.StateListTextView_sltv_cornerRadius, unsetRadius)
                strokeColor = getColor(R.styleable.StateListTextView_sltv_strokeColor, strokeColor)
                disabledFillColor = getColor(R.styleable.StateListTextView_sltv_disabledFillColor, disabledFillColor)
                // Read after strokeColor so that an absent checked stroke falls back to the plain
                // stroke color. As a result, setting any non-zero stroke color also produces a
                // generated checked background.
                checkedStrokeColor = getColor(R.styleable.StateListTextView_sltv_checkedStrokeColor, strokeColor)
                strokeWidth = getDimension(R.styleable.StateListTextView_sltv_strokeWidth, strokeWidth)
                checkedTextColor = getColor(R.styleable.StateListTextView_sltv_checkedTextColor, unsetValue)
                pressedTextColor = getColor(R.styleable.StateListTextView_sltv_pressedTextColor, unsetValue)
                normalTextColor = getColor(R.styleable.StateListTextView_sltv_normalTextColor, unsetValue)
                disabledTextColor = getColor(R.styleable.StateListTextView_sltv_disabledTextColor, unsetValue)
                // An absent fill becomes 0, which draws nothing.
                normalFillColor = getColor(R.styleable.StateListTextView_sltv_normalFillColor, unsetValue)
                pressedFillColor = getColor(R.styleable.StateListTextView_sltv_pressedFillColor, unsetValue)
                checkedFillColor = getColor(R.styleable.StateListTextView_sltv_checkedFillColor, unsetValue)
                checkedDrawable = getDrawable(R.styleable.StateListTextView_sltv_checkedDrawable)
                defaultDrawable = getDrawable(R.styleable.StateListTextView_sltv_defaultDrawable)
                topLeftRadius = getDimension(R.styleable.StateListTextView_sltv_radiusTL, 0f)
                topRightRadius = getDimension(R.styleable.StateListTextView_sltv_radiusTR, 0f)
                bottomRightRadius = getDimension(R.styleable.StateListTextView_sltv_radiusBR, 0f)
                bottomLeftRadius = getDimension(R.styleable.StateListTextView_sltv_radiusBL, 0f)
                antiShakeEnabled = getBoolean(R.styleable.StateListTextView_sltv_antiShake, true)
            } finally {
                // finally recycles the array even when a read throws.
                recycle()
            }
        }
    }

    /**
     * Checked background: a stroke in checkedStrokeColor, filled with checkedFillColor, or with
     * normalFillColor when the checked fill is unset.
     */
    private fun createCheckedDrawable(): Drawable {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 3113)
        if (result.isSupported) {
            return result.result as Drawable
        }
        val drawable = GradientDrawable().apply {
            setCornersRadii(this)
            shape = GradientDrawable.RECTANGLE
            setStroke(strokeWidth.toInt(), checkedStrokeColor)
        if (checkedFillColor != unsetValue) setColor(checkedFillColor) else setColor(normalFillColor)
        }
        return drawable
    }

    /**
     * Default background: a pressed-color layer under a normal layer that carries the stroke.
     */
    private fun createLayerDrawable(): LayerDrawable {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 3125)
        if (result.isSupported) {
            return result.result as LayerDrawable
        }
        // Clears the pressed layer when the normal fill is transparent. Because this runs last in
        // createStateDrawable, the pressed, focused and selected drawables already built keep the
        // previous pressedFillColor.
        if (normalFillColor == 0) {
            pressedFillColor = 0
        }
        val pressedDrawable = GradientDrawable().apply {
            setCornersRadii(this)
            shape = GradientDrawable.RECTANGLE
            setColor(pressedFillColor)
        }
        val normalDrawable = GradientDrawable().apply {
            setCornersRadii(this)
            shape = GradientDrawable.RECTANGLE
            setStroke(strokeWidth.toInt(), strokeColor)
            setColor(normalFillColor)
        }
        return LayerDrawable(arrayOf(pressedDrawable, normalDrawable)).apply {
            // Layer 1, the normal layer, is drawn on top with zero insets, so it covers the
            // pressed layer entirely.
            setLayerInset(1, 0, 0, dpToPx(0f), dpToPx(0f))
        }
    }

    /**
     * A StateListDrawable uses the first entry whose states match, so the order of entries sets
     * priority: pressed, focused, disabled, selected, checked, then the empty-state default that
     * matches everything. For example, a checked view being pressed shows the pressed drawable,
     * and a focused but disabled view shows the pressed drawable, not the disabled one.
     */
    private fun createStateDrawable(): StateListDrawable {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 3114)
        if (result.isSupported) {
            return result.result as StateListDrawable
        }
        val stateListDrawable = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), createPressedDrawable())
            addState(intArrayOf(android.R.attr.state_focused), createPressedDrawable())
            addState(intArrayOf(-android.R.attr.state_enabled), createDisabledDrawable())
            addState(intArrayOf(android.R.attr.state_selected), createPressedDrawable())
            // The generated checked entry is added only when no checked drawable is set and either
            // the checked stroke color or the checked fill color is non-zero.
            if (checkedDrawable == null && (checkedStrokeColor != unsetValue || checkedFillColor != unsetValue))
                addState(intArrayOf(android.R.attr.state_checked), createCheckedDrawable())
            // A generated checked entry is added only when no checked drawable is set, so this
            // drawable takes precedence.
            checkedDrawable?.let { addState(intArrayOf(android.R.attr.state_checked), it) }
            // addState returns Unit, so the elvis branch runs only when defaultDrawable is null,
            // and the layered default is used then.
            defaultDrawable?.let { addState(intArrayOf(), it) } ?: addState(intArrayOf(), createLayerDrawable())
        }
        return stateListDrawable
    }

    /**
     * Pressed, focused and selected each get a separate instance built from pressedFillColor and
     * the normal stroke.
     */
    private fun createPressedDrawable(): Drawable {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 3130)
        if (result.isSupported) {
            return result.result as Drawable
        }
        val drawable = GradientDrawable().apply {
            setCornersRadii(this)
            setColor(pressedFillColor)
            setStroke(strokeWidth.toInt(), strokeColor)
        }
        return drawable
    }

    /**
     * Disabled background: disabledFillColor with the normal stroke.
     */
    private fun createDisabledDrawable(): Drawable {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 3126)
        if (result.isSupported) {
            return result.result as Drawable
        }
        var drawable = GradientDrawable().apply {
            setCornersRadii(this)
            setColor(disabledFillColor)
            setStroke(strokeWidth.toInt(), strokeColor)
        }
        return drawable
    }

    /**
     * A non-zero sltv_cornerRadius rounds all corners alike and ignores the per-corner values.
     * Otherwise cornerRadii takes x and y pairs in the order top-left, top-right, bottom-right,
     * bottom-left. For example, cornerRadius 0 with radiusTL 8px rounds only the top-left corner.
     */
    private fun setCornersRadii(drawable: GradientDrawable) {
        if (PatchProxy.proxy(arrayOf<Any?>(drawable), this, quickRedirect, false, 3116).isSupported) {
            return
        }
        if (cornerRadius != unsetRadius) {
            drawable.cornerRadius = cornerRadius
            return
        }
        drawable.cornerRadii = floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        )
    }

    /**
     * An unset normal color takes currentTextColor, the color the view already has from
     * android:textColor or its theme.
     */
    private fun updateTextColor() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 3117).isSupported) {
            return
        }
        // Unset state colors fall back to the normal text color
        val normal = if (unsetValue == normalTextColor) currentTextColor else normalTextColor
        val pressed = if (unsetValue == pressedTextColor) normal else pressedTextColor
        val disabled = if (unsetValue == disabledTextColor) normal else disabledTextColor
        val checked = if (unsetValue == checkedTextColor) normal else checkedTextColor
        setTextColor(createColorStateList(normal, pressed, disabled, checked))
    }

    private fun updateBackground() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 3133).isSupported) {
            return
        }
        // Padding is saved before the background is replaced and restored afterwards, since
        // assigning a background drawable can change the view's padding.
        val drawable = createStateDrawable()
        val left = paddingLeft
        val top = paddingTop
        val right = paddingRight
        val bottom = paddingBottom
        background = drawable
        setPadding(left, top, right, bottom)
    }

    /**
     * Converts dp to pixels with the display density and drops any fraction.
     */
    private fun dpToPx(dp: Float): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(dp), this, quickRedirect, false, 3123)
        if (result.isSupported) {
            return result.result as Int
        }
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
        ).toInt()
    }

    /**
     * A ColorStateList also picks the first matching state set. Checked outranks pressed, pressed
     * applies only while enabled, and the empty set catches everything else. For example, a view
     * that is both checked and disabled gets the checked color.
     */
    private fun createColorStateList(normal: Int, pressed: Int, disabled: Int, checked: Int): ColorStateList {
        val result = PatchProxy.proxy(arrayOf<Any?>(normal, pressed, disabled, checked), this, quickRedirect, false, 3137)
        if (result.isSupported) {
            return result.result as ColorStateList
        }
        val colors = intArrayOf(checked, pressed, disabled, normal)
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )
        return ColorStateList(states, colors)
    }
    /**
     * With anti-shake on, a non-null listener is wrapped in AntiShakeClickListener, keyed by a
     * view id. A listener that already is one is passed as is so it is not wrapped twice, and null
     * clears the listener.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        if (PatchProxy.proxy(arrayOf<Any?>(listener), this, quickRedirect, false, 3120).isSupported) {
            return
        }
        if (antiShakeEnabled) {
            // Wrap plain listeners so that rapid repeated clicks are ignored
            super.setOnClickListener(if (listener != null && listener !is AntiShakeClickListener) AntiShakeClickListener(listener, com.welsato.android.h.parent.R.id.flat_button_last_click_time)
            else listener)
        } else {
            super.setOnClickListener(listener)
        }
    }

    companion object {
        /**
         * Shared by every instance and passed to each proxy call in this class.
         */
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
        private val unsetValue: Int = 0
        private val fallbackColor: Int = -7829368
    }
}
