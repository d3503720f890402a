/*
 * A checkable container built on WrapLayout that keeps one checked flag, adds the checked drawable
 * state while that flag is set, and pushes every checked value down to its Checkable children. A
 * click toggles the flag only when clickCheckEnable is on, and toggle and setChecked reach
 * onCreateDrawableState through refreshDrawableState. Most methods first ask PatchProxy whether
 * the shared patchRedirect handles them. If it does, the call is forwarded through accessDispatch
 * and the method's own body is skipped.
 */
package com.welsato.parent.module.basebiz.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import com.welsato.parent.module.commonui.uibase.layout.WrapLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.HashMap

class CheckWrapLayout : WrapLayout, Checkable {

    /**
     * Backs isChecked. Assigning it directly skips refreshDrawableState and the children, so the
     * drawable state only follows it after the next refresh.
     */
    var innerChecked: Boolean = false
    /**
     * When false, setChecked leaves innerChecked unchanged but still pushes the requested value to
     * the children.
     */
    var checkEnable = true
    /**
     * Off by default, so clicks are passed on without toggling.
     */
    var clickCheckEnable = false
    /**
     * Created on first use by d.
     */
    private var viewCache: HashMap<Int, View?>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun isChecked(): Boolean {
        return innerChecked
    }

    override fun performClick(): Boolean {
        if (PatchProxy.isSupport(emptyArray<Any>(), this, patchRedirect, false, 5444, arrayOfNulls<Class<*>>(0), java.lang.Boolean.TYPE)) {
            return PatchProxy.accessDispatch(emptyArray<Any>(), this, patchRedirect, false, 5444, arrayOfNulls<Class<*>>(0), java.lang.Boolean.TYPE) as Boolean
        }
        // Toggling before super.performClick lets click listeners read the new checked state.
        if (clickCheckEnable) {
            toggle()
        }
        return super.performClick()
    }

    override fun toggle() {
        if (PatchProxy.isSupport(emptyArray<Any>(), this, patchRedirect, false, 5445, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray<Any>(), this, patchRedirect, false, 5445, arrayOfNulls<Class<*>>(0), Void.TYPE)
        } else {
            // With checkEnable false, innerChecked never changes, so each toggle asks for the same
            // value again. Starting from false, every call sets the children to true.
            setChecked(!innerChecked)
        }
    }

    public override fun onCreateDrawableState(extraSpace: Int): IntArray {
        if (PatchProxy.isSupport(arrayOf<Any?>(Integer.valueOf(extraSpace)), this, patchRedirect, false, 5446, arrayOf<Class<*>>(Integer.TYPE), IntArray::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(Integer.valueOf(extraSpace)), this, patchRedirect, false, 5446, arrayOf<Class<*>>(Integer.TYPE), IntArray::class.java) as IntArray
        }
        // One extra slot is requested so mergeStates has room to append the single checked state
        // in place, and the same array is returned.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>((if (checked) 1 else 0).toByte()), this, patchRedirect, false, 5447, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>((if (checked) 1 else 0).toByte()), this, patchRedirect, false, 5447, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)
            return
        }
        // Only a real change refreshes the drawable state. For example, calling setChecked(true)
        // twice refreshes once.
        if (checkEnable && innerChecked != checked) {
            innerChecked = checked
            refreshDrawableState()
        }
        // Children are updated on every call, even when the own state did not change or
        // checkEnable is false.
        var i = 0
        val count = childCount
        while (i < count) {
            val child = getChildAt(i)
            if (child is Checkable) {
                child.isChecked = checked
            }
            i++
        }
    }

    // Looks up child views by id, caching the results.
    fun d(id: Int): View? {
        if (PatchProxy.isSupport(arrayOf<Any?>(Integer.valueOf(id)), this, patchRedirect, false, 5449, arrayOf<Class<*>>(Integer.TYPE), View::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(Integer.valueOf(id)), this, patchRedirect, false, 5449, arrayOf<Class<*>>(Integer.TYPE), View::class.java) as View?
        }
        // The map is built on the first lookup.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!!.get(Integer.valueOf(id))
        // A null result is stored but still counts as a miss, so an id that is not found is
        // searched again on each call.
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
         * The single state added by onCreateDrawableState while the layout is checked.
         */
        private val CHECKED_STATE_SET = intArrayOf(16842912)

        @JvmStatic
        fun mergeStates(states: IntArray, otherStates: IntArray): IntArray {
            // Being static, it passes no target object to PatchProxy.
            if (PatchProxy.isSupport(arrayOf<Any?>(states, otherStates), null, patchRedirect, true, 5448, arrayOf<Class<*>>(IntArray::class.java, IntArray::class.java), IntArray::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any?>(states, otherStates), null, patchRedirect, true, 5448, arrayOf<Class<*>>(IntArray::class.java, IntArray::class.java), IntArray::class.java) as IntArray
            }
            return View.mergeDrawableStates(states, otherStates)
        }
    }
}
