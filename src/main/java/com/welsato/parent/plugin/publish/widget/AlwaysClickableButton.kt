/*
 * A flat button that can still receive touches and fire its click listener while disabled. The
 * flag comes from the XML attribute at construction and can be changed later.
 */
package com.welsato.parent.plugin.publish.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.plugin.publish.R

class AlwaysClickableButton @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : FlatButton(context, attributeSet, defStyle) {

    var clickableWhileDisable = false

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AlwaysClickableButton)
        clickableWhileDisable = typedArray.getBoolean(R.styleable.AlwaysClickableButton_clickableWhileDisable, false)
        typedArray.recycle()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        //如果当前不可点击但是需要能接收点击事件 则直接返回true
        if (!isEnabled && clickableWhileDisable) {
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                performClick()
            }
            super.onTouchEvent(event)
            // Returning true claims the gesture, so the MOVE and UP events that follow DOWN still
            // arrive; without it the UP that triggers the click would never come.
            return true;
        }
        return super.onTouchEvent(event)
    }
}
