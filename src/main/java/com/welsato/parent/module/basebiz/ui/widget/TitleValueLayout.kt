/*
 * Shows a title and a value as two TextViews inside a WrapLayout, built in code and styled from
 * XML attributes. Every constructor leads into initTitleValue, which creates both views, adds them
 * as children and applies the styleable attributes. In a horizontal or multi-item arrangement it
 * may also give the title a weight so the title fills the space the value leaves. setHorizontal,
 * setHorizontalByWeight and setVertical later replace layout params and change the shared
 * supportWeight and eachLineMinItemCount fields, which addView and dispatchMeasure read. Every
 * method body except the constructors starts with PatchProxy.proxy using changeQuickRedirect; when
 * that reports isSupported, its result replaces the normal body.
 */
package com.welsato.parent.module.basebiz.ui.widget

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
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.ui.R
import com.welsato.parent.module.commonui.uibase.layout.WidgetLayout
import com.welsato.parent.module.commonui.uibase.layout.WrapLayout

class TitleValueLayout : WrapLayout {
    /**
     * Assigned only in initTitleValue, which each constructor calls, so all setters and getters
     * can rely on both views existing once construction ends.
     */
    private lateinit var titleTextView: TextView
    private lateinit var valueTextView: TextView
    fun getTitleView(): TextView {
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 11647)
        // Returns the field itself, so callers restyling it change the view shown here; a
        // supported proxy result is returned instead.
        return if (proxy.isSupported) proxy.result as TextView else titleTextView
    }

    fun getValueView(): TextView {
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 11656)
        return if (proxy.isSupported) proxy.result as TextView else valueTextView
    }

    constructor(context: Context) : super(context) {
        // With null attrs, initTitleValue skips all styleable reading, but the orientation block
        // at its end can still run.
        initTitleValue(context, null as AttributeSet?)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initTitleValue(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initTitleValue(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initTitleValue(context, attrs)
    }

    /**
     * Order matters: the views must be added before their layout params are cast and edited, and
     * the title styling must be applied before the value copies it.
     */
    private fun initTitleValue(context: Context, attrs: AttributeSet?) {
        if (PatchProxy.proxy(arrayOf(context, attrs), this, changeQuickRedirect, false, 11657).isSupported) {
            return
        }
        titleTextView = TextView(context)
        valueTextView = TextView(context)
        // These defaults (title at most 2 lines, value at most 5, both ellipsized at the end) are
        // also the fallbacks when indices 8 and 16 are absent.
        titleTextView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        titleTextView.maxLines = 2
        titleTextView.ellipsize = TextUtils.TruncateAt.END
        valueTextView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        valueTextView.maxLines = 5
        valueTextView.ellipsize = TextUtils.TruncateAt.END
        // Goes through the addView override below; with childCount 0 and then 1 its childCount > 1
        // check fails, so the title and then the value are appended in that order.
        addView(titleTextView)
        addView(valueTextView)
        // ta is null only when attrs is null, and then the whole attribute block is skipped.
        val ta =
            if (attrs == null) null else context.obtainStyledAttributes(
                attrs,
                R.styleable.TitleValueLayout
            )
        // 以下数字为 R.styleable.TitleValueLayout 中的属性下标
        if (ta != null) {
            // The color is set only when index 5 is present; otherwise the TextView keeps its
            // default color.
            if (ta.hasValue(5)) {
                titleTextView.setTextColor(ta.getColorStateList(5))
            }
            // Falls back to the current pixel size, so an absent index 9 leaves the size
            // unchanged.
            titleTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ta.getDimensionPixelSize(
                    9,
                    titleTextView.textSize.toInt()
                )
                    .toFloat()
            )
            titleTextView.maxLines =
                ta.getInt(8, titleTextView.maxLines)
            // The cast relies on addView having given the title WidgetLayout.LayoutParams; any
            // other type throws here.
            if (ta.hasValue(7)) {
                (titleTextView.layoutParams as WidgetLayout.LayoutParams).setGravity(
                    ta.getInt(
                        7,
                        Gravity.NO_GRAVITY
                    )
                )
            }
            if (ta.hasValue(10)) {
                titleTextView.text = ta.getText(10)
            }
            // Only the presence of index 4 is checked; its value is never read.
            if (ta.hasValue(4)) {
                titleTextView.setTypeface(titleTextView.typeface, Typeface.BOLD)
            }
            if (ta.hasValue(6)) {
                val typeface = Typeface.create(
                    ta.getString(6),
                    Typeface.NORMAL
                )
                // The family name from index 6 is applied only when Typeface.create returns
                // non-null.
                if (typeface != null) {
                    titleTextView.typeface = typeface
                }
            }
            if (ta.hasValue(2)) {
                // Fills the left slot only; the other three compound drawable slots are set to
                // null.
                titleTextView.setCompoundDrawablesWithIntrinsicBounds(
                    ta.getDrawable(2),
                    null,
                    null,
                    null
                )
            }
            if (ta.hasValue(3)) {
                titleTextView.compoundDrawablePadding =
                    ta.getDimensionPixelSize(3, 0)
            }
            // The value copies the title's final size and colors at this point, so it matches the
            // title unless its own indices override it. For example, if index 9 gives 42px and
            // index 17 is absent, the value also ends up at 42px.
            valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextView.textSize)
            valueTextView.setTextColor(titleTextView.textColors)
            if (ta.hasValue(12)) {
                val typeface = Typeface.create(
                    ta.getString(12),
                    Typeface.NORMAL
                )
                if (typeface != null) {
                    valueTextView.typeface = typeface
                }
            }
            if (ta.hasValue(11)) {
                // Overrides the color just copied from the title.
                valueTextView.setTextColor(ta.getColorStateList(11))
            }
            if (ta.hasValue(14)) {
                valueTextView.setHintTextColor(ta.getColorStateList(14))
            }
            // The fallback here is the size copied from the title above, not the TextView default.
            valueTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ta.getDimensionPixelSize(
                    17,
                    valueTextView.textSize.toInt()
                )
                    .toFloat()
            )
            valueTextView.maxLines =
                ta.getInt(16, valueTextView.maxLines)
            // Same cast assumption as for the title's gravity.
            if (ta.hasValue(13)) {
                (valueTextView.layoutParams as WidgetLayout.LayoutParams).setGravity(
                    ta.getInt(
                        13,
                        Gravity.NO_GRAVITY
                    )
                )
            }
            if (ta.hasValue(18)) {
                valueTextView.text = ta.getText(18)
            }
            if (ta.hasValue(15)) {
                valueTextView.hint = ta.getText(15)
            }
            if (ta.hasValue(0)) {
                // Fills the right slot only, clearing the other compound drawables on the value.
                valueTextView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ta.getDrawable(0),
                    null
                )
            }
            if (ta.hasValue(1)) {
                valueTextView.compoundDrawablePadding =
                    ta.getDimensionPixelSize(1, 0)
            }
            // ta is not read after this point.
            ta.recycle()
        }
        // Evaluated with whatever orientation and eachLineMinItemCount the WrapLayout constructor
        // left.
        if (isOrientationHorizontal() || eachLineMinItemCount > 2 || !isOrientationVertical()) {
            // Index 0 here is android gravity and index 1 is weightSupport, following the order of
            // this array.
            val outerTa = context.obtainStyledAttributes(
                attrs, intArrayOf(
                    android.R.attr.gravity,
                    com.welsato.android.h.parent.R.attr.weightSupport
                )
            )
            if (outerTa != null) {
                // If weightSupport is absent, weighting is turned on. If it is present,
                // supportWeight is left as it already is.
                if (!outerTa.hasValue(1)) {
                    supportWeight = true
                }
                // If no gravity attribute is given, the layout centers its children vertically.
                if (!outerTa.hasValue(0)) {
                    gravity = Gravity.CENTER_VERTICAL
                }
                outerTa.recycle()
            }
            if (supportWeight) {
                // The title gets weight 1 and MATCH_PARENT width, so it takes the space the value
                // leaves.
                val layoutParams = titleTextView.layoutParams as WidgetLayout.LayoutParams
                layoutParams.setWeight(1.0f)
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    fun setItemMargin(margin: Int) {
        if (PatchProxy.proxy(arrayOf(margin), this, changeQuickRedirect, false, 11634).isSupported) {
            return
        }
        // Only forwards to borderDivider; the spacing between items is handled there.
        borderDivider.setItemMarginBetween(margin)
    }

    fun setHorizontal(supportWeight: Boolean) {
        // The boolean is boxed as a Byte, 1 or 0, to pass it in the proxy's argument array.
        if (PatchProxy.proxy(
                arrayOf(java.lang.Byte.valueOf((if (supportWeight) 1 else 0).toByte())),
                this,
                changeQuickRedirect,
                false,
                11635
            ).isSupported
        ) {
            return
        }
        // Any value above 2 makes the eachLineMinItemCount > 2 check in addView and initTitleValue
        // pass.
        eachLineMinItemCount = 1000
        this.supportWeight = supportWeight
        // Fresh params drop any layout gravity or weight that was set from attributes earlier.
        valueTextView.layoutParams = WidgetLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL
        )
        val titleLayoutParams = WidgetLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL
        )
        // Only the title is weighted, so it stretches while the value stays wrap_content;
        // dispatchMeasure relies on that zero value weight.
        if (supportWeight) {
            titleLayoutParams.setWeight(1.0f)
            titleLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        titleTextView.layoutParams = titleLayoutParams
    }

    /**
     * 设置横向布局参数
     *
     * @param titleWeight 左边标题所占权重
     * @param valueWeight 右边内容所占权重
     */
    fun setHorizontalByWeight(titleWeight: Float, valueWeight: Float) {
        // supportWeight becomes true even when both weights are 0 or less.
        if (PatchProxy.proxy(
                arrayOf(
                    java.lang.Float.valueOf(titleWeight),
                    java.lang.Float.valueOf(valueWeight)
                ), this, changeQuickRedirect, false, 11642
            ).isSupported
        ) {
            return
        }
        eachLineMinItemCount = 1000
        supportWeight = true
        val titleTextViewLayoutParams = titleTextView.layoutParams as WidgetLayout.LayoutParams
        val valueTextViewLayoutParams = valueTextView.layoutParams as WidgetLayout.LayoutParams
        // A weight of 0 or less leaves that view's existing params and text gravity unchanged.
        if (titleWeight > 0) {
            titleTextViewLayoutParams.setWeight(titleWeight)
            // A width of 0 lets the weight alone decide how much width the view gets.
            titleTextViewLayoutParams.width = 0
            titleTextView.gravity = Gravity.LEFT
        }
        if (valueWeight > 0) {
            valueTextViewLayoutParams.setWeight(valueWeight)
            valueTextViewLayoutParams.width = 0
            valueTextView.gravity = Gravity.RIGHT
        }
        // Reassigning the edited params triggers a new layout pass, which editing them in place
        // would not.
        titleTextView.layoutParams = titleTextViewLayoutParams
        valueTextView.layoutParams = valueTextViewLayoutParams
    }

    fun setVertical() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 11654).isSupported) {
            return
        }
        // eachLineMinItemCount is not reset, so a value set earlier by setHorizontal stays in
        // effect.
        supportWeight = false
        // New params have no gravity or weight, undoing setHorizontal and setHorizontalByWeight.
        titleTextView.layoutParams =
            WidgetLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        valueTextView.layoutParams =
            WidgetLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setTitle(desc: CharSequence?) {
        if (PatchProxy.proxy(arrayOf<Any?>(desc), this, changeQuickRedirect, false, 11641).isSupported) {
            return
        }
        titleTextView.text = desc
    }

    fun setValue(value: CharSequence?) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 11639).isSupported) {
            return
        }
        valueTextView.text = value
    }

    fun setValueHint(hint: CharSequence?) {
        if (PatchProxy.proxy(arrayOf<Any?>(hint), this, changeQuickRedirect, false, 11636).isSupported) {
            return
        }
        valueTextView.hint = hint
    }

    fun setTitleColor(color: Int) {
        if (PatchProxy.proxy(arrayOf(color), this, changeQuickRedirect, false, 11653).isSupported) {
            return
        }
        titleTextView.setTextColor(color)
    }

    fun setTitleColor(color: ColorStateList) {
        if (PatchProxy.proxy(arrayOf<Any>(color), this, changeQuickRedirect, false, 11652).isSupported) {
            return
        }
        titleTextView.setTextColor(color)
    }

    /**
     * @param sizeSp 单位 sp
     */
    fun setTitleSize(sizeSp: Int) {
        if (PatchProxy.proxy(arrayOf(sizeSp), this, changeQuickRedirect, false, 11655).isSupported) {
            return
        }
        // TextView.setTextSize(float) reads the value as sp.
        titleTextView.setTextSize(sizeSp.toFloat())
    }

    /**
     * @param size 单位 px
     */
    fun setTitleSizeRaw(size: Int) {
        if (PatchProxy.proxy(arrayOf(size), this, changeQuickRedirect, false, 11659).isSupported) {
            return
        }
        // Unlike setTitleSize, this uses the number as raw pixels.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }

    /**
     * 设置标题TextView的最大行数
     */
    fun setTitleLines(maxLine: Int) {
        if (PatchProxy.proxy(arrayOf(maxLine), this, changeQuickRedirect, false, 11648).isSupported) {
            return
        }
        titleTextView.maxLines = maxLine
    }

    fun setTitleGravity(gravity: Int) {
        if (PatchProxy.proxy(arrayOf(gravity), this, changeQuickRedirect, false, 11660).isSupported) {
            return
        }
        (titleTextView.layoutParams as WidgetLayout.LayoutParams).setGravity(gravity)
        titleTextView.requestLayout()
    }

    fun setValueColor(color: Int) {
        if (PatchProxy.proxy(arrayOf(color), this, changeQuickRedirect, false, 11649).isSupported) {
            return
        }
        valueTextView.setTextColor(color)
    }

    fun setValueColor(color: ColorStateList) {
        if (PatchProxy.proxy(arrayOf<Any>(color), this, changeQuickRedirect, false, 11637).isSupported) {
            return
        }
        valueTextView.setTextColor(color)
    }

    fun setValueHintColor(color: Int) {
        if (PatchProxy.proxy(arrayOf(color), this, changeQuickRedirect, false, 11662).isSupported) {
            return
        }
        // The hint color shows only while the value text is empty and a hint is set.
        valueTextView.setHintTextColor(color)
    }

    fun setValueHintColor(color: ColorStateList) {
        if (PatchProxy.proxy(arrayOf<Any>(color), this, changeQuickRedirect, false, 11650).isSupported) {
            return
        }
        valueTextView.setHintTextColor(color)
    }

    /**
     * 设置TextView文字大小
     *
     * @param sizeSp 单位 sp
     */
    fun setValueSize(sizeSp: Int) {
        if (PatchProxy.proxy(arrayOf(sizeSp), this, changeQuickRedirect, false, 11633).isSupported) {
            return
        }
        // The size is read as sp, as in setTitleSize.
        valueTextView.setTextSize(sizeSp.toFloat())
    }

    /**
     * 设置TextView文字大小
     *
     * @param size 单位 px
     */
    fun setValueSizeRaw(size: Int) {
        if (PatchProxy.proxy(arrayOf(size), this, changeQuickRedirect, false, 11661).isSupported) {
            return
        }
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }

    /**
     * 设置内容TextView的最大行数
     */
    fun setValueLines(maxLine: Int) {
        if (PatchProxy.proxy(arrayOf(maxLine), this, changeQuickRedirect, false, 11632).isSupported) {
            return
        }
        valueTextView.maxLines = maxLine
    }

    fun setValueGravity(gravity: Int) {
        if (PatchProxy.proxy(arrayOf(gravity), this, changeQuickRedirect, false, 11658).isSupported) {
            return
        }
        (valueTextView.layoutParams as WidgetLayout.LayoutParams).setGravity(gravity)
        valueTextView.requestLayout()
    }

    fun setRightArrow(drawable: Drawable?, paddingInPixel: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(drawable, paddingInPixel),
                this,
                changeQuickRedirect,
                false,
                11638
            ).isSupported
        ) {
            return
        }
        // Clears the other three slots, so it replaces any drawable set from index 0; a null
        // drawable removes the arrow.
        valueTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        valueTextView.compoundDrawablePadding = paddingInPixel
    }

    fun setIcon(drawable: Drawable?, paddingInPixel: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(drawable, paddingInPixel),
                this,
                changeQuickRedirect,
                false,
                11643
            ).isSupported
        ) {
            return
        }
        // Fills the left slot only and replaces any icon set from index 2.
        titleTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        titleTextView.compoundDrawablePadding = paddingInPixel
    }

    val title: CharSequence
        get() {
            val proxy =
                PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 11631)
            // Returns the TextView's current text, which reflects setTitle and any direct edits
            // through getTitleView.
            return if (proxy.isSupported) proxy.result as CharSequence else titleTextView.text
        }
    val value: CharSequence
        get() {
            val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 11646)
            return if (proxy.isSupported) proxy.result as CharSequence else valueTextView.text
        }

    /**
     * ViewGroup.addView(View) passes -1 as the index, so plain appends reach this override.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        var index = index
        if (PatchProxy.proxy(
                arrayOf<Any?>(child, Integer.valueOf(index), params),
                this,
                changeQuickRedirect,
                false,
                11645
            ).isSupported
        ) {
            return
        }
        // Appends made while weighting applies are redirected so the last child stays last. With
        // children [title, value], childCount is 2, the index becomes 1, and the new view lands
        // between them.
        if (index == -1 && supportWeight && childCount > 1 &&
            (isOrientationHorizontal() || eachLineMinItemCount > 2 || !isOrientationVertical())
        ) {
            index = childCount - 1
        }
        super.addView(child, index, params)
    }

    /**
     * After a normal measure, this may measure a second time when the weighted title has collapsed
     * or wrapped.
     */
    override fun dispatchMeasure(widthExcludeUnusedSpec: Int, heightExcludeUnusedSpec: Int) {
        if (PatchProxy.proxy(
                arrayOf(
                    Integer.valueOf(widthExcludeUnusedSpec),
                    Integer.valueOf(heightExcludeUnusedSpec)
                ), this, changeQuickRedirect, false, 11651
            ).isSupported
        ) {
            return
        }
        super.dispatchMeasure(widthExcludeUnusedSpec, heightExcludeUnusedSpec)
        var test = false
        // A visible title measured to width 0 or less has been squeezed out by the other children.
        if (titleTextView.visibility == View.VISIBLE && titleTextView.measuredWidth <= 0) {
            test = true
        }
        // lineCount is only meaningful here because the first measure has just laid out the
        // title's text.
        if (test || titleTextView.lineCount > 1) {
            val titleLayoutParams = titleTextView.layoutParams as WidgetLayout.LayoutParams
            val titleLayoutWeight = titleLayoutParams.weight
            if (supportWeight && titleLayoutWeight > 0) {
                val valueLayoutParams = valueTextView.layoutParams as WidgetLayout.LayoutParams
                val valueLayoutWeight = valueLayoutParams.weight
                // Runs only when the value has no weight at all, meaning the title alone absorbs
                // the leftover width.
                if (0.0f == valueLayoutWeight) {
                    titleLayoutParams.setWeight(0f)
                    // Measuring the title at its natural width lets it claim the room its text
                    // needs, even when the weighted pass gave it too little.
                    titleLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    // 重新计算并设置title合适的尺寸
                    super.dispatchMeasure(widthExcludeUnusedSpec, heightExcludeUnusedSpec)
                    // Resetting width to 0 and restoring the weight ensures the next measure
                    // starts from the weighted setup, while the sizes from the second pass remain
                    // the measured result.
                    titleLayoutParams.width = 0
                    titleLayoutParams.setWeight(titleLayoutWeight)
                }
            }
        }
    }

    companion object {
        /**
         * Null unless assigned elsewhere; every PatchProxy call in this class receives it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
