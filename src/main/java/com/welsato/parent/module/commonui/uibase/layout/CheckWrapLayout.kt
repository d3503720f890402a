/*
 * A WrapLayout that also acts as Checkable: a click can toggle its checked flag, a checked layout
 * adds state_checked to its drawable state, and each set passes the value on to Checkable
 * children. toggle and performClick both go through setChecked, the only place innerChecked
 * changes.
 */
package com.welsato.parent.module.commonui.uibase.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 带有选中状态的WrapLayout
 */
class CheckWrapLayout : WrapLayout, Checkable {
    /**
     * When true, performClick toggles the checked state before the normal click handling.
     */
    var clickCheckEnable = false

    /**
     * When false, setChecked leaves innerChecked as it is but still passes the value to children.
     */
    var checkEnable = true

    var innerChecked = false

    override fun isChecked(): Boolean = innerChecked

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun performClick(): Boolean {
        // If the PatchProxy result is supported, its result is returned and the body is skipped;
        // each override here opens this way.
        PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14650).let {
            if (it.isSupported) {
                return it.result as Boolean
            }
        }
        if (clickCheckEnable) {
            toggle()
        }
        return super.performClick()
    }

    override fun toggle() {
        PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 14652).let {
            if (it.isSupported) {
                return
            }
        }
        isChecked = !innerChecked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        PatchProxy.proxy(arrayOf(extraSpace), this, changeQuickRedirect, false, 14649).let {
            if (it.isSupported) {
                return it.result as IntArray
            }
        }
        // One extra slot is reserved for the state_checked entry merged below.
        val drawableState: IntArray = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        PatchProxy.proxy(arrayOf(checked), this, changeQuickRedirect, false, 14653).let {
            if (it.isSupported) {
                return
            }
        }
        // The drawable state is refreshed only on a real change.
        if (checkEnable && innerChecked != checked) {
            innerChecked = checked
            refreshDrawableState()
        }
        // Propagate the checked state to all checkable children
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is Checkable) {
                child.isChecked = checked
            }
        }
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(
            android.R.attr.state_checked
        )
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
