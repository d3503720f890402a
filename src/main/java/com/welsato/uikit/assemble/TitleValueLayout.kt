/*
 * Builds a two-part row from two TextViews, a title added first and a value added second, styled
 * from XML attributes and then adjustable through setters. initTitleValue, run by every
 * constructor, creates both views and applies the TitleValueLayout styleable. It copies the
 * title's size and colour to the value as defaults and, unless the layout is in its vertical
 * shape, turns on weight support with the title as the weighted child. addView keeps the value
 * view last when more children are appended, and dispatchMeasure may measure a second time with
 * the title at wrap_content. setHorizontal, setHorizontalByWeight and setVertical replace or edit
 * both views' layout params, and most methods first hand their arguments to PatchProxy.proxy and
 * skip their own body when it reports isSupported.
 */
package com.welsato.uikit.assemble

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
import com.welsato.uikit.widget.layout.WidgetLayout
import com.welsato.uikit.widget.layout.WrapLayout

class TitleValueLayout : WrapLayout {
    /**
     * Assigned only in initTitleValue, which every constructor calls, so both views exist before
     * any setter or getter below runs.
     */
    private lateinit var titleTextView: TextView
    private lateinit var valueTextView: TextView

    val titleView: TextView
        get() {
            // When the proxy reports isSupported, its result is returned in place of the field;
            // otherwise the title view itself is handed out, so callers may style it directly.
            val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26263)
            return if (proxy.isSupported) proxy.result as TextView else titleTextView
        }

    val valueView: TextView
        get() {
            val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26272)
            return if (proxy.isSupported) proxy.result as TextView else valueTextView
        }

    /**
     * With no AttributeSet the styleable block is skipped, but the default weight and gravity step
     * in initTitleValue still runs.
     */
    constructor(context: Context) : super(context) {
        initTitleValue(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initTitleValue(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initTitleValue(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initTitleValue(context, attrs)
    }

    private fun initTitleValue(context: Context, attrs: AttributeSet?) {
        // The numeric id passed with each proxy call differs per method, and the body runs only
        // when the proxy does not report isSupported.
        val proxy = PatchProxy.proxy(arrayOf(context, attrs), this, changeQuickRedirect, false, 26273)
        if (!proxy.isSupported) {
            this.titleTextView = TextView(context)
            this.valueTextView = TextView(context)
            // Defaults set before XML is read; the getInt calls below use these maxLines values (2
            // for the title, 5 for the value) as their fallbacks.
            this.titleTextView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            this.titleTextView.maxLines = 2
            this.titleTextView.ellipsize = TextUtils.TruncateAt.END
            this.valueTextView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            this.valueTextView.maxLines = 5
            this.valueTextView.ellipsize = TextUtils.TruncateAt.END
            // The title is added before the value, and childCount is at most 1 during each call,
            // so the addView override keeps this order.
            addView(this.titleTextView)
            addView(this.valueTextView)
            // A null attrs gives a null array, which skips the whole styling block below.
            val array = attrs?.run {
                context.obtainStyledAttributes(this, R.styleable.TitleValueLayout)
            }
            // Indices below follow the TitleValueLayout styleable
            array?.let {
                // title color
                if (it.hasValue(R.styleable.TitleValueLayout_tvl_a_title_color)) {
                    this.titleTextView.setTextColor(it.getColorStateList(R.styleable.TitleValueLayout_tvl_a_title_color))
                }
                // title size
                this.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.getDimensionPixelSize(R.styleable.TitleValueLayout_tvl_f_title_size, this.titleTextView.textSize.toInt()).toFloat())
                // title max lines
                this.titleTextView.maxLines = it.getInt(R.styleable.TitleValueLayout_tvl_n_title_lines, this.titleTextView.maxLines)
                // title gravity
                if (it.hasValue(R.styleable.TitleValueLayout_tvl_m_title_gravity)) {
                    // The cast assumes addView gave the child WidgetLayout.LayoutParams; other
                    // params would throw a ClassCastException here.
                    val titleLayoutParams = this.titleTextView.layoutParams as WidgetLayout.LayoutParams
                    titleLayoutParams.setGravity(it.getInt(R.styleable.TitleValueLayout_tvl_m_title_gravity, 0))
                }
                // title text
                if (it.hasValue(R.styleable.TitleValueLayout_tvl_e_title)) {
                    this.titleTextView.text = it.getText(R.styleable.TitleValueLayout_tvl_e_title)
                }
                // title bold
                if (it.getBoolean(R.styleable.TitleValueLayout_tvl_k_title_bold, false)) {
                    // Bold is applied on top of whatever typeface the title already has.
                    this.titleTextView.setTypeface(this.titleTextView.typeface, Typeface.BOLD)
                }
                // title font family
                if (it.hasValue(R.styleable.TitleValueLayout_tvl_l_title_font)) {
                    // A null typeface leaves the current one in place.
                    val typeface = Typeface.create(it.getString(R.styleable.TitleValueLayout_tvl_l_title_font), Typeface.NORMAL)
                    if (typeface != null) {
                        this.titleTextView.typeface = typeface
                    }
                }
                // title icon
                if (it.hasValue(R.styleable.TitleValueLayout_tvl_i_title_icon)) {
                    this.titleTextView.setCompoundDrawablesWithIntrinsicBounds(it.getDrawable(R.styleable.TitleValueLayout_tvl_i_title_icon), null, null, null)
                }
                // title icon padding
                if (it.hasValue(R.styleable.TitleValueLayout_tvl_j_title_icon_padding)) {
                    // Only the title icon padding is set here; it has no effect unless an icon
                    // drawable is present.
                    this.titleTextView.compoundDrawablePadding = it.getDimensionPixelSize(R.styleable.TitleValueLayout_tvl_j_title_icon_padding, 0)
                }
                // The value inherits the title's final size and colours at this point, before its
                // own attributes are read, so any value-specific attribute below overrides them.
                // For example, a 16px title with no value size leaves the value at 16px, since the
                // size fallback below reads this inherited value.
                this.valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.titleTextView.textSize)
                this.valueTextView.setTextColor(this.titleTextView.textColors)
                // value font family
                if (it.hasValue(R.styleable.TitleValueLayout_tvl_o_value_font)) {
                    val valueTypeface = Typeface.create(it.getString(R.styleable.TitleValueLayout_tvl_o_value_font), Typeface.NORMAL)
                    if (valueTypeface != null) {
                        this.valueTextView.typeface = valueTypeface
                    }
                }
                // value color
                if (it.hasValue(R.styleable.TitleValueLayout_tvl_d_value_color)) {
                    // Only colour given for the value itself replaces the colours copied from the
                    // title above.
                    this.valueTextView.setTextColor(it.getColorStateList(R.styleable.TitleValueLayout_tvl_d_value_color))
                }
                // value hint color
                if (it.hasValue(R.styleable.TitleValueLayout_tvl_q_value_hint_color)) {
                    this.valueTextView.setHintTextColor(it.getColorStateList(R.styleable.TitleValueLayout_tvl_q_value_hint_color))
                }
                // value size
                this.valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.getDimensionPixelSize(R.styleable.TitleValueLayout_tvl_c_value_size, this.valueTextView.textSize.toInt()).toFloat())
                // value max lines
                this.valueTextView.maxLines = it.getInt(R.styleable.TitleValueLayout_tvl_s_value_lines, this.valueTextView.maxLines)
                // value gravity
                if (it.hasValue(R.styleable.TitleValueLayout_tvl_p_value_gravity)) {
                    val valueLayoutParams = this.valueTextView.layoutParams as WidgetLayout.LayoutParams
                    valueLayoutParams.setGravity(it.getInt(R.styleable.TitleValueLayout_tvl_p_value_gravity, 0))
                }
                // value text
                if (it.hasValue(R.styleable.TitleValueLayout_tvl_b_value)) {
                    this.valueTextView.text = it.getText(R.styleable.TitleValueLayout_tvl_b_value)
                }
                // value hint
                if (it.hasValue(R.styleable.TitleValueLayout_tvl_r_value_hint)) {
                    this.valueTextView.hint = it.getText(R.styleable.TitleValueLayout_tvl_r_value_hint)
                }
                // value right arrow
                if (it.hasValue(R.styleable.TitleValueLayout_tvl_h_value_arrow)) {
                    // Setting the arrow clears any left, top or bottom compound drawable on the
                    // value view.
                    this.valueTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, it.getDrawable(R.styleable.TitleValueLayout_tvl_h_value_arrow), null)
                }
                // value right arrow padding
                if (it.hasValue(R.styleable.TitleValueLayout_tvl_g_value_arrow_padding)) {
                    this.valueTextView.compoundDrawablePadding = it.getDimensionPixelSize(R.styleable.TitleValueLayout_tvl_g_value_arrow_padding, 0)
                }
                // Recycled only after every read; the array is not touched again.
                it.recycle()
            }
            // This is the vertical shape: not horizontal, at most 2 items per line and vertical.
            // In that shape the default gravity and weight setup is skipped, and addView applies
            // the same test in negated form.
            if (!isOrientationHorizontal() && getEachLineMinItemCount() <= 2 && isOrientationVertical()) {
                return
            }
            // Index 0 is android gravity and index 1 is weightSupport; with a null attrs neither
            // has a value, so both defaults below apply.
            val ownArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.gravity, com.welsato.android.h.parent.R.attr.weightSupport))
            ownArray?.run {
                // Weight support is switched on only when the XML does not state weightSupport,
                // leaving an explicit value untouched.
                if (!this.hasValue(1)) {
                    setSupportWeight(true)
                }
                // Gravity defaults to CENTER_VERTICAL only when the XML sets none.
                if (!this.hasValue(0)) {
                    setGravity(Gravity.CENTER_VERTICAL)
                }
                this.recycle()
            }
            // Weight 1 with MATCH_PARENT width marks the title as the weighted child while the
            // value keeps weight 0, which is what dispatchMeasure checks for.
            if (getSupportWeight()) {
                val titleLayoutParams = this.titleTextView.layoutParams as WidgetLayout.LayoutParams
                titleLayoutParams.setWeight(1.0f)
                titleLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    /**
     * Appending with index -1 under weight support inserts before the last child, so the value
     * view stays last. For example, children [title, value] with childCount 2 give position 1,
     * yielding [title, new, value]. Explicit indexes and the vertical shape are passed through
     * unchanged.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        val proxy = PatchProxy.proxy(arrayOf(child, index, params), this, changeQuickRedirect, false, 26261)
        if (!proxy.isSupported) {
            var position = index
            if (position == -1 && getSupportWeight() && childCount > 1 && (isOrientationHorizontal() || getEachLineMinItemCount() > 2 || !isOrientationVertical())) {
                position = getChildCount() - 1
            }
            super.addView(child, position, params)
        }
    }

    /**
     * After the normal pass, a second pass runs when the title got no width or spans more than one
     * line. This only happens if the title is weighted and the value is not; the sizes from the
     * second pass are the ones kept.
     */
    override fun dispatchMeasure(widthExcludeUnusedSpec: Int, heightExcludeUnusedSpec: Int) {
        val proxy = PatchProxy.proxy(arrayOf(widthExcludeUnusedSpec, heightExcludeUnusedSpec), this, changeQuickRedirect, false, 26267)
        if (!proxy.isSupported) {
            super.dispatchMeasure(widthExcludeUnusedSpec, heightExcludeUnusedSpec)
            // When the weighted title got no width or wraps, measure it once more at wrap_content
            if (this.titleTextView.visibility == View.VISIBLE && this.titleTextView.measuredWidth <= 0 || this.titleTextView.lineCount > 1) {
                val layoutParams = this.titleTextView.layoutParams as WidgetLayout.LayoutParams
                val weight = layoutParams.getWeight()
                if (getSupportWeight() && weight > 0) {
                    val valueLayoutParams = this.valueTextView.layoutParams as WidgetLayout.LayoutParams
                    // Only a zero-weight value qualifies; after setHorizontalByWeight with a
                    // positive value weight no second pass is made.
                    if (valueLayoutParams.getWeight() == 0.0f) {
                        layoutParams.setWeight(0.0f)
                        // The weight is dropped for the second pass so the title is measured at
                        // wrap_content.
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        super.dispatchMeasure(widthExcludeUnusedSpec, heightExcludeUnusedSpec)
                        // Afterwards the width is restored as 0 and the weight put back, so a
                        // title that began as MATCH_PARENT keeps width 0 from then on.
                        layoutParams.width = 0
                        layoutParams.setWeight(weight)
                    }
                }
            }
        }
    }

    fun setItemMargin(margin: Int): Unit {
        val proxy = PatchProxy.proxy(arrayOf(margin), this, changeQuickRedirect, false, 26250)
        if (!proxy.isSupported) {
            getBorderDivider().setItemMargin(margin)
        }
    }

    /**
     * Setting the minimum item count to 1000 makes the count test in addView and initTitleValue
     * always exceed 2. Both views get fresh WRAP_CONTENT params with CENTER_VERTICAL, discarding
     * earlier margins, weights or gravity such as those from setValueMargin.
     */
    fun setHorizontal(supportWeight: Boolean): Unit {
        val proxy = PatchProxy.proxy(arrayOf(java.lang.Byte.valueOf((if (supportWeight) 1 else 0).toByte())), this, changeQuickRedirect, false, 26251)
        if (!proxy.isSupported) {
            setEachLineMinItemCount(1000)
            setSupportWeight(supportWeight)
            val valueLayoutParams = WidgetLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_VERTICAL)
            this.valueTextView.layoutParams = valueLayoutParams
            val titleLayoutParams = WidgetLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_VERTICAL)
            // With weight support the title becomes the weighted child, matching what
            // initTitleValue sets up.
            if (supportWeight) {
                titleLayoutParams.setWeight(1.0f)
                titleLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            this.titleTextView.layoutParams = titleLayoutParams
            return
        }
    }

    /**
     * Unlike setHorizontal, this edits the existing params, so a weight of 0 or less leaves that
     * view's params as they were. For example, (1f, 2f) gives the title width 0 weight 1 and the
     * value width 0 weight 2.
     */
    fun setHorizontalByWeight(titleWeight: Float, valueWeight: Float): Unit {
        val proxy = PatchProxy.proxy(arrayOf(java.lang.Float.valueOf(titleWeight), java.lang.Float.valueOf(valueWeight)), this, changeQuickRedirect, false, 26258)
        if (!proxy.isSupported) {
            setEachLineMinItemCount(1000)
            setSupportWeight(true)
            val titleLayoutParams = this.titleTextView.layoutParams as WidgetLayout.LayoutParams
            val valueLayoutParams = this.valueTextView.layoutParams as WidgetLayout.LayoutParams
            if (titleWeight > 0.0f) {
                titleLayoutParams.setWeight(titleWeight)
                titleLayoutParams.width = 0
                // The text gravity is replaced outright, dropping the CENTER_VERTICAL set in
                // initTitleValue.
                this.titleTextView.gravity = Gravity.LEFT
            }
            if (valueWeight > 0.0f) {
                valueLayoutParams.setWeight(valueWeight)
                valueLayoutParams.width = 0
                this.valueTextView.gravity = Gravity.RIGHT
            }
            // The edited params are set again so the change triggers a new layout.
            this.titleTextView.layoutParams = titleLayoutParams
            this.valueTextView.layoutParams = valueLayoutParams
            return
        }
    }

    /**
     * Only weight support and both views' params are reset; the per-line item count is left as it
     * is, so whether the row stacks depends on that setting.
     */
    fun setVertical(): Unit {
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26270)
        if (!proxy.isSupported) {
            setSupportWeight(false)
            val titleLayoutParams = WidgetLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            this.titleTextView.layoutParams = titleLayoutParams
            val valueLayoutParams = WidgetLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            this.valueTextView.layoutParams = valueLayoutParams
            return
        }
    }

    fun setTitle(desc: CharSequence?): Unit {
        val proxy = PatchProxy.proxy(arrayOf(desc), this, changeQuickRedirect, false, 26257)
        if (!proxy.isSupported) {
            this.titleTextView.text = desc
        }
    }

    fun setValue(value: CharSequence?): Unit {
        val proxy = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 26255)
        if (!proxy.isSupported) {
            this.valueTextView.text = value
        }
    }

    /** The value's left and right margins, in dp. */
    fun setValueMargin(leftDp: Float, rightDp: Float) {
        // Params other than MarginLayoutParams make this a silent no-op. Pixels are dp times
        // density, truncated, so 8dp at density 2.75 gives 22px.
        val params = valueTextView.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val density = resources.displayMetrics.density
        params.leftMargin = (leftDp * density).toInt()
        params.rightMargin = (rightDp * density).toInt()
        // Reassigning the same params object makes the margin change take effect in layout.
        valueTextView.layoutParams = params
    }

    /**
     * Unlike most setters here, no proxy call is made before changing the typeface.
     */
    fun setValueStyle(typeface: Typeface?, style: Int) {
        valueTextView.setTypeface(typeface, style)
    }

    fun setValueHint(hint: CharSequence?): Unit {
        val proxy = PatchProxy.proxy(arrayOf(hint), this, changeQuickRedirect, false, 26252)
        if (!proxy.isSupported) {
            this.valueTextView.hint = hint
        }
    }

    fun setTitleColor(color: Int): Unit {
        val proxy = PatchProxy.proxy(arrayOf(Integer.valueOf(color)), this, changeQuickRedirect, false, 26269)
        if (!proxy.isSupported) {
            this.titleTextView.setTextColor(color)
        }
    }

    fun setTitleColor(color: ColorStateList): Unit {
        val proxy = PatchProxy.proxy(arrayOf(color), this, changeQuickRedirect, false, 26268)
        if (!proxy.isSupported) {
            this.titleTextView.setTextColor(color)
        }
    }

    /**
     * TextView's single-argument textSize setter takes sp, so 14 means 14sp; use setTitleSizeRaw
     * for pixels.
     */
    fun setTitleSize(sizeSp: Int): Unit {
        val proxy = PatchProxy.proxy(arrayOf(sizeSp), this, changeQuickRedirect, false, 26271)
        if (!proxy.isSupported) {
            this.titleTextView.textSize = sizeSp.toFloat()
        }
    }

    fun setTitleSizeRaw(size: Int): Unit {
        val proxy = PatchProxy.proxy(arrayOf(size), this, changeQuickRedirect, false, 26275)
        if (!proxy.isSupported) {
            this.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
        }
    }

    fun setTitleLines(maxLine: Int): Unit {
        val proxy = PatchProxy.proxy(arrayOf(maxLine), this, changeQuickRedirect, false, 26264)
        if (!proxy.isSupported) {
            this.titleTextView.maxLines = maxLine
        }
    }

    /**
     * This sets the title's position inside the row through its layout params, not the alignment
     * of its text. requestLayout is needed because the params are changed in place rather than
     * reassigned.
     */
    fun setTitleGravity(gravity: Int): Unit {
        val proxy = PatchProxy.proxy(arrayOf(gravity), this, changeQuickRedirect, false, 26276)
        if (!proxy.isSupported) {
            val titleLayoutParams = this.titleTextView.layoutParams as WidgetLayout.LayoutParams
            titleLayoutParams.setGravity(gravity)
            this.titleTextView.requestLayout()
        }
    }

    fun setValueColor(color: Int): Unit {
        val proxy = PatchProxy.proxy(arrayOf(Integer.valueOf(color)), this, changeQuickRedirect, false, 26265)
        if (!proxy.isSupported) {
            this.valueTextView.setTextColor(color)
        }
    }

    fun setValueColor(color: ColorStateList): Unit {
        val proxy = PatchProxy.proxy(arrayOf(color), this, changeQuickRedirect, false, 26253)
        if (!proxy.isSupported) {
            this.valueTextView.setTextColor(color)
        }
    }

    fun setValueHintColor(color: Int): Unit {
        val proxy = PatchProxy.proxy(arrayOf(Integer.valueOf(color)), this, changeQuickRedirect, false, 26278)
        if (!proxy.isSupported) {
            this.valueTextView.setHintTextColor(color)
        }
    }

    fun setValueHintColor(color: ColorStateList): Unit {
        val proxy = PatchProxy.proxy(arrayOf(color), this, changeQuickRedirect, false, 26266)
        if (!proxy.isSupported) {
            this.valueTextView.setHintTextColor(color)
        }
    }

    /**
     * The size is taken in sp; setValueSizeRaw takes pixels.
     */
    fun setValueSize(sizeSp: Int): Unit {
        val proxy = PatchProxy.proxy(arrayOf(sizeSp), this, changeQuickRedirect, false, 26249)
        if (!proxy.isSupported) {
            this.valueTextView.textSize = sizeSp.toFloat()
        }
    }

    fun setValueSizeRaw(size: Int): Unit {
        val proxy = PatchProxy.proxy(arrayOf(size), this, changeQuickRedirect, false, 26277)
        if (!proxy.isSupported) {
            this.valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
        }
    }

    fun setValueLines(maxLine: Int): Unit {
        val proxy = PatchProxy.proxy(arrayOf(maxLine), this, changeQuickRedirect, false, 26248)
        if (!proxy.isSupported) {
            this.valueTextView.maxLines = maxLine
        }
    }

    /**
     * This moves the value view within the row through its layout params; requestLayout is needed
     * because the params object is mutated in place.
     */
    fun setValueGravity(gravity: Int): Unit {
        val proxy = PatchProxy.proxy(arrayOf(gravity), this, changeQuickRedirect, false, 26274)
        if (!proxy.isSupported) {
            val valueLayoutParams = this.valueTextView.layoutParams as WidgetLayout.LayoutParams
            valueLayoutParams.setGravity(gravity)
            this.valueTextView.requestLayout()
        }
    }

    /**
     * The drawable goes on the right of the value text and replaces all other compound drawables;
     * a null drawable removes the arrow, while the padding is set regardless.
     */
    fun setRightArrow(drawable: Drawable?, paddingInPixel: Int): Unit {
        val proxy = PatchProxy.proxy(arrayOf(drawable, paddingInPixel), this, changeQuickRedirect, false, 26254)
        if (!proxy.isSupported) {
            this.valueTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            this.valueTextView.compoundDrawablePadding = paddingInPixel
        }
    }

    /**
     * The icon goes on the left of the title text, replacing any other compound drawables; a null
     * drawable clears it.
     */
    fun setIcon(drawable: Drawable?, paddingInPixel: Int): Unit {
        val proxy = PatchProxy.proxy(arrayOf(drawable, paddingInPixel), this, changeQuickRedirect, false, 26259)
        if (!proxy.isSupported) {
            this.titleTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            this.titleTextView.compoundDrawablePadding = paddingInPixel
        }
    }

    /**
     * TextView returns an empty text rather than null when nothing is set, so the non-null return
     * type holds.
     */
    fun getTitle(): CharSequence {
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26247)
        return if (proxy.isSupported) proxy.result as CharSequence else this.titleTextView.text
    }

    fun getValue(): CharSequence {
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26262)
        return if (proxy.isSupported) proxy.result as CharSequence else this.valueTextView.text
    }

    companion object {
        /**
         * This one shared field is passed to every proxy call in the class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
