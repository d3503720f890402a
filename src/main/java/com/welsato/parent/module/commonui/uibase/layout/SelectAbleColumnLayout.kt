/*
 * Makes the direct children of a column layout behave as a single-choice group. Each added child
 * gets the shared click listener, and a click stores that child's index in selectedItem, whose
 * setter calls setSelectedView. setSelectedView clears the selected and checked state of the old
 * child, found through a weak reference or else previousSelectedItem, and sets it on the new one.
 * It bolds or un-bolds text when enableTypefaceChange is on and notifies checkedListener only when
 * a state actually changed. The background drawable, text size and text color read from XML are
 * pushed onto children once inflation finishes and onto any child added later, and the current
 * selection is applied again after every layout pass.
 */
package com.welsato.parent.module.commonui.uibase.layout

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Checkable
import android.widget.TextView

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.welsato.parent.module.commonui.R

import java.lang.ref.WeakReference

/**
 * 主要功能：给定子 View 一个背景和border，支持 click
 *
 * + SelectAbleColumnLayout 默认支持子部件点击，点击切换子部件选中状态。
 * + 支持文本选择状态的加粗效果，可以使用 [enableTypefaceChange] 开启该功能
 * + 目前支持了子部件的文本大小以及文本颜色的属性继承，可以在该 Group 内统一设置，除非单独使用 setTextSize 和 setTextColor 方法设置了子部分文本的大小和颜色
 */
class SelectAbleColumnLayout : ColumnLayout {

    /**
     * 是否修改文字 Typeface，如果设置为 true,selected 可以改变字体为粗体字
     */
    var enableTypefaceChange = false

    /**
     * 文本大小
     */
    var textSize: Int = 12
        set(value) {
            // The size is in pixels and is pushed only to TextView children; backgrounds are left
            // alone. During init no children exist yet, so the loop does nothing.
            if (value != field) {
                field = value
                applyAttributeToChildren(true, false)
            }
        }

    /**
     * 文本颜色
     */
    var textColor: ColorStateList? = null
        set(value) {
            // A null color is stored but never applied, so children keep their own colors.
            if (value != field) {
                field = value
                applyAttributeToChildren(true, false)
            }
        }

    /**
     * 子 View 背景资源
     */
    private var selectDrawableResourceId: Int = 0

    /**
     * 是否支持点击
     */
    var enableClick = true

    /**
     * View 选择状态改变 listener，在状态改变时回调
     */
    var checkedListener: OnViewCheckedChangeListener? = null

    /**
     * 获取父布局内部 View 点击事件，如果容器内 View 已经设置 OnClickListener，则后期会更改为 onClickListener
     */
    private val onClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            ClickAgent.onClick(v)

            // The listener stays attached while clicks are disabled, so the selection can then
            // change only by assigning selectedItem.
            if (!enableClick) {
                return
            }

            // indexOfChild gives -1 for a view that is no longer a direct child, and such clicks
            // are ignored.
            val index = indexOfChild(v)
            if (index != -1) {
                selectedItem = index
            }
        }
    }

    /**
     * 是否已结束 XML 里的 View 添加过程
     */
    private var isFinishInflate = false

    /**
     * 上一次选择的部件
     */
    private var previousSelectedItem: Int = -1

    /**
     * 当前选择的部件 index
     */
    var selectedItem: Int = -1
        set(value) {
            // Assigning the current index again does nothing, so clicking the selected child
            // neither deselects it nor fires the listener. -1 clears the selection; any other
            // index outside 0 until childCount is dropped, e.g. 3 with three children.
            if (field != value) {
                if (-1 != value) {
                    val childCount = childCount
                    if (value < 0 || childCount <= value) {
                        return
                    }
                }
                // The old index is kept so setSelectedView can still find the old child when the
                // weak reference is empty.
                previousSelectedItem = field
                field = value
                setSelectedView(field)
            }
        }

    /**
     * 上一次选择的部件
     */
    private var selectedChild: WeakReference<View>? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            // The drawable id comes from the SelectAbleWrapLayout styleable; 0 means no background
            // is applied.
            val a = context.obtainStyledAttributes(attrs, R.styleable.SelectAbleWrapLayout)

            a?.run {
                selectDrawableResourceId = getResourceId(R.styleable.SelectAbleWrapLayout_selectDrawable, 0)
                recycle()
            }

            val array = context.obtainStyledAttributes(attrs, ATTRS)

            array?.run {
                // Indexes 0 and 1 follow the order in ATTRS. The current textSize of 12 is the
                // fallback, and getColorStateList yields null when textColor is absent.
                textSize = getDimensionPixelSize(0, textSize)
                textColor = getColorStateList(1)
                recycle()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Children inflated from XML were added while isFinishInflate was false, so they receive
        // background and text attributes here; setting the flag afterwards makes later additions
        // styled at once.
        applyAttributeToChildren(true, true)
        isFinishInflate = true
    }

    private fun applyAttributeToChildren(textView: Boolean, background: Boolean) {
        for (i in 0 until childCount) {
            applyAttributeToChild(getChildAt(i), textView, background)
        }
    }

    private fun applyAttributeToChild(child: View, textView: Boolean, background: Boolean) {
        // A child that already has a background keeps it.
        if (background && child.background == null && selectDrawableResourceId != 0) {
            child.background = getResources().getDrawable(selectDrawableResourceId)
        }

        if (textView) {
            if (child is TextView) {
                // Sizes are compared and set in pixels, matching what TextView.textSize reports,
                // so a child already at the size is skipped.
                if (textSize > 0 && child.textSize != textSize.toFloat()) {
                    child.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                }
                if (this.textColor != null && child.textColors != this.textColor) child.setTextColor(
                    this.textColor
                )
            }
        }
    }

    override fun doAfterLayout(
        contentLeft: Int, contentTop: Int, contentWidth: Int, contentHeight: Int, newLayout: Boolean
    ) {
        super.doAfterLayout(contentLeft, contentTop, contentWidth, contentHeight, newLayout)

        val childCount = childCount
        val selectedItem = this.selectedItem
        // The stored selection is marked on whatever child now sits at that index.
        // toggleViewStatus returns false when nothing changed, so repeated layouts do not refire
        // the listener.
        if (selectedItem >= 0 && childCount > selectedItem) {
            setSelectedView(selectedItem)
        }
    }

    override fun onViewAdded(view: View?) {
        super.onViewAdded(view)

        view?.run {
            if (isFinishInflate) {
                applyAttributeToChild(this, true, true)
            }
            // Each added child gets the shared listener, replacing any click listener it had.
            setOnClickListener(onClickListener)
        }
    }

    override fun onViewRemoved(view: View?) {
        super.onViewRemoved(view)
        view?.run {
            setOnClickListener(null)
        }
    }

    private fun setSelectedView(index: Int) {
        val newSelectedView: View? = if (index == -1) null else getChildAt(index)
        // If the weakly held child is gone, the old child is looked up by previousSelectedItem
        // instead.
        var oldSelectedView: View? = if (selectedChild?.get() != null) selectedChild?.get() else null
        if (oldSelectedView == null) {
            val childCount = childCount
            if (previousSelectedItem >= 0 && childCount > previousSelectedItem) {
                oldSelectedView = getChildAt(previousSelectedItem)
            }
        }

        // When old and new are the same view it is not cleared first, so no false-then-true
        // callback pair is sent.
        if (newSelectedView != oldSelectedView) {
            if (oldSelectedView != null) {
                if (toggleViewStatus(oldSelectedView, false)) {
                    updateTextStyle(oldSelectedView, Typeface.NORMAL)
                    checkedListener?.onViewCheckedChanged(oldSelectedView, false)
                }
            }
        }

        // The new child is tagged with its index under widgetLayoutViewIndex before being marked.
        newSelectedView?.let { view ->
            view.setTag(com.welsato.android.h.parent.R.id.widgetLayoutViewIndex, index)

            if (toggleViewStatus(view, true)) {
                updateTextStyle(view, Typeface.BOLD)
                checkedListener?.onViewCheckedChanged(view, true)
            }
        }
        // Clearing with -1 stores null here, so the next selection has no old child to reset.
        selectedChild = newSelectedView?.let { WeakReference(it) }
    }

    private fun updateTextStyle(view: View, style: Int) {
        // 切换文字 style
        if (enableTypefaceChange) {
            // Only TextView children change; a null typeface with NORMAL or BOLD keeps the default
            // family in that style.
            val textView = if (view is TextView) view else null
            textView?.setTypeface(null, style)
        }
    }

    /**
     * 切换 view select/check 状态
     * @return 是否改变了 checkedState
     */
    private fun toggleViewStatus(view: View, checked: Boolean): Boolean {
        var result = false

        // The selected state is synced, plus the checked state for Checkable views. The result is
        // true if either changed, e.g. a CheckBox already checked but not selected still returns
        // true.
        if (view.isSelected != checked) {
            view.isSelected = checked
            result = true
        }

        if (view is Checkable) {
            if ((view as Checkable).isChecked != checked) {
                (view as Checkable).isChecked = checked
                result = true
            }
        }

        return result
    }

    /**
     * View 选择状态改变 listener
     */
    interface OnViewCheckedChangeListener {

        /**
         * Switching from child 0 to child 1 calls this with child 0 and false, then child 1 and
         * true.
         */
        fun onViewCheckedChanged(buttonView: View?, isChecked: Boolean)
    }

    companion object {
        /**
         * init reads index 0 as textSize and index 1 as textColor, so this order must match.
         */
        private val ATTRS = intArrayOf(
            android.R.attr.textSize, android.R.attr.textColor
        )
    }
}
