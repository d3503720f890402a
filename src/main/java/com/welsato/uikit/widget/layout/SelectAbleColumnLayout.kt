/*
 * Lays out its children with ColumnLayout and treats them as single-choice items. A click makes a
 * child's index the selected item, which marks the old child unselected and the new one selected,
 * then reports both to checkedListener. Text size, text color and a default background come from
 * XML attributes and are pushed onto the children. Selection state is kept in selectedItem,
 * previousItem and a weak reference to the selected view, and is reapplied after every layout.
 */
package com.welsato.uikit.widget.layout

import android.R.attr
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.welsato.parent.module.commonui.uibase.layout.ColumnLayout
import com.welsato.uikit.widget.R
import java.lang.ref.WeakReference

class SelectAbleColumnLayout : ColumnLayout {

    /**
     * When true, applyTypeface makes the selected TextView bold and sets the deselected one back
     * to normal.
     */
    var enableTypefaceChange = false

    var enableClick = true

    // 选中监听
    var checkedListener: OnCheckedListener? = null

    // 背景
    private var backgroundResId: Int = 0
    // text的字体大小
    var textSize: Int = 12
        set(value) {
            // Values are pixels, and a change restyles the text of all current children. For
            // example, 24 sets each TextView to 24px.
            if (value != field) {
                field = value
                refreshChildren(applyText = true)
            }
        }
    // text的字体颜色
    var textColor: ColorStateList? = null
        set(value) {
            if (value != field) {
                field = value
                refreshChildren(applyText = true)
            }
        }

    /**
     * Weak, so a removed child is not held here. When the reference is empty, setSelectedView
     * falls back to previousItem.
     */
    private var selectedViewRef: WeakReference<View>? = null
    var selectedItem: Int = -1
        set(value) {
            if (field != value) {
                // Only -1 (no selection) or a current child index is accepted. With 3 children, 5
                // is dropped and the old selection stays.
                if (-1 != value && (value < 0 || childCount <= value)) {
                    return
                }

                // Recorded before the update so that setSelectedView can still find the old child
                // if the weak reference is empty.
                previousItem = field
                field = value

                setSelectedView(value)
            }
        }
    private var inflated = false

    private var previousItem = -1

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let { attributeSet ->
            context.obtainStyledAttributes(attributeSet, R.styleable.SelectAbleWrapLayout)?.let { typeArray ->
                backgroundResId = typeArray.getResourceId(R.styleable.SelectAbleWrapLayout_selectDrawable, 0)
                typeArray.recycle()
            }

            context.obtainStyledAttributes(attributeSet, platformAttrs)?.let { typeArray ->
                textSize = typeArray.getDimensionPixelSize(0, textSize)
                textColor = typeArray.getColorStateList(1)
                typeArray.recycle()
            }

        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Children inflated from XML were added while inflated was still false, so all of them are
        // styled here at once.
        refreshChildren(applyText = true, applyBg = true)
        inflated = true
    }

    /**
     * 刷新各个子View
     */
    private fun refreshChildren(applyText: Boolean = false, applyBg: Boolean = false) {
        for (i in 0 until childCount) {
            applyChildStyle(getChildAt(i), applyText, applyBg)
        }
    }

    /**
     * 设置子View样式
     */
    private fun applyChildStyle(view: View, applyText: Boolean, applyBg: Boolean) {
        if (applyBg) {
            // 设置背景图片
            if (view.background == null && backgroundResId != 0) {
                view.background = resources.getDrawable(backgroundResId)
            }
        }

        if (applyText && view is TextView) {
            // 文字大小
            if (textSize > 0 && view.textSize != textSize.toFloat()) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }

            // 颜色
            val textColor = textColor
            if (textColor != null) {
                if (view.textColors != textColor) {
                    view.setTextColor(textColor)
                }
            }
        }
    }

    /**
     * Called after layout, so the selected item can be applied once again.
     */
    override fun doAfterLayout(contentLeft: Int, contentTop: Int, contentWidth: Int, contentHeight: Int,
                               firstAttachLayout: Boolean) {
        super.doAfterLayout(contentLeft, contentTop, contentWidth, contentHeight, firstAttachLayout)

        // 在布局变化后，确保选中的仍是以前选中的view
        val selected = selectedItem
        // Reapplying does no extra work when nothing changed, because updateSelectedState reports
        // no change and the listener is not called again.
        if (selected >= 0 && childCount > selected) {
            setSelectedView(selected)
        }
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        if (child != null) {
            if (inflated) {
                applyChildStyle(child, applyBg = true, applyText = true)
            }

            // Each child gets the shared click listener, which makes its index selectable.
            // onViewRemoved takes it off again.
            child.setOnClickListener(clickListener)
        }
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        child?.let {
            it.setOnClickListener(null)
        }
    }

    /**
     * 选中某个item
     */
    private fun setSelectedView(index: Int) {
        val newSelected = if (index == -1) null else getChildAt(index)

        var oldSelected: View? = selectedViewRef?.get()
        // previousItem is used only when the weak reference holds no view and the index is still
        // within the child range.
        if (oldSelected == null && (previousItem in 0..(childCount - 1))) {
            oldSelected = getChildAt(previousItem)
        }

        // The old child is reset, restyled and reported only when it differs from the new one and
        // its state actually flipped.
        if ((newSelected != oldSelected)
                && (oldSelected != null) && updateSelectedState(oldSelected, false)) {

            applyTypeface(oldSelected, Typeface.NORMAL)
            checkedListener?.onViewCheckedChanged(oldSelected, false)
        }

        newSelected?.let { selected ->
            selected.setTag(com.welsato.android.h.parent.R.id.widgetLayoutViewIndex, index)
            if (updateSelectedState(selected, true)) {
                var text = ""
                if (selected is TextView) {
                    text = selected.text.toString()
                }

                applyTypeface(selected, Typeface.BOLD)
                checkedListener?.onViewCheckedChanged(selected, true, text)
            }
        }
        selectedViewRef = newSelected?.let { WeakReference(it) }
    }

    /**
     * 设置字体粗细
     */
    private fun applyTypeface(view: View, style: Int) {
        if (enableTypefaceChange) {
            (view as? TextView)?.let {
                it.setTypeface(null, style)
            }
        }
    }

    /**
     * Returns true if isSelected, or isChecked on Checkable views, had to change. Both are set to
     * the requested state.
     */
    private fun updateSelectedState(view: View, selected: Boolean): Boolean {
        var changed = false
        if (view.isSelected != selected) {
            view.isSelected = selected
            changed = true
        }

        if (view is Checkable && view.isChecked != selected) {
            view.isChecked = selected
            changed = true
        }

        return changed
    }

    private val clickListener = View.OnClickListener { view ->
        if (!enableClick) return@OnClickListener

        // This is -1 for a view that is no longer a child, which leaves the selection alone.
        // Clicking the selected item again does nothing.
        val idx = indexOfChild(view)
        if (idx != -1) {
            selectedItem = idx
        }
    }

    /**
     * 选中状态监听，选中或不选中某个都有回调
     */
    interface OnCheckedListener {
        /**
         * Called with false for the deselected child, and with true plus the child's text for the
         * newly selected one.
         */
        fun onViewCheckedChanged(child: View, checked: Boolean, text: String = "")
    }

    companion object {
        private val platformAttrs = intArrayOf(
                attr.textSize,
                attr.textColor
        )
    }
}
