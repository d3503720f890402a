/*
 * Adds a checked state to a WrapLayout. setChecked records the state when checkEnable is true,
 * then refreshes the drawable state so that onCreateDrawableState merges state_checked in. It also
 * pushes the value to every Checkable direct child. With clickCheckEnable set, a click toggles the
 * state before the normal click handling runs.
 */
package com.welsato.uikit.widget.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

class CheckWrapLayout: WrapLayout, Checkable {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    var innerChecked = false
    var checkEnable = true
    var clickCheckEnable = false

    override fun isChecked(): Boolean {
        return innerChecked
    }

    override fun performClick(): Boolean {
        if(clickCheckEnable){
            toggle()
        }
        return super.performClick()
    }

    override fun toggle() {
        isChecked = !innerChecked
    }

    public override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so that state_checked fits when it is merged in.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, checkedStateSet)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        if (checkEnable) {
            if (innerChecked != checked) {
                innerChecked = checked
                refreshDrawableState()
            }
        }
        // Children receive the requested value even when checkEnable is false and this layout's
        // own state stays unchanged.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is Checkable) {
                child.isChecked = checked
            }
        }
    }

    companion object {
        private val checkedStateSet = intArrayOf(android.R.attr.state_checked)
    }

}
