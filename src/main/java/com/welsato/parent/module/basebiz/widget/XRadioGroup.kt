package com.welsato.parent.module.basebiz.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton

/**
 * A radio group whose buttons may sit at any depth below it (in a flexbox, in rows): one button of
 * the whole tree is checked at a time, and the listener hears the id of each button that the user
 * checks. Buttons are taken in when their branch is added to the group; one that comes in checked
 * becomes the group's choice without a call to the listener.
 */
open class XRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(group: XRadioGroup, checkedId: Int)
    }

    var checkedRadioButtonId: Int = View.NO_ID
        private set

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    init {
        orientation = VERTICAL
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        takeIn(child)
    }

    override fun removeAllViews() {
        super.removeAllViews()
        checkedRadioButtonId = View.NO_ID
    }

    /** Checks the button with this id and unchecks the one checked before. */
    fun check(id: Int) {
        if (id == checkedRadioButtonId) {
            return
        }
        findViewById<RadioButton>(id)?.isChecked = true
        setChecked(id)
        onCheckedChangeListener?.onCheckedChanged(this, id)
    }

    private fun takeIn(view: View) {
        if (view is RadioButton) {
            if (view.isChecked) {
                setChecked(view.id)
            }
            // A click checks a radio button; a button that its own listener unchecks again stays
            // out of the choice.
            view.setOnClickListener { if (view.isChecked) check(view.id) }
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                takeIn(view.getChildAt(i))
            }
        }
    }

    private fun setChecked(id: Int) {
        if (checkedRadioButtonId != View.NO_ID && checkedRadioButtonId != id) {
            findViewById<RadioButton>(checkedRadioButtonId)?.isChecked = false
        }
        checkedRadioButtonId = id
    }

    open class LayoutParams(width: Int, height: Int) : LinearLayout.LayoutParams(width, height)
}
