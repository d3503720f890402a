/*
 * Builds a text view whose background and text colours are generated from colour, stroke and
 * radius fields rather than drawable resources. XML attributes are read once in the constructor,
 * and setBackground and setDisableBackground overwrite the same fields later. After each change,
 * setTextColorStateList and setBackgroundCompat rebuild a text ColorStateList and a
 * StateListDrawable, so the drawables reflect the field values at rebuild time. Click listeners
 * are wrapped in AntiShakeClickListener unless the XML turns that off.
 */
package com.welsato.uikit.widget.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.welsato.uikit.widget.R
import com.welsato.uikit.widget.listener.AntiShakeClickListener

open class FlatButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :AppCompatTextView(context, attrs, defStyleAttr) {
    
    private val defaultPressedColor:Int = android.graphics.Color.GRAY
    private var defaultRadius = 0f
    private var cornerRadius= 0f
    private var strokeColor=0
    private var disableColor = 0
    private var strokeWidth = 0f
    private var transparent = 0
    /**
     * A text colour of 0 means unset, and setTextColorStateList replaces it with a fallback, so
     * fully transparent 0 cannot be chosen as a text colour.
     */
    private var pressedTextColor = transparent
    private var normalTextColor = transparent
    private var disableTextColor = transparent
    /**
     * Without XML attributes these stay gray, but with attributes they default to 0, because
     * initAttributes passes transparent as the fallback.
     */
    private var colorPressed = defaultPressedColor
    private var colorNormal = defaultPressedColor
    /**
     * Per-corner radii are used only while cornerRadius equals defaultRadius (0), so a non-zero
     * fb_radius overrides all four.
     */
    private var radiusTL:Float = 0f
    private var radius_TR:Float = 0f
    private var radius_BR:Float = 0f
    private var radius_BL:Float = 0f
    private var antiShakeEnable = true

    /**
     * Kotlin runs this after the field initialisers above it, and without attrs the disabled fill
     * stays gray.
     */
    init {
        disableColor =defaultPressedColor
        init(context,attrs)

    }

    private fun  init(context: Context, attrs: AttributeSet?){
        if(attrs!=null){
            initAttributes(context,attrs)
        }
        gravity = Gravity.CENTER
        // Being clickable makes the view take the pressed state on touch, which selects the
        // pressed drawable and text colour even with no listener set.
        isClickable = true

        setTextColorStateList()
        setBackgroundCompat()
    }

    private fun initAttributes(context: Context, attributeSet: AttributeSet?){
        var typedArray :TypedArray? = null
        try {
            typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.FlatButton)
            typedArray?.run {
                cornerRadius = getDimension(R.styleable.FlatButton_fb_radius, defaultRadius)
                strokeColor = getColor(R.styleable.FlatButton_fb_storke_color, strokeColor)
                disableColor = getColor(R.styleable.FlatButton_fb_disable_color, disableColor)
                strokeWidth = getDimension(R.styleable.FlatButton_fb_storke_width, strokeWidth)
                pressedTextColor = getColor(R.styleable.FlatButton_fb_text_pressed_color, transparent)
                normalTextColor = getColor(R.styleable.FlatButton_fb_text_normal_color, transparent)
                disableTextColor =
                    getColor(R.styleable.FlatButton_fb_text_disable_color, transparent)

                colorNormal = getColor(R.styleable.FlatButton_fb_normal_color, transparent);
                colorPressed = getColor(R.styleable.FlatButton_fb_pressed_color, transparent);
                radiusTL = getDimension(R.styleable.FlatButton_fb_radiusTL, 0f)
                radius_TR = getDimension(R.styleable.FlatButton_fb_radiusTR, 0f)
                radius_BR = getDimension(R.styleable.FlatButton_fb_radiusBR, 0f)
                radius_BL = getDimension(R.styleable.FlatButton_fb_radiusBL, 0f)
                antiShakeEnable = getBoolean(R.styleable.FlatButton_fb_anti_shake_enable, true)
            }
        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws.
            typedArray?.recycle()
        }
    }


    /**
     * Omitted arguments default to the current field values read at call time, so a call with only
     * the two colours keeps everything else, and then both lists are rebuilt.
     */
    @JvmOverloads
    fun setBackground(
        normalColor: Int,
        pressedColor: Int,
        disableColor: Int = this.disableColor,
        normalTextColor: Int = this.normalTextColor,
        pressedTextColor: Int = this.pressedTextColor,
        strokeColor: Int = this.strokeColor,
        strokeWidth: Float = this.strokeWidth
    ) {
        colorNormal = normalColor
        colorPressed = pressedColor
        this.disableColor = disableColor
        this.normalTextColor = normalTextColor
        this.pressedTextColor = pressedTextColor
        this.strokeColor = strokeColor
        this.strokeWidth = strokeWidth
        setTextColorStateList()
        setBackgroundCompat()
    }

    /**
     * Among the fills, only the disabled one changes here, while colorNormal, colorPressed and
     * disableTextColor are left as they are.
     */
    fun setDisableBackground(
        disableColor: Int,
        normalTextColor: Int = this.normalTextColor,
        pressedTextColor: Int = this.pressedTextColor,
        strokeColor: Int = this.strokeColor,
        strokeWidth: Float = this.strokeWidth
    ) {
        this.disableColor = disableColor
        this.normalTextColor = normalTextColor
        this.pressedTextColor = pressedTextColor
        this.strokeColor = strokeColor
        this.strokeWidth = strokeWidth
        setTextColorStateList()
        setBackgroundCompat()
    }

    private fun createNormalDrawable(): LayerDrawable {
        // A 0 normal colour also clears the content fill of this drawable only; colorPressed is
        // left as it is for the other states and later rebuilds.
        val contentColor = if (colorNormal == 0) 0 else colorPressed
        val bgContent = GradientDrawable().apply {
            setCornersRadii(this)
            shape = GradientDrawable.RECTANGLE
            setColor(contentColor)
        }

        // This layer is drawn above bgContent and fills with colorNormal while carrying the
        // stroke, so bgContent shows only where colorNormal is translucent; for example,
        // colorNormal 0 leaves only the stroke visible.
        val bgBorder = GradientDrawable().apply {
            setCornersRadii(this)
            shape = GradientDrawable.RECTANGLE
            setStroke(strokeWidth.toInt(),strokeColor)
            setColor(colorNormal)
        }

        return LayerDrawable(arrayOf(bgContent, bgBorder)).apply {
            // dp2px(0f) gives 0, so the border layer covers the content layer fully.
            setLayerInset(1, 0, 0, dp2px(0f), dp2px(0f))
        }
    }

    private fun createStateListDrawable(): StateListDrawable {

        // StateListDrawable uses the first entry whose states all match, so order matters: a
        // disabled view that is also focused gets the pressed drawable, and the empty set must
        // stay last as the fallback.
        val drawable = StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_pressed),
                createPressedDrawable()
            )
            addState(
                intArrayOf(android.R.attr.state_focused),
                createPressedDrawable()
            )
            addState(
                intArrayOf(-android.R.attr.state_enabled),
                createEnableDrawable()
            )
            addState(
                intArrayOf(android.R.attr.state_selected),
                createPressedDrawable()
            )
            addState(
                intArrayOf(),
                createNormalDrawable()
            )
        }
        return drawable
    }

    private fun createPressedDrawable(): Drawable {
        val drawable = GradientDrawable()
            .apply {
                setCornersRadii(this)
                setColor(colorPressed)
                setStroke( strokeWidth.toInt(),strokeColor)
            }
        return drawable
    }

    private fun createEnableDrawable(): Drawable {
        val drawable = GradientDrawable()
            .apply {
                setCornersRadii(this)
                setColor(disableColor)
                setStroke( strokeWidth.toInt(),strokeColor)
            }
        return drawable
    }

    private fun setCornersRadii(drawable: GradientDrawable){

        if (cornerRadius != defaultRadius) {
            drawable.cornerRadius = cornerRadius
        } else {
            // cornerRadii takes x and y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left, which is why each value appears twice.
            val array = floatArrayOf(
                radiusTL,
                radiusTL,
                radius_TR,
                radius_TR,
                radius_BR,
                radius_BR,
                radius_BL,
                radius_BL
            )
            drawable.cornerRadii = array
        }
    }

    private fun setTextColorStateList() {
        var normalColor = normalTextColor
        // An unset normal colour takes the view's currentTextColor, and an unset pressed or
        // disabled colour takes the normal one, so setting only normal to red makes all three red.
        // On later rebuilds currentTextColor is the colour the earlier list gives for the current
        // state.
        normalColor = if (transparent == normalColor) currentTextColor else normalColor

        var pressedColor = pressedTextColor
        pressedColor = if (transparent == pressedColor) normalColor else pressedColor

        var dableTextColor = disableTextColor
        dableTextColor = if (transparent == dableTextColor) normalColor else dableTextColor
        setTextColor(getColorStateList(normalColor, pressedColor,dableTextColor))
    }

    private fun setBackgroundCompat() {
        val drawable: Drawable = createStateListDrawable()
        // Padding is read before setBackground because setting a background can replace the view's
        // padding with the drawable's, and it is then put back.
        val paddingLeft: Int = paddingLeft
        val paddingTop: Int = paddingTop
        val paddingRight: Int = paddingRight
        val paddingBottom: Int = paddingBottom
        // This resolves to View.setBackground(Drawable), not the two-colour overload above.
        setBackground(drawable)
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }




    private fun dp2px(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
    }

    private fun getColorStateList(normal: Int,pressed: Int, disableColor: Int): ColorStateList {
        // Colours line up with states by index, and ColorStateList takes the first matching row,
        // so the pressed colour applies only while the view is also enabled and the empty row is
        // the fallback.
        val colors = intArrayOf(pressed,disableColor, normal)


        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed,android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )

        return ColorStateList(states, colors)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // antiShakeEnable is set only in initAttributes, so it is fixed once the view is
        // constructed.
        if (antiShakeEnable) {
            var tempListener = listener
            if (tempListener != null) {
                // An existing AntiShakeClickListener is passed on as it is, so it is not wrapped
                // twice, and null clears the listener unwrapped. Other listeners get per-view mode
                // with their own tag id, which keeps their last-click time apart from the default
                // tag.
                if (tempListener is AntiShakeClickListener) {

                } else {
                    tempListener = AntiShakeClickListener(
                        tempListener,
                        com.welsato.android.h.parent.R.id.flat_button_last_click_time,
                        false
                    )
                }
            }
            super.setOnClickListener(tempListener)
        } else {
            super.setOnClickListener(listener)
        }
    }
}
