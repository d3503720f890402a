/*
 * A row view that pairs a title TextView with a value TextView inside a WrapLayout and styles both
 * from TitleValueLayout attributes read by index. initViews creates the two children, adds the
 * title then the value, and applies the XML attributes. When the layout is single-line, needs more
 * than two items per line, or does not auto-wrap, it defaults supportWeight and gravity and
 * stretches the title. setHorizontal and setWeights force that single-row state by raising
 * eachLineMinItemCount and then rebuild the children's layout params. In that state, the addView
 * override inserts appended children before the current last child.
 */
package com.welsato.parent.module.basebiz.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welsato.common.ui.widget.layout.WidgetLayout
import com.welsato.common.ui.widget.layout.WrapLayout
import com.welsato.parent.module.basebiz.R

class TitleValueLayout : WrapLayout {

    /**
     * Every constructor calls initViews after super, so superclass state such as
     * eachLineMinItemCount is already set when it is read.
     */
    constructor(context: Context) : super(context) {
        initViews(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes) {
        initViews(context, attrs)
    }

    /**
     * Assigned only in initViews, which every constructor runs.
     */
    private lateinit var titleView: TextView
    private lateinit var valueView: TextView

    private fun initViews(context: Context, attr: AttributeSet?) {
        titleView = TextView(context)
        valueView = TextView(context)

        titleView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        // The title shows at most 2 lines and the value at most 5, each ellipsized at the end;
        // attributes 8 and 16 can override these counts.
        titleView.maxLines = 2
        titleView.ellipsize = TextUtils.TruncateAt.END

        valueView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        valueView.maxLines = 5
        valueView.ellipsize = TextUtils.TruncateAt.END

        // Title ends up at index 0 and value at index 1. The addView override does not reorder
        // them, because childCount is 0 and then 1, so the childCount > 1 test fails both times.
        addView(titleView)
        addView(valueView)

        // With a null AttributeSet this whole block is skipped and the children keep their
        // defaults.
        val a = attr?.let {
            context.obtainStyledAttributes(attr, R.styleable.TitleValueLayout)
        }
        a?.also {
            if (it.hasValue(5)) {
                titleView.setTextColor(it.getColorStateList(5))
            }
            // The size is read as pixels, with the current size as fallback, so an unset attribute
            // leaves the size unchanged.
            titleView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                it.getDimensionPixelSize(
                    9,
                    titleView.textSize.toInt()
                ).toFloat()
            )
            titleView.maxLines = it.getInt(8, titleView.maxLines)
            // The cast assumes WrapLayout gave the child WidgetLayout.LayoutParams in addView; any
            // other params type throws ClassCastException.
            if (it.hasValue(7)) {
                (titleView.layoutParams as WidgetLayout.LayoutParams).alignment =
                    it.getInt(7, 0)
            }
            if (it.hasValue(10)) {
                titleView.text = it.getText(10)
            }
            if (it.hasValue(4)) {
                // Only the presence of attribute 4 matters; its value is never read, so any value
                // makes the title bold.
                titleView.setTypeface(titleView.typeface, Typeface.BOLD)
            }
            if (it.hasValue(6)) {
                // Builds a typeface from the family name; a null result leaves the current
                // typeface in place.
                val typeface = Typeface.create(it.getString(6), Typeface.NORMAL)
                if (typeface != null) {
                    titleView.typeface = typeface
                }
            }
            if (it.hasValue(2)) {
                titleView.setCompoundDrawablesWithIntrinsicBounds(
                    it.getDrawable(2),
                    null, null, null
                )
            }
            if (it.hasValue(3)) {
                titleView.compoundDrawablePadding =
                    it.getDimensionPixelSize(3, 0)
            }
            // The value copies the title's final size and colors, so this must follow the title
            // setup. Attributes 11 and 17 below then override the copy.
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleView.textSize)
            valueView.setTextColor(titleView.textColors)
            if (it.hasValue(12)) {
                val typeface = Typeface.create(it.getString(12), Typeface.NORMAL)
                if (typeface != null) {
                    valueView.typeface = typeface
                }
            }
            if (it.hasValue(11)) {
                valueView.setTextColor(it.getColorStateList(11))
            }
            if (it.hasValue(14)) {
                valueView.setHintTextColor(it.getColorStateList(14))
            }
            // The fallback is the size just copied from the title, so an unset value size matches
            // the title.
            valueView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                it.getDimensionPixelSize(
                    17,
                    valueView.textSize.toInt()
                ).toFloat()
            )
            valueView.maxLines = it.getInt(16, valueView.maxLines)
            if (it.hasValue(13)) {
                (valueView.layoutParams as WidgetLayout.LayoutParams).alignment =
                    it.getInt(13, 0)
            }
            if (it.hasValue(18)) {
                valueView.text = it.getText(18)
            }
            if (it.hasValue(15)) {
                valueView.hint = it.getText(15)
            }
            if (it.hasValue(0)) {
                valueView.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    it.getDrawable(0),
                    null
                )
            }
            if (it.hasValue(1)) {
                valueView.compoundDrawablePadding =
                    it.getDimensionPixelSize(1, 0)
            }
            // Recycles only the array obtained above; the second array below is recycled
            // separately.
            it.recycle()
        }

        if (isSingleLine() || eachLineMinItemCount > 2 || !isAutoWrap()) {
            val array = context.obtainStyledAttributes(attr,
                intArrayOf(android.R.attr.gravity, R.attr.supportWeight))
            if (array != null) {
                if (!array.hasValue(1)) { // weight defaults to on unless set in XML
                    supportWeight = true
                }
                if (!array.hasValue(0)) { // gravity defaults to center_vertical unless set in XML
                    setGravity(Gravity.CENTER_VERTICAL)
                }
                array.recycle()
            }
            // A weight of 1 with MATCH_PARENT lets the title take the leftover width, which pushes
            // the value to the far end.
            if (supportWeight) {
                val titleParams = titleView.layoutParams as WidgetLayout.LayoutParams
                titleParams.weight = 1f
                titleParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

    }

    fun setItemMargin(margin: Int) {
        borderDivider.setMargin(margin)
    }

    fun setHorizontal(supportWeight: Boolean) {
        // 1000 makes eachLineMinItemCount > 2 true, which puts the layout in the single-row state
        // that addView checks.
        eachLineMinItemCount = 1000
        this.supportWeight = supportWeight
        // Replaces the value's params outright, so any alignment set earlier by XML or
        // setValueGravity is lost.
        valueView.layoutParams = WidgetLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER_VERTICAL
        )
        val layoutParams = WidgetLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER_VERTICAL
        )
        if (supportWeight) {
            layoutParams.weight = 1f
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        titleView.layoutParams = layoutParams
    }

    /**
     * Only positive weights apply, each with width 0 so space is shared by weight. For example,
     * (1f, 2f) gives the title one third and the value two thirds. A weight of zero or less leaves
     * that child's params and gravity unchanged.
     */
    fun setWeights(titleWeight:Float,contentWeight:Float) {
        eachLineMinItemCount = 1000
        supportWeight = true
        val layoutParams = titleView.layoutParams as WidgetLayout.LayoutParams
        val rightLayoutParams = valueView.layoutParams as WidgetLayout.LayoutParams
        if (titleWeight > 0) {
            layoutParams.weight = titleWeight
            layoutParams.width = 0
            titleView.gravity = Gravity.LEFT
        }
        if (contentWeight > 0) {
            rightLayoutParams.weight = contentWeight
            rightLayoutParams.width = 0
            valueView.gravity = Gravity.RIGHT
        }
        // Reassigning the params, even the same objects, asks for a new layout.
        titleView.layoutParams = layoutParams
        valueView.layoutParams = rightLayoutParams

    }

    fun setTitle(desc: CharSequence?) {
        titleView.text = desc
    }

    fun setValue(value: CharSequence?) {
        valueView.text = value
    }

    fun setValueHint(hint: CharSequence?) {
        valueView.hint = hint
    }

    fun setTitleColor(color: Int) {
        titleView.setTextColor(color)
    }

    fun setTitleColor(color: ColorStateList) {
        titleView.setTextColor(color)
    }

    /**
     * The plain TextView setter reads the number as sp; setTitleSizeRaw treats it as pixels.
     */
    fun setTitleSize(sizeSp: Int) {
        titleView.textSize = sizeSp.toFloat()
    }

    fun setTitleSizeRaw(size: Int) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,size.toFloat())
    }

    fun setTitleLines(maxLine: Int) {
        titleView.maxLines = maxLine
    }

    /**
     * Changing the params in place does not start a layout pass, so requestLayout is called
     * explicitly.
     */
    fun setTitleGravity(gravity: Int) {
        (titleView.layoutParams as WidgetLayout.LayoutParams).alignment = gravity
        titleView.requestLayout()
    }

    fun setValueColor(color: Int) {
        valueView.setTextColor(color)
    }

    fun setValueColor(color: ColorStateList) {
        valueView.setTextColor(color)
    }

    fun setValueHintColor(color: Int) {
        valueView.setHintTextColor(color)
    }

    fun setValueHintColor(color: ColorStateList) {
        valueView.setHintTextColor(color)
    }

    fun setValueSize(sizeSp: Int) {
        valueView.textSize = sizeSp.toFloat()
    }

    fun setValueSizeRaw(size: Int) {
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX,size.toFloat())
    }

    fun setValueLines(maxLine: Int) {
        valueView.maxLines = maxLine
    }

    fun setValueGravity(gravity: Int) {
        (valueView.layoutParams as WidgetLayout.LayoutParams).alignment = gravity
        valueView.requestLayout()
    }

    /**
     * Clears the start, top and bottom drawables and sets only the end one.
     */
    fun setValueDrawable(drawable: Drawable?, padding: Int) {
        valueView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        valueView.compoundDrawablePadding = padding
    }

    fun getTitle(): CharSequence {
        return titleView.text
    }

    fun getValue(): CharSequence {
        return valueView.text
    }

    /**
     * Example: after initViews, childCount is 2. An addView(x) with index -1 in the weighted
     * single-row state uses index 1, so x lands between title and value and the value stays last.
     * Explicit indexes pass through unchanged.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        var viewIndex = index
        if ((index == -1) && supportWeight && childCount > 1 && (isSingleLine() || eachLineMinItemCount > 2 || !isAutoWrap())) {
            viewIndex = childCount - 1
        }
        super.addView(child, viewIndex, params)
    }
}
