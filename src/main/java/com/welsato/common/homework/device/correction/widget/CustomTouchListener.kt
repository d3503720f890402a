/*
 * Lets callers take over CorrectItemContainerView2's touch dispatch and handling; the returned
 * values replace the default behavior.
 */
package com.welsato.common.homework.device.correction.widget

import android.view.MotionEvent

interface CustomTouchListener {
    fun onTouchEvent(view: CorrectItemContainerView2, event: MotionEvent): Boolean
    fun onDispatchTouchEvent(view: CorrectItemContainerView2, event: MotionEvent): Boolean
}
