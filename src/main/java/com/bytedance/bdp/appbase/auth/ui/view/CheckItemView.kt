package com.bytedance.bdp.appbase.auth.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A check box with its name on one row. A click on the name checks the box only when the name is
 * made checkable, else it goes to the text click listener.
 */
class CheckItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnCheckedChangedListener {
        fun onCheckedChanged(checkItemView: CheckItemView?, isChecked: Boolean)
    }

    private val mCheckBox = CheckBox(context)
    private val mItemName = TextView(context)
    private var mTextClickCheckable = false
    private var mTextClickListener: OnClickListener? = null
    private var mListener: OnCheckedChangedListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        mItemName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        addView(mCheckBox)
        addView(mItemName, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        mCheckBox.setOnCheckedChangeListener { _, isChecked ->
            mListener?.onCheckedChanged(this, isChecked)
        }
        mItemName.setOnClickListener {
            if (mTextClickCheckable) {
                mCheckBox.isChecked = !mCheckBox.isChecked
            } else {
                mTextClickListener?.onClick(it)
            }
        }
    }

    var isChecked: Boolean
        get() = mCheckBox.isChecked
        set(value) {
            mCheckBox.isChecked = value
        }

    fun setItemName(name: String?) {
        mItemName.text = name
    }

    fun setItemName(resId: Int) {
        mItemName.setText(resId)
    }

    fun setCheckBoxVisible(visible: Boolean) {
        mCheckBox.visibility = if (visible) VISIBLE else GONE
    }

    fun setTextClickCheckable(checkable: Boolean) {
        mTextClickCheckable = checkable
    }

    fun setTextClickListener(listener: OnClickListener) {
        mTextClickListener = listener
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangedListener) {
        mListener = listener
    }

    /**
     * The box's fill when checked, and the colour of the mark on it; unchecked, the box is a grey
     * outline.
     */
    fun setCheckBoxBackgroundColor(checkedColor: Int, markColor: Int) {
        mCheckBox.buttonTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(checkedColor, Color.GRAY)
        )
        mItemName.setTextColor(Color.DKGRAY)
    }
}
