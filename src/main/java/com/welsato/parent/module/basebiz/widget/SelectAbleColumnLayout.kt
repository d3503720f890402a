/*
 * A column of children where the layout tracks one selected child by its index. A click on a child
 * goes through the shared ClickListener to the selectedItem setter, which validates the index and
 * calls setSelectedView. That method deselects the old child, found by weak reference or else by
 * previousSelectedItem, then selects the new one through applyCheckedState, reporting each real
 * change to checkedListener. Text size, text colour and a background resource read from XML are
 * applied to the inflated children in onFinishInflate, and to each child added after
 * finishedInflate is set. Every layout pass reapplies the current selection, and a PatchProxy
 * redirect can replace any method body.
 */
package com.welsato.parent.module.basebiz.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.welsato.parent.module.commonui.uibase.layout.ColumnLayout
import com.welsato.parent.module.basebiz.R
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.lang.ref.WeakReference
import java.util.HashMap

class SelectAbleColumnLayout : ColumnLayout {

    /**
     * Background drawable resource for children. A value of 0 means no background is applied.
     */
    private var styleResId = 0
    /**
     * Weak, so the layout never keeps a removed child alive. When the reference is empty,
     * setSelectedView falls back to previousSelectedItem.
     */
    private var selectedViewRef: WeakReference<View>? = null
    /**
     * The index that was selected before the last change. It starts at -1.
     */
    private var previousSelectedItem = -1
    /**
     * Gates clicks only. Assigning selectedItem in code still works when this is false.
     */
    var enableClick = true
    /**
     * Stays false until onFinishInflate has styled the inflated children, so onViewAdded skips
     * styling during inflation.
     */
    private var finishedInflate = false
    /**
     * One listener instance is shared by all children.
     */
    private val clickListener: View.OnClickListener = ClickListener(this)

    var selectedItem = -1
        set(index) {
            if (PatchProxy.isSupport(arrayOf<Any?>(Integer.valueOf(index)), this, patchRedirect, false, 5659, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(Integer.valueOf(index)), this, patchRedirect, false, 5659, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)
                return
            }
            // Only -1 (clear) or the index of an existing child is accepted, and any other value
            // is dropped silently. With three children, setting 5 does nothing. Setting 2 after 0
            // stores previousSelectedItem = 0 and selects child 2.
            if (field != index) {
                if (-1 != index && (index < 0 || childCount <= index)) {
                    return
                }
                // The old index must be saved before the field changes, so setSelectedView can
                // still find the old child if the weak reference is empty.
                previousSelectedItem = field
                field = index
                setSelectedView(index)
            }
        }
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Told about each child whose selected or checked state really changed.
     */
    var checkedListener: OnItemCheckedListener? = null

    /**
     * In pixels, because applyChildStyle applies it with COMPLEX_UNIT_PX. Values of 0 or less are
     * never applied.
     */
    var textSize = 12
        set(textSize) {
            if (PatchProxy.isSupport(arrayOf<Any?>(Integer.valueOf(textSize)), this, patchRedirect, false, 5658, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(Integer.valueOf(textSize)), this, patchRedirect, false, 5658, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)
                return
            }
            if (textSize != field) {
                field = textSize
                // Only text is restyled here; backgrounds are left as they are.
                updateChildren(true, false)
            }
        }

    var textColor: ColorStateList? = null
        set(textColor) {
            if (PatchProxy.isSupport(arrayOf<Any?>(textColor), this, patchRedirect, false, 5657, arrayOf<Class<*>>(ColorStateList::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(textColor), this, patchRedirect, false, 5657, arrayOf<Class<*>>(ColorStateList::class.java), Void.TYPE)
                return
            }
            // Compared with equals. Setting null leaves the children's current colours, since
            // applyChildStyle skips a null colour.
            if (textColor != field) {
                field = textColor
                updateChildren(true, false)
            }
        }

    /**
     * For one change of selection, the old child is reported with false before the new child is
     * reported with true.
     */
    interface OnItemCheckedListener {
        fun onItemChecked(view: View?, checked: Boolean)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(context, attrs), this, patchRedirect, false, 5660, arrayOf<Class<*>>(Context::class.java, AttributeSet::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(context, attrs), this, patchRedirect, false, 5660, arrayOf<Class<*>>(Context::class.java, AttributeSet::class.java), Void.TYPE)
            return
        }
        // Without attrs the defaults stay: text size 12, no colour and no background.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.SelectAbleWrapLayout)
            if (a != null) {
                styleResId = a.getResourceId(R.styleable.SelectAbleWrapLayout_selectDrawable, 0)
                a.recycle()
            }
            // The first entry of TEXT_ATTRS is read as a pixel size, falling back to the current
            // textSize. The second is read as a colour list. Both go through the setters, so
            // children that are already present get restyled.
            val textA = context.obtainStyledAttributes(attrs, TEXT_ATTRS)
            if (textA != null) {
                textSize = textA.getDimensionPixelSize(0, textSize)
                textColor = textA.getColorStateList(1)
                textA.recycle()
            }
        }
    }

    constructor(context: Context) : super(context) {
        readAttributes(context, null)
    }

    public override fun onFinishInflate() {
        if (PatchProxy.isSupport(emptyArray<Any>(), this, patchRedirect, false, 5661, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray<Any>(), this, patchRedirect, false, 5661, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }
        super.onFinishInflate()
        // Inflated children get both text and background styling here, once. The flag is set
        // afterwards so that onViewAdded did not style them earlier.
        updateChildren(true, true)
        finishedInflate = true
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        readAttributes(context, attrs)
    }

    private fun updateChildren(styleText: Boolean, styleBackground: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>((if (styleText) 1 else 0).toByte(), (if (styleBackground) 1 else 0).toByte()), this, patchRedirect, false, 5662, arrayOf<Class<*>>(java.lang.Boolean.TYPE, java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>((if (styleText) 1 else 0).toByte(), (if (styleBackground) 1 else 0).toByte()), this, patchRedirect, false, 5662, arrayOf<Class<*>>(java.lang.Boolean.TYPE, java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        val count = childCount
        for (i in 0 until count) {
            applyChildStyle(getChildAt(i), styleText, styleBackground)
        }
    }

    private fun applyChildStyle(view: View, styleText: Boolean, styleBackground: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view, (if (styleText) 1 else 0).toByte(), (if (styleBackground) 1 else 0).toByte()), this, patchRedirect, false, 5663, arrayOf<Class<*>>(View::class.java, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view, (if (styleText) 1 else 0).toByte(), (if (styleBackground) 1 else 0).toByte()), this, patchRedirect, false, 5663, arrayOf<Class<*>>(View::class.java, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        // An existing child background is never replaced, and a styleResId of 0 skips this step.
        if (styleBackground && view.background == null && styleResId != 0) {
            view.background = resources.getDrawable(styleResId)
        }
        if (styleText && view is TextView) {
            // Both sizes are in pixels, so a child already at 12px is left alone when textSize is
            // 12.
            if (textSize > 0 && view.textSize != textSize.toFloat()) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }
            if (textColor != null && view.textColors != textColor) {
                (view as TextView).setTextColor(textColor)
            }
        }
    }

    override fun doAfterLayout(t: Int, l: Int, r: Int, b: Int, isReLayout: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>(Integer.valueOf(t), Integer.valueOf(l), Integer.valueOf(r), Integer.valueOf(b), (if (isReLayout) 1 else 0).toByte()), this, patchRedirect, false, 5664, arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(Integer.valueOf(t), Integer.valueOf(l), Integer.valueOf(r), Integer.valueOf(b), (if (isReLayout) 1 else 0).toByte()), this, patchRedirect, false, 5664, arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        super.doAfterLayout(t, l, r, b, isReLayout)
        val childCount = childCount
        val selected = selectedItem
        // Runs after each layout. Because applyCheckedState reports no change for a child that is
        // already selected, reapplying the selection does not call checkedListener again.
        if (selected in 0..(childCount - 1)) {
            setSelectedView(selectedItem)
        }
    }

    override fun onViewAdded(child: View?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(child), this, patchRedirect, false, 5665, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(child), this, patchRedirect, false, 5665, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }
        super.onViewAdded(child)
        if (child != null) {
            if (finishedInflate) {
                // Children added after inflation get full styling at once.
                applyChildStyle(child, true, true)
            }
            // Replaces any click listener the child already had.
            child.setOnClickListener(clickListener)
        }
    }

    override fun onViewRemoved(child: View?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(child), this, patchRedirect, false, 5666, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(child), this, patchRedirect, false, 5666, arrayOf<Class<*>>(View::class.java), Void.TYPE)
            return
        }
        super.onViewRemoved(child)
        if (child != null) {
            // Detaches the shared listener so a removed child no longer changes the selection.
            child.setOnClickListener(null)
        }
    }

    private fun setSelectedView(index: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(Integer.valueOf(index)), this, patchRedirect, false, 5667, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(Integer.valueOf(index)), this, patchRedirect, false, 5667, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)
            return
        }
        val selectedView: View?
        var oldView: View? = null
        // An index of -1 clears the selection, so there is no new view.
        selectedView = if (index == -1) null else getChildAt(index)
        val ref = selectedViewRef
        var refView: View? = null
        if (ref != null) {
            refView = ref.get()
        }
        if (refView != null) {
            oldView = refView
        } else {
            // Fall back to the previously selected index.
            val count = childCount
            // For example, previousSelectedItem 1 with three children picks child 1, while -1 or
            // an index past the end leaves oldView null.
            if (previousSelectedItem in 0..(count - 1)) {
                oldView = getChildAt(previousSelectedItem)
            }
        }
        // The old child is deselected only if it differs from the new one, so selecting the same
        // child again keeps it on.
        if (selectedView != oldView) {
            if (oldView != null) {
                val checkedStateChanged = applyCheckedState(oldView, false)
                val listener = checkedListener
                if (checkedStateChanged && listener != null) {
                    listener.onItemChecked(oldView, false)
                }
            }
        }
        selectedViewRef = if (selectedView != null) WeakReference(selectedView) else null
        if (selectedView != null) {
            // The selected child is tagged with its index under R.id.aer.
            selectedView.setTag(com.welsato.android.h.parent.R.id.aer, Integer.valueOf(index))
            val checkedStateChanged = applyCheckedState(selectedView, true)
            val listener = checkedListener
            // The listener runs after the state change, so it sees the child already selected.
            if (checkedStateChanged && listener != null) {
                listener.onItemChecked(selectedView, true)
            }
        }
    }

    private fun applyCheckedState(view: View, checked: Boolean): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(view, (if (checked) 1 else 0).toByte()), this, patchRedirect, false, 5668, arrayOf<Class<*>>(View::class.java, java.lang.Boolean.TYPE), java.lang.Boolean.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(view, (if (checked) 1 else 0).toByte()), this, patchRedirect, false, 5668, arrayOf<Class<*>>(View::class.java, java.lang.Boolean.TYPE), java.lang.Boolean.TYPE) as Boolean
        }
        // Sets selected and, for Checkable views, checked, returning true if either one changed. A
        // plain View that is already selected returns false. A Checkable that is selected but
        // unchecked gets checked and returns true.
        var checkedChanged = false
        if (view.isSelected != checked) {
            view.isSelected = checked
            checkedChanged = true
        }
        if (view is Checkable && view.isChecked != checked) {
            view.isChecked = checked
            checkedChanged = true
        }
        return checkedChanged
    }

    // Looks up child views by id, caching the results.
    fun d(id: Int): View? {
        // A missing id is stored as null but searched again on every call, since only a non-null
        // cached view skips findViewById.
        if (PatchProxy.isSupport(arrayOf<Any?>(Integer.valueOf(id)), this, patchRedirect, false, 5669, arrayOf<Class<*>>(Integer.TYPE), View::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(Integer.valueOf(id)), this, patchRedirect, false, 5669, arrayOf<Class<*>>(Integer.TYPE), View::class.java) as View?
        }
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!!.get(Integer.valueOf(id))
        if (view == null) {
            view = findViewById(id)
            viewCache!!.put(Integer.valueOf(id), view)
        }
        return view
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        /**
         * Two attributes, read by position in readAttributes.
         */
        private val TEXT_ATTRS = intArrayOf(16842901, 16842904)
    }

    class ClickListener internal constructor(private val layout: SelectAbleColumnLayout) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (PatchProxy.isSupport(arrayOf<Any?>(v), this, patchRedirect, false, 5671, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(v), this, patchRedirect, false, 5671, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                return
            }
            // ClickAgent.onClick runs on every click, before enableClick is checked.
            ClickAgent.onClick(v)
            if (layout.enableClick) {
                val index = layout.indexOfChild(v)
                // indexOfChild gives -1 for a view that is not a child of this layout, and that
                // case is ignored.
                if (index != -1) {
                    // Clicking the child that is already selected changes nothing, because the
                    // setter ignores an equal index. Clicks therefore never clear the selection.
                    layout.selectedItem = index
                }
            }
        }

        companion object {
            /**
             * Separate from the layout's own patchRedirect and used only by onClick.
             */
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }
}
