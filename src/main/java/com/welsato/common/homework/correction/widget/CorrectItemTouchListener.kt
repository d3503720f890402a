/*
 * Touch callbacks for a CorrectItemContainerView, split into an intercept stage and a handling
 * stage, each returning a Boolean.
 */
package com.welsato.common.homework.correction.widget

import android.view.MotionEvent

interface CorrectItemTouchListener {
    fun onInterceptTouch(view: CorrectItemContainerView, event: MotionEvent): Boolean
    fun onTouch(view: CorrectItemContainerView, event: MotionEvent): Boolean
}
