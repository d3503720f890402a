package com.bytedance.ies.xelement.input

import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

/**
 * The editor's input connection with its backspace handed to a listener first: a delete key or a
 * one-character delete before the cursor goes on to the target only when the listener does not
 * take it.
 */
class BackSpaceInputConnection(target: InputConnection?, mutable: Boolean) :
    InputConnectionWrapper(target, mutable) {

    interface BackSpaceListener {
        /** True when the backspace was handled and the text is to stay as it is. */
        fun onBackSpace(): Boolean
    }

    private var backSpaceListener: BackSpaceListener? = null

    fun setBackSpaceListener(listener: BackSpaceListener?) {
        backSpaceListener = listener
    }

    override fun sendKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
            backSpaceListener?.onBackSpace() == true) {
            return true
        }
        return super.sendKeyEvent(event)
    }

    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        if (beforeLength == 1 && afterLength == 0 && backSpaceListener?.onBackSpace() == true) {
            return true
        }
        return super.deleteSurroundingText(beforeLength, afterLength)
    }
}
