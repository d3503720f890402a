/*
 * An image checkbox whose whole state is one CheckboxValue code, which picks both the drawable and
 * the checked flag. User clicks run onClick, toggle and setChecked, which move the code between
 * the two clickable values and redraw. Detaching is routed through UICheckBoxLancet.
 */
package com.welsato.parent.module.commonui.uicheck

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.commonui.R

class UICheckBox : AppCompatImageView, View.OnClickListener, Checkable {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(checkbox: UICheckBox, isChecked: Boolean)
    }

    /**
     * A cache of the checked state, refreshed only when isChecked() runs; toggle reads it
     * directly.
     */
    private var mChecked: Boolean = false
    private var onCheckedChangeListener: OnCheckedChangeListener? = null
    /**
     * Holds a CheckboxValue code; the 3 is overwritten in the constructor before any use.
     */
    private var mCheckValue: Int = 3

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.UICheckBox)
        // isClickable here reflects the attributes already read by the superclass.
        // View.setOnClickListener would also make the view clickable, so the listener is
        // registered only for views that are clickable already.
        if (isClickable) {
            setOnClickListener(this)
        }
        // The uicb_value attribute wins; without it the default follows clickability, giving 1 or
        // 3. A value outside 1 to 4 shows no drawable and reads as unchecked.
        mCheckValue =
            array.getInt(R.styleable.UICheckBox_uicb_value, if (isClickable) CheckboxValue.CLICKABLE_UNCHECKED.value else CheckboxValue.UNCLICKABLE_UNCHECKED.value)
        refreshDrawable()
        // syncs mChecked with mCheckValue
        isChecked
        array.recycle()
    }

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 15106).isSupported) {
            return
        }
        // ClickAgent gets every click, including ones that are then ignored because the view is
        // not clickable.
        ClickAgent.onClick(v)
        if (!isClickable) return
        toggle()
        // The listener fires only from this user click, not from setChecked called in code.
        onCheckedChangeListener?.onCheckedChanged(this, isChecked)
    }


    private fun refreshDrawable() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 15102).isSupported) {
            return
        }
        if (mCheckValue == CheckboxValue.CLICKABLE_UNCHECKED.value) {
            setImageResource(com.welsato.android.h.parent.R.drawable.commonui_checkbox_clickable_unchecked)
        } else if (mCheckValue == CheckboxValue.CLICKABLE_CHECKED.value) {
            setImageResource(com.welsato.android.h.parent.R.drawable.commonui_checkbox_clickable_checked)
        } else if (mCheckValue == CheckboxValue.UNCLICKABLE_UNCHECKED.value) {
            setImageResource(com.welsato.android.h.parent.R.drawable.commonui_checkbox_unclickable_unchecked)
        } else if (mCheckValue == CheckboxValue.UNCLICKABLE_CHECKED.value) {
            setImageResource(com.welsato.android.h.parent.R.drawable.commonui_checkbox_unclickable_checked)
        }
    }

    fun setOnCheckedChangedListener(onCheckedChangeListener: OnCheckedChangeListener) {
        if (PatchProxy.proxy(arrayOf<Any?>(onCheckedChangeListener), this, changeQuickRedirect, false, 15107).isSupported) {
            return
        }
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    override fun setChecked(checked: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (checked) 1 else 0).toByte()), this, changeQuickRedirect, false, 15108).isSupported) {
            return
        }
        // Non-clickable boxes ignore this call, so codes 3 and 4 can only come from the XML
        // attribute.
        if (!isClickable) return
        if (checked != mChecked) {
            mCheckValue =
                if (checked) CheckboxValue.CLICKABLE_CHECKED.value else CheckboxValue.CLICKABLE_UNCHECKED.value
            // Refreshes mChecked so the next toggle flips the new state. For example, from code 1,
            // setChecked(true) sets code 2 and mChecked to true.
            isChecked
            refreshDrawable()
            invalidate()
        }
    }

    override fun isChecked(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 15110)
        if (result.isSupported) {
            return result.result as Boolean
        }
        mChecked =
            mCheckValue == CheckboxValue.CLICKABLE_CHECKED.value || mCheckValue == CheckboxValue.UNCLICKABLE_CHECKED.value
        return mChecked
    }

    override fun toggle() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 15109).isSupported) {
            return
        }
        // Relies on mChecked being current, which setChecked and the constructor ensure by calling
        // isChecked.
        isChecked = !mChecked
    }

    fun `superOnDetachedFromWindow$Private`() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 15105).isSupported) {
            return
        }
        super.onDetachedFromWindow()
    }

    public override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 15111).isSupported) {
            return
        }
        // super.onDetachedFromWindow runs only inside UICheckBoxLancet, through
        // superOnDetachedFromWindow$Private. Calling super here as well would run it twice.
        UICheckBoxLancet.imageViewOnDetachedFromWindow(this)
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
